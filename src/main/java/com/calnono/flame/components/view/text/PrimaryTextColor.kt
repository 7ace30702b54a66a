/*
 * Maps a scheme to its base color for TagType.PRIMARY text on the primary fill.
 */
package com.calnono.flame.components.view.text

import theme.ButtonColorScheme
import androidx.compose.ui.graphics.Color

internal object PrimaryTextColor : (ButtonColorScheme) -> Color {
    override fun invoke(scheme: ButtonColorScheme): Color {
        return scheme.baseColor()
    }
}
