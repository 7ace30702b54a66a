/*
 * Maps a scheme to its promotion color for TagType.PROMOTION borders, so border and fill match.
 */
package com.calnono.flame.components.view.text

import theme.ButtonColorScheme
import androidx.compose.ui.graphics.Color

internal object PromotionBorderColor : (ButtonColorScheme) -> Color {
    override fun invoke(scheme: ButtonColorScheme): Color {
        return scheme.promotionColor()
    }
}
