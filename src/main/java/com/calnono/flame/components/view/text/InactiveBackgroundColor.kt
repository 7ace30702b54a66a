/*
 * Maps a scheme to its inactive color, filling the background of TagType.INACTIVE tags.
 */
package com.calnono.flame.components.view.text

import theme.ButtonColorScheme
import androidx.compose.ui.graphics.Color

internal object InactiveBackgroundColor : (ButtonColorScheme) -> Color {
    override fun invoke(scheme: ButtonColorScheme): Color {
        return scheme.inactiveColor()
    }
}
