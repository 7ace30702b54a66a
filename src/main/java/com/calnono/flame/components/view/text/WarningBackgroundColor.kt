/*
 * Maps a scheme to its warning color, filling the background of TagType.WARNING tags.
 */
package com.calnono.flame.components.view.text

import theme.ButtonColorScheme
import androidx.compose.ui.graphics.Color

internal object WarningBackgroundColor : (ButtonColorScheme) -> Color {
    override fun invoke(scheme: ButtonColorScheme): Color {
        return scheme.warningColor()
    }
}
