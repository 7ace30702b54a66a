/*
 * Maps a scheme to its base color for TagType.DISABLE_INVERSE backgrounds, inverting the fill of
 * DISABLE.
 */
package com.calnono.flame.components.view.text

import theme.ButtonColorScheme
import androidx.compose.ui.graphics.Color

internal object DisableInverseBackgroundColor : (ButtonColorScheme) -> Color {
    override fun invoke(scheme: ButtonColorScheme): Color {
        return scheme.baseColor()
    }
}
