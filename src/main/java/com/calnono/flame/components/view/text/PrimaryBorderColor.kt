/*
 * Maps a scheme to its primary color for TagType.PRIMARY borders, matching the fill.
 */
package com.calnono.flame.components.view.text

import theme.ButtonColorScheme
import androidx.compose.ui.graphics.Color

internal object PrimaryBorderColor : (ButtonColorScheme) -> Color {
    override fun invoke(scheme: ButtonColorScheme): Color {
        return scheme.primaryColor()
    }
}
