/*
 * Maps a scheme to its disabled color for TagType.DISABLE borders, same as the background.
 */
package com.calnono.flame.components.view.text

import theme.ButtonColorScheme
import androidx.compose.ui.graphics.Color

internal object DisableBorderColor : (ButtonColorScheme) -> Color {
    override fun invoke(scheme: ButtonColorScheme): Color {
        return scheme.disabledColor()
    }
}
