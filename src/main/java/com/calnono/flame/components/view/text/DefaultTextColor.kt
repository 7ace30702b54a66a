/*
 * Maps a scheme to its defaultTextColor for the text of TagType.DEFAULT tags.
 */
package com.calnono.flame.components.view.text

import theme.ButtonColorScheme
import androidx.compose.ui.graphics.Color

internal object DefaultTextColor : (ButtonColorScheme) -> Color {
    override fun invoke(scheme: ButtonColorScheme): Color {
        return scheme.defaultTextColor()
    }
}
