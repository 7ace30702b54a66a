/*
 * Holds a toolbar mode plus search and LordaTix flags, exposed read-only; both flags default to
 * false.
 */
package com.calnono.one.presentation.view.toolbar.base

data class ToolbarConfig(
    private val toolbarMode: ToolbarMode,
    private var searchEnabled: Boolean = false,
    private var lordaTixEnabled: Boolean = false
) {
    val isSearchEnabled: Boolean
        get() = searchEnabled
    val isLordaTixEnabled: Boolean
        get() = lordaTixEnabled
    val getToolbarMode: ToolbarMode
        get() = toolbarMode
}
