/*
 * Maps a scheme to its disabled color for TagType.DISABLE_INVERSE borders, unchanged from DISABLE.
 */
package com.calnono.flame.components.view.text

import theme.ButtonColorScheme
import androidx.compose.ui.graphics.Color

internal object DisableInverseBorderColor : (ButtonColorScheme) -> Color {
    override fun invoke(scheme: ButtonColorScheme): Color {
        return scheme.disabledColor()
    }
}
