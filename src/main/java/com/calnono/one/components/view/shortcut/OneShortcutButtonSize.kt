/*
 * Maps how many shortcuts share a row to the button size used to draw each one.
 */
package com.calnono.one.components.view.shortcut

enum class OneShortcutButtonSize(val itemsSize: Int) {
    XLARGE(1),
    LARGE(2),
    MEDIUM(3),
    SMALL(4);

    companion object {
        /**
         * Lookup built once from each entry's itemsSize, so counts 1 to 4 map to XLARGE through
         * SMALL.
         */
        private val sizes = entries.associateBy { it.itemsSize }

        // Unknown item counts fall back to SMALL.
        fun fromItemsSize(itemsSize: Int): OneShortcutButtonSize {
            return sizes[itemsSize] ?: SMALL
        }
    }
}
