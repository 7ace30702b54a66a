package com.calnono.flame.components.view.text

import androidx.compose.ui.text.font.FontFamily
import com.calnono.flame.components.theme.style.font.FlameFont
import ids.StringLoader

/**
 * The font resource id of a flame font family, for views that load fonts by id; a family that is
 * not one of the flame fonts falls back to the default font.
 */
fun FontFamily.toIdentifier(): Int =
    FlameFont.entries.firstOrNull { it.fontFamily == this }?.resId ?: StringLoader.defaultFont
