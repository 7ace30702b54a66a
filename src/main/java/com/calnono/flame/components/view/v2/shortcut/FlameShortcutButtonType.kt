package com.calnono.flame.components.view.v2.shortcut

/** Enum that defines the type of button to display */
enum class FlameShortcutButtonType(val value: Int) {
    /** Displays the buttons vertically */
    VERTICAL(0),

    /** Displays the buttons horizontally */
    HORIZONTAL(1);

    companion object {
        /**
         * Maps each value to its entry; a duplicate value would silently drop an entry.
         */
        private val map = entries.associateBy(FlameShortcutButtonType::value)
    }
}
