/*
 * The nine states a floating button can be given from XML or code, identified by an integer value.
 * Each state collapses into one of three types, and a lookup map turns stored integers back into
 * states.
 */
package com.calnono.one.components.view.button

enum class OneFloatingButtonState(val value: Int) {
    RED(0), WHITE(1), DISABLE(2), RED_LARGE(3), WHITE_LARGE(4), DISABLE_LARGE(5), SMALL_RED(6), SMALL_WHITE(7), SMALL_DISABLE(8);

    /**
     * Size is dropped here, e.g. RED_LARGE and SMALL_RED both become Primary.
     */
    internal fun asType(): OneFloatingButtonType {
        return when (this) {
            RED, RED_LARGE, SMALL_RED -> OneFloatingButtonType.Primary
            WHITE, WHITE_LARGE, SMALL_WHITE -> OneFloatingButtonType.Secondary
            DISABLE, DISABLE_LARGE, SMALL_DISABLE -> OneFloatingButtonType.Disabled
        }
    }

    /**
     * True for the same three states that `renderChildContent` routes to the small composable.
     */
    internal fun isSmall() = this == SMALL_RED || this == SMALL_WHITE || this == SMALL_DISABLE

    companion object {
        private val map: MutableMap<Int, OneFloatingButtonState> = HashMap()

        init {
            for (state in values()) {
                map[state.value] = state
            }
        }

        /**
         * Returns null for values outside 0 to 8.
         */
        fun fromValue(status: Int): OneFloatingButtonState? = map[status]
    }
}
