/*
 * Maps a scheme to its primary color, filling the background of TagType.PRIMARY tags.
 */
package com.calnono.flame.components.view.text

import theme.ButtonColorScheme
import androidx.compose.ui.graphics.Color

internal object PrimaryBackgroundColor : (ButtonColorScheme) -> Color {
    override fun invoke(scheme: ButtonColorScheme): Color {
        return scheme.primaryColor()
    }
}
