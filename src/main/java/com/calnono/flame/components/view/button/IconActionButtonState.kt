/*
 * Lists the sixteen XML state codes for the icon action button, each tied to a fixed integer.
 */
package com.calnono.flame.components.view.button

enum class IconActionButtonState(val value: Int) {
    SMALL_PRIMARY(0),
    SMALL_SECONDARY(1),
    SMALL_TERTIARY(2),
    SMALL_DISABLE(3),
    MEDIUM_PRIMARY(4),
    MEDIUM_SECONDARY(5),
    MEDIUM_TERTIARY(6),
    MEDIUM_DISABLE(7),
    LARGE_PRIMARY(8),
    LARGE_SECONDARY(9),
    LARGE_TERTIARY(10),
    LARGE_DISABLE(11),
    BORDER_PRIMARY(12),
    BORDER_SECONDARY(13),
    BORDER_TERTIARY(14),
    BORDER_DISABLE(15);

    companion object {
        private val map = enumValues<IconActionButtonState>().associateBy(IconActionButtonState::value)
        /**
         * Looks up an entry by its value; any integer outside 0 to 15 returns null.
         */
        fun fromValue(status: Int) = map[status]
    }
}
