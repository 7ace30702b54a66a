/*
 * Maps stored integer values to button orientations.
 */
package com.calnono.flame.components.view.shortcut

enum class ShortcutButtonType(val value: Int) {
    VERTICAL(0),
    HORIZONTAL(1);

    companion object {
        private val map = entries.associateBy { it.value }

        /**
         * Returns null for any value other than 0 or 1.
         */
        fun fromValue(status: Int): ShortcutButtonType? = map[status]
    }
}
