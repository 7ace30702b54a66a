package com.calnono.flame.components.view.button

import androidx.compose.ui.graphics.Color

/**
 * Sealed, so a when over it must cover every variant.
 */
sealed interface ButtonColors {
    object DefaultButtonColors : ButtonColors
    object TransparentButtonColors : ButtonColors
    /**
     * Custom sets the colours for the background, disabled and pressed states.
     */
    data class Custom(
        val bg: Color,
        val disabled: Color,
        val pressed: Color
    ) : ButtonColors
}
