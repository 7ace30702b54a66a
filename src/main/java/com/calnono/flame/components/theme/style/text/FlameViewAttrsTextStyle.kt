package com.calnono.flame.components.theme.style.text

/**
 * Views attributes provides the following text style types:
 * h1-h6: heading texts of different sizes
 * x-large, large, medium: body texts
 * caption: small descriptions
 */
enum class FlameViewAttrsTextStyle(
    val value: Int,
) {
    /**
     * The numbers are what attributes resolve through fromValue; renumbering changes which style
     * an existing value selects.
     */
    H1_BOLD(0),
    H1_REGULAR(1),
    H1_LIGHT(2),
    H2_BOLD(3),
    H2_REGULAR(4),
    H2_LIGHT(5),
    H3_BOLD(6),
    H3_REGULAR(7),
    H4_BOLD(8),
    H4_REGULAR(9),
    H5_BOLD(10),
    H5_REGULAR(11),
    H6_BOLD(12),
    H6_REGULAR(13),
    BODY_X_LARGE_BOLD(14),
    BODY_X_LARGE_REGULAR(15),
    BODY_LARGE_BOLD(16),
    BODY_LARGE_REGULAR(17),
    BODY_MEDIUM_BOLD(18),
    BODY_MEDIUM_REGULAR(19),
    CAPTION_BOLD(20),
    CAPTION_REGULAR(21),
    CAPTION_SMALL_BOLD(22),
    CAPTION_SMALL_REGULAR(23),
    ;

    companion object {
        private val map = entries.associateBy(FlameViewAttrsTextStyle::value)

        /**
         * Returns null for any value not listed, so callers must handle an unknown or missing
         * attribute.
         */
        fun fromValue(status: Int) = map[status]
    }
}
