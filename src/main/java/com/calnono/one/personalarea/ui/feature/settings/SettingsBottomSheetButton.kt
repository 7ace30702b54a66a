/*
 * Bottom sheet button made of a label resource, an optional description resource and an optional
 * SettingsAction to carry out.
 */
package com.calnono.one.personalarea.ui.feature.settings

data class SettingsBottomSheetButton(
    @androidx.annotation.StringRes
    val label: Int,
    @androidx.annotation.StringRes
    val contentDescription: Int? = null,
    val action: SettingsAction? = null
)
