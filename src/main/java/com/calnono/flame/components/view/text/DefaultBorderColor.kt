/*
 * Maps a scheme to its separate defaultBorderColor, giving TagType.DEFAULT its border color.
 */
package com.calnono.flame.components.view.text

import theme.ButtonColorScheme
import androidx.compose.ui.graphics.Color

internal object DefaultBorderColor : (ButtonColorScheme) -> Color {
    override fun invoke(scheme: ButtonColorScheme): Color {
        return scheme.defaultBorderColor()
    }
}
