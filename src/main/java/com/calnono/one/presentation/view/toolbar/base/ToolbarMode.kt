/*
 * Lists the toolbar modes, each with a stored int and flags for which buttons show; back shows
 * unless a mode turns it off.
 */
package com.calnono.one.presentation.view.toolbar.base

enum class ToolbarMode(
    val value: Int,
    val showBack: Boolean = true,
    val showDrawerButton: Boolean = false,
    val showCloseButton: Boolean = false,
    val showCloseText: Boolean = false,
    val showCustomAction: Boolean = false
) {
    DRAWER_MENU(0, showDrawerButton = true),
    CLOSABLE(1, showCloseButton = true),
    CUSTOM_ACTION(2, showCustomAction = true),
    PG(3, showBack = false, showDrawerButton = true),
    NO_ACTION(4, showBack = false);

    companion object {
        /**
         * Maps stored ints to modes; fromValue returns null for any int outside 0 to 4.
         */
        private val map = entries.associateBy(ToolbarMode::value)
        fun fromValue(status: Int) = map[status]
    }
}
