/*
 * Maps a ButtonColorScheme to its base color, used as TagType.ALERT's background fill.
 */
package com.calnono.flame.components.view.text

import theme.ButtonColorScheme
import androidx.compose.ui.graphics.Color

internal object AlertBackgroundColor : (ButtonColorScheme) -> Color {
    override fun invoke(scheme: ButtonColorScheme): Color {
        return scheme.baseColor()
    }
}
