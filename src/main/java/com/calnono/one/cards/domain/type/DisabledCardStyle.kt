/*
 * Two styles for rendering a disabled card: gray color or translucent card image.
 */
package com.calnono.one.cards.domain.type

enum class DisabledCardStyle {
    GRAY_COLOR,
    CARD_IMAGE_TRANSLUCENT
}
