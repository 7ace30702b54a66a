/*
 * Maps a scheme to its base color for TagType.INACTIVE text on the inactive fill.
 */
package com.calnono.flame.components.view.text

import theme.ButtonColorScheme
import androidx.compose.ui.graphics.Color

internal object InactiveTextColor : (ButtonColorScheme) -> Color {
    override fun invoke(scheme: ButtonColorScheme): Color {
        return scheme.baseColor()
    }
}
