package com.calnono.one.ui.compose.card

/**
 * Enum class that represents the type of the card.
 */
enum class VersatilType {
    /**
     * Reordering these entries changes their ordinals and the order of values().
     */
    ICON,
    ILLUSTRATION,
    ANIMATABLE_IMAGE,
    ROUNDED_SCOPE_BAR,
    IMAGE_AND_ROUNDED_SCOPE_BAR,
}
