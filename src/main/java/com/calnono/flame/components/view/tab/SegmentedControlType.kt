package com.calnono.flame.components.view.tab

/**
 * @hide
 * @restricted
 */
enum class SegmentedControlType(val value: Int) {

    ONLY_TEXT(0),
    WITH_ICON(1);

    companion object {

        /**
         * Built once from entries; fromValue returns null for codes not listed here.
         */
        private val map = entries.associateBy { it.value }

        /**
         * @param status The status code from specific component
         * @return The corresponding SegmentedControlType
         * @hide
         * @restricted
         */
        fun fromValue(status: Int) = map[status]
    }
}
