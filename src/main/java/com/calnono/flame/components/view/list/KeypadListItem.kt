/*
 * Holds the settings for one keypad list row as an immutable value; only title lacks a default,
 * and the theme falls back to ViewDefaults.theme when none is given.
 */
package com.calnono.flame.components.view.list

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage
import androidx.compose.ui.unit.Dp
import theme.FlameTheme

data class KeypadListItem (
    val theme: FlameTheme = ViewDefaults.theme,
    val icon: FlameImage? = null,
    val iconColor: Color? = null,
    val iconWidth: Dp? = null,
    val iconHeight: Dp? = null,
    val fontScaling : Boolean = false,
    val title: AnnotatedString,
    val subtitle: AnnotatedString? = null,
    val clickActionDescription: String? = null,
    val tag: String? = null
)
