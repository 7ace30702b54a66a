/*
 * Maps a scheme to its disabled color for TagType.DISABLE_INVERSE text, on a base-colored
 * background.
 */
package com.calnono.flame.components.view.text

import theme.ButtonColorScheme
import androidx.compose.ui.graphics.Color

internal object DisableInverseTextColor : (ButtonColorScheme) -> Color {
    override fun invoke(scheme: ButtonColorScheme): Color {
        return scheme.disabledColor()
    }
}
