package com.calnono.flame.components.view.v2.shortcut

/**
 * FlameComponent FlameShortcutButtonStatus.
 *
 * @property value shortcut button value.
 */
enum class FlameShortcutButtonStatus(val value: Int) {
    ENABLED(0),
    DISABLED(1),
    LOADING(2);

    companion object {
        /**
         * Maps each value to its entry; the values are distinct, so none is dropped.
         */
        private val map = entries.associateBy(FlameShortcutButtonStatus::value)
    }
}
