/*
 * Enumerates the design system's semantic text style types, each paired with an integer code, and
 * lets callers turn a code back into its type through a lookup table that the companion object
 * builds once from all entries.
 */
package com.calnono.flame.components.theme.style.text

/**
 * Semantic text style types of the design system, each identified by its [value].
 */
enum class SemanticTextStyleType(
    val value: Int,
) {
    /**
     * Codes run from 0 to 49 with no gaps or repeats, so each code maps to exactly one entry; a
     * repeated code would make associateBy keep only the last entry with it.
     */
    BADGE_SMALL(0),
    BADGE_MEDIUM(1),
    BODY_MEDIUM_DEFAULT(2),
    BODY_MEDIUM_STRONG(3),
    BODY_LARGE_DEFAULT(4),
    BODY_LARGE_STRONG(5),
    BODY_XLARGE_DEFAULT(6),
    BODY_XLARGE_STRONG(7),
    CAPTION_DEFAULT(8),
    CAPTION_STRONG(9),
    TAG(10),
    LABEL_MEDIUM(11),
    LABEL_LARGE(12),
    PLACEHOLDER(13),
    HELPER_TEXT(14),
    AMOUNT(15),
    BUTTON_LARGE(16),
    BUTTON_MEDIUM(17),
    ACTION_LINK(18),
    ACTION_LINK_SMALL(19),
    NAVBAR_ICON_LABEL_DEFAULT(20),
    NAVBAR_ICON_LABEL_STRONG(21),
    DISPLAY_SMALL_DEFAULT(22),
    DISPLAY_SMALL_STRONG(23),
    DISPLAY_LARGE_DEFAULT(24),
    DISPLAY_LARGE_STRONG(25),
    HEADLINE_SMALL(26),
    HEADLINE_MEDIUM(27),
    HEADLINE_LARGE(28),
    HEADLINE_XLARGE(29),
    ICON_LABEL_XSMALL_DEFAULT(30),
    ICON_LABEL_XSMALL_STRONG(31),
    ICON_LABEL_SMALL_DEFAULT(32),
    ICON_LABEL_SMALL_STRONG(33),
    FIGURE_XSMALL_DEFAULT(34),
    FIGURE_XSMALL_STRONG(35),
    FIGURE_SMALL_DEFAULT(36),
    FIGURE_SMALL_STRONG(37),
    FIGURE_MEDIUM_DEFAULT(38),
    FIGURE_MEDIUM_STRONG(39),
    FIGURE_LARGE_DEFAULT(40),
    FIGURE_LARGE_STRONG(41),
    FIGURE_XLARGE_DEFAULT(42),
    FIGURE_XLARGE_STRONG(43),
    FIGURE_XXLARGE_DEFAULT(44),
    FIGURE_XXLARGE_STRONG(45),
    AVATAR_SMALL(46),
    AVATAR_MEDIUM(47),
    AVATAR_LARGE(48),
    AVATAR_XLARGE(49),
    ;

    companion object {
        private val map = entries.associateBy(SemanticTextStyleType::value)

        /**
         * Returns null for any code outside 0..49, e.g. fromValue(50) is null while fromValue(15)
         * is AMOUNT.
         */
        fun fromValue(status: Int) = map[status]
    }
}
