/*
 * Lists banner layout variants, each paired with an integer position.
 */
package com.calnono.one.helloworld.ui.feature.sample.realtimeoffer.model

/**
 * Positions run from 0 to 19 in declaration order, so each one equals the constant's ordinal;
 * adding a constant in the middle while keeping that match means renumbering the ones after it.
 */
enum class BannerType(val position : Int) {
    FULL_TYPE_ONE_BUTTON(0),
    FULL_TYPE_NO_BUTTONS(1),
    FULL_TYPE_LONG_TITLE(2),
    FULL_TYPE_LONG_SUBTITLE(3),
    FULL_TYPE_SHORT_TITLE_AND_SUBTITLE(4),
    NO_TITLE(5),
    NO_SUBTITLE(6),
    LONG_INLINE_BUTTON_WITHOUT_BUTTON(7),
    LONG_INLINE_BUTTON_WITH_BUTTON(8),
    NO_INLINE_BUTTON(9),
    BACKGROUND_YELLOW(10),
    FULL_TYPE_NOT_INLINE_NOT_ICON_URL(11),
    FULL_TYPE_NOT_INLINE_YES_ICON_URL(12),
    FULL_TYPE_LONG_TITLE_NOT_INLINE_NOT_ICON_URL(13),
    T1_IMAGE_LEFT_TITLE(14),
    T1_IMAGE_LEFT_TITLE_SUBTITLE(15),
    T2_JPG_TITLE_SUBTITLE(16),
    T2_SVG_TITLE_SUBTITLE(17),
    T2_NOT_TITLE_NOT_INLINE_NOT_ICON_URL(18),
    T4_SWAP(19),
}
