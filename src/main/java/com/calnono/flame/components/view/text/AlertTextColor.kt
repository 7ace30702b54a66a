/*
 * Maps a scheme to its alert color for TagType.ALERT text, the same as its border.
 */
package com.calnono.flame.components.view.text

import theme.ButtonColorScheme
import androidx.compose.ui.graphics.Color

internal object AlertTextColor : (ButtonColorScheme) -> Color {
    override fun invoke(scheme: ButtonColorScheme): Color {
        return scheme.alertColor()
    }
}
