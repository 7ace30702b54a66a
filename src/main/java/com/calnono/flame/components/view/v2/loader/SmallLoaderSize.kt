/*
 * Lists the small loader sizes and turns the integer index read from XML back into a size.
 */
package com.calnono.flame.components.view.v2.loader

enum class SmallLoaderSize() {
    SECONDARY_MEDIUM,
    SECONDARY_SMALL,
    TERTIARY_EXTRA_SMALL;

    companion object {
        fun defaultSize(): SmallLoaderSize {
            return SECONDARY_MEDIUM
        }
        /**
         * Any other index, such as 3 or -1, falls back to SECONDARY_MEDIUM instead of throwing.
         */
        fun fromIndex(index: Int): SmallLoaderSize {
            return when (index) {
                0 -> SECONDARY_MEDIUM
                1 -> SECONDARY_SMALL
                2 -> TERTIARY_EXTRA_SMALL
                else -> defaultSize()
            }
            }
        }
}
