package com.calnono.flame.components.view.shortcut.shortcutgroup

/**
 * @hide
 * @restricted
 */
enum class ShortcutsRoundedGroupType(val value: Int) {
    VERTICAL(0), HORIZONTAL(1);

    companion object {

        /**
         * Built once from entries; fromValue returns null for codes not listed here, such as 2.
         */
        private val map = entries.associateBy { it.value }

        /**
         * @param status The status code from specific component
         * @return The corresponding ShortcutsRoundedGroupType
         * @hide
         * @restricted
         */
        fun fromValue(status: Int) = map[status]
    }
}
