/*
 * Immutable result of DialogThemeBuilder.build, holding the resolved dialog colors and the button,
 * input and list item sub-themes.
 */
package com.zennotor.vcc.android.dialogs.material.theme

data class DialogTheme(
    val backgroundColor: Int,
    val titleColor: Int,
    val messageColor: Int,
    val linksColor: Int,
    val positiveButtonTheme: DialogThemeBuilder.ButtonTheme,
    val negativeButtonTheme: DialogThemeBuilder.ButtonTheme,
    val neutralButtonTheme: DialogThemeBuilder.ButtonTheme,
    val inputTheme: DialogThemeBuilder.InputTheme,
    val listItemTheme: DialogThemeBuilder.ListItemTheme
)
