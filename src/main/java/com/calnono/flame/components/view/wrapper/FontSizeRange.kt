package com.calnono.flame.components.view.wrapper

import androidx.compose.ui.unit.TextUnit

/**
 * How [AutoSizeText] may shrink a text that does not fit: from [max] down to [min], either the font
 * size or the letter spacing ([resizeType]). With [enabled] false the text keeps [max].
 */
data class FontSizeRange(
    val min: TextUnit,
    val max: TextUnit,
    val resizeType: ResizeType,
    val enabled: Boolean,
) {
    enum class ResizeType {
        FONT_SIZE,
        FONT_SPACING,
    }
}
