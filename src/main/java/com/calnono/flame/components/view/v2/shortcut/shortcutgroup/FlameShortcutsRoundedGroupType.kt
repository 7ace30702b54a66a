package com.calnono.flame.components.view.v2.shortcut.shortcutgroup

/**
 * Layout types of the shortcuts group view.
 */
enum class FlameShortcutsRoundedGroupType(val value: Int) {
    VERTICAL(0),
    HORIZONTAL(1);

    companion object {
        /**
         * Keyed by value; fromValue returns null for an unknown value.
         */
        private val map = entries.associateBy(FlameShortcutsRoundedGroupType::value)
        fun fromValue(status: Int) = map[status]
    }
}
