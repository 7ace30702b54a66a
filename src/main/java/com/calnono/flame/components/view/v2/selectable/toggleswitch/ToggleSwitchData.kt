package com.calnono.flame.components.view.v2.selectable.toggleswitch

/**
 * FlameComponent ToggleSwitchData that has Status.
 */
enum class ToggleSwitchData {
    /** Indicates that toggle switch is active. */
    ON,

    /** Indicates that toggle switch is deactivate. */
    OFF
}
