/*
 * Maps a scheme to its successBorderColor for TagType.SUCCESS borders, a different scheme method
 * from its text.
 */
package com.calnono.flame.components.view.text

import theme.ButtonColorScheme
import androidx.compose.ui.graphics.Color

internal object SuccessBorderColor : (ButtonColorScheme) -> Color {
    override fun invoke(scheme: ButtonColorScheme): Color {
        return scheme.successBorderColor()
    }
}
