/*
 * Maps a scheme to its base color for TagType.PRIMARY_INVERSE backgrounds, swapping the fill and
 * text of PRIMARY.
 */
package com.calnono.flame.components.view.text

import theme.ButtonColorScheme
import androidx.compose.ui.graphics.Color

internal object PrimaryInverseBackgroundColor : (ButtonColorScheme) -> Color {
    override fun invoke(scheme: ButtonColorScheme): Color {
        return scheme.baseColor()
    }
}
