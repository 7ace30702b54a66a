/*
 * Maps a scheme to its alert color for TagType.ALERT borders, matching AlertTextColor.
 */
package com.calnono.flame.components.view.text

import theme.ButtonColorScheme
import androidx.compose.ui.graphics.Color

internal object AlertBorderColor : (ButtonColorScheme) -> Color {
    override fun invoke(scheme: ButtonColorScheme): Color {
        return scheme.alertColor()
    }
}
