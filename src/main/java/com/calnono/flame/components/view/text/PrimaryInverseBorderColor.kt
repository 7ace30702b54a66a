/*
 * Maps a scheme to its primary color for TagType.PRIMARY_INVERSE borders, as PRIMARY does.
 */
package com.calnono.flame.components.view.text

import theme.ButtonColorScheme
import androidx.compose.ui.graphics.Color

internal object PrimaryInverseBorderColor : (ButtonColorScheme) -> Color {
    override fun invoke(scheme: ButtonColorScheme): Color {
        return scheme.primaryColor()
    }
}
