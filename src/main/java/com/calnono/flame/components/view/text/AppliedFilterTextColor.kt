/*
 * Maps a scheme to its primary color for TagType.APPLIED_FILTER text, drawn on the base-colored
 * background.
 */
package com.calnono.flame.components.view.text

import theme.ButtonColorScheme
import androidx.compose.ui.graphics.Color

internal object AppliedFilterTextColor : (ButtonColorScheme) -> Color {
    override fun invoke(scheme: ButtonColorScheme): Color {
        return scheme.primaryColor()
    }
}
