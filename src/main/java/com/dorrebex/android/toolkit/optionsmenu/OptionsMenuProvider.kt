/*
 * Exposes an OptionsMenu that an implementing component owns.
 */
package com.dorrebex.android.toolkit.optionsmenu

interface OptionsMenuProvider {
    val optionsMenu: OptionsMenu
}
