/*
 * Selectable variants as a sealed set of flags; both objects shown keep the helper text off and
 * differ only in whether the icon shows.
 */
package com.calnono.flame.components.view.selectable

sealed class SelectableConfig(private val showIcon: Boolean, private val showHelperText: Boolean) {

    object WithoutIcon : SelectableConfig(false, false)

    object WithIcon : SelectableConfig(true, false)

    internal open fun getShowHelperText(): Boolean {
        return showHelperText
    }

    internal open fun getShowIcon(): Boolean {
        return showIcon
    }
}
