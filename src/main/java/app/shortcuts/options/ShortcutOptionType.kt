/*
 * Defines the closed set of sixteen shortcut sections. Each is a singleton object that is also a
 * NavigationSection, so it can key the section map in AllShortcutsOptions. A when over
 * ShortcutOptionType can cover every case without an else branch.
 */
package app.shortcuts.options

import app.navigation.options3.OptionSection as NavigationSection

sealed class ShortcutOptionType : NavigationSection {
    object Main : ShortcutOptionType()
    object Accounts : ShortcutOptionType()
    object Cards : ShortcutOptionType()
    object Transfers : ShortcutOptionType()
    object Payments : ShortcutOptionType()
    object Bills : ShortcutOptionType()
    object Savings : ShortcutOptionType()
    object Investments : ShortcutOptionType()
    object Loans : ShortcutOptionType()
    object Insurance : ShortcutOptionType()
    object Pensions : ShortcutOptionType()
    object Mortgages : ShortcutOptionType()
    object Funds : ShortcutOptionType()
    object Stocks : ShortcutOptionType()
    object Deposits : ShortcutOptionType()
    object Others : ShortcutOptionType()
}
