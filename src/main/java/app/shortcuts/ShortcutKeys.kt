/*
 * Holds fixed groups of shortcut key strings, each returned as a read-only list in the order
 * written. Every listOf call builds a new list, so callers share no list instance.
 */
package app.shortcuts

import injection.config.AppScope
@AppScope
class ShortcutKeys {

    fun paymentShortcuts(): List<String> = listOf(
        "shortcut_eStatement",
        "shortcut_sendMoney",
        "shortcut_blik",
        "shortcut_priceAdvisor",
        "shortcut_accountServices",
        "shortcut_solmeTra"
    )

    /**
     * Returns the stdlib's shared empty list, so the result has size 0 and any index lookup
     * throws.
     */
    fun emptyShortcuts(): List<String> = emptyList<String>()

    fun accountShortcuts(): List<String> = listOf(
        "shortcut_accountDetail",
        "shortcut_transactionHistory",
        "shortcut_moneyBack1",
        "shortcut_multiCurrency",
        "shortcut_ATMPackage"
    )

    fun exchangeShortcuts(): List<String> = listOf(
        "shortcut_santanderExchange",
        "shortcut_offer",
        "shortcut_newTermDeposit",
        "shortcut_memberGetMember"
    )

    fun goalShortcuts(): List<String> = listOf(
        "shortcut_myGoals",
        "shortcut_alerts24",
        "shortcut_addBank",
        "shortcut_changeAlias",
        "shortcut_changeAccount",
        "shortcut_internationalExperience",
        "shortcut_accountAlias",
        "shortcut_generateQR",
        "shortcut_editGoal"
    )

}
