/*
 * Maps a scheme to its disabled color, filling the background of TagType.DISABLE tags.
 */
package com.calnono.flame.components.view.text

import theme.ButtonColorScheme
import androidx.compose.ui.graphics.Color

internal object DisableBackgroundColor : (ButtonColorScheme) -> Color {
    override fun invoke(scheme: ButtonColorScheme): Color {
        return scheme.disabledColor()
    }
}
