/*
 * Maps a scheme to its pending color for TagType.PENDING borders, matching the text.
 */
package com.calnono.flame.components.view.text

import theme.ButtonColorScheme
import androidx.compose.ui.graphics.Color

internal object PendingBorderColor : (ButtonColorScheme) -> Color {
    override fun invoke(scheme: ButtonColorScheme): Color {
        return scheme.pendingColor()
    }
}
