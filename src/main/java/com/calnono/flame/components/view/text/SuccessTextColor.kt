/*
 * Maps a scheme to its successTextColor for TagType.SUCCESS text on the base fill.
 */
package com.calnono.flame.components.view.text

import theme.ButtonColorScheme
import androidx.compose.ui.graphics.Color

internal object SuccessTextColor : (ButtonColorScheme) -> Color {
    override fun invoke(scheme: ButtonColorScheme): Color {
        return scheme.successTextColor()
    }
}
