/*
 * Maps a scheme to its promotionTextColor for TagType.PROMOTION text drawn on the promotion fill.
 */
package com.calnono.flame.components.view.text

import theme.ButtonColorScheme
import androidx.compose.ui.graphics.Color

internal object PromotionTextColor : (ButtonColorScheme) -> Color {
    override fun invoke(scheme: ButtonColorScheme): Color {
        return scheme.promotionTextColor()
    }
}
