/*
 * Maps a scheme to its base color for TagType.DISABLE text on the disabled-color fill.
 */
package com.calnono.flame.components.view.text

import theme.ButtonColorScheme
import androidx.compose.ui.graphics.Color

internal object DisableTextColor : (ButtonColorScheme) -> Color {
    override fun invoke(scheme: ButtonColorScheme): Color {
        return scheme.baseColor()
    }
}
