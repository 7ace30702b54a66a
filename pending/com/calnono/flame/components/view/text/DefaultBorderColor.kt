package com.calnono.flame.components.view.text

import buttoncolors.ButtonColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Uses defaultBorderColor, which no other tag type reads.
 */
internal object DefaultBorderColor : (ButtonColorScheme) -> Color {
    override fun invoke(scheme: ButtonColorScheme): Color {
        return scheme.defaultBorderColor()
    }
}
