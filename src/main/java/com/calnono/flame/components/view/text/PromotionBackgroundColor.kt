/*
 * Maps a scheme to its promotion color, filling the background of TagType.PROMOTION tags.
 */
package com.calnono.flame.components.view.text

import theme.ButtonColorScheme
import androidx.compose.ui.graphics.Color

internal object PromotionBackgroundColor : (ButtonColorScheme) -> Color {
    override fun invoke(scheme: ButtonColorScheme): Color {
        return scheme.promotionColor()
    }
}
