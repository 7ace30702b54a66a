package com.calnono.flame.components.view.card

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of the vertical simple card's image and right icon: LARGE for icons (the default), XXLARGE
 * for a card miniature.
 */
enum class IconHeight(val width: Dp, val height: Dp) {
    LARGE(32.dp, 32.dp),
    XXLARGE(64.dp, 40.dp),
}
