package com.calnono.flame.components.view.v2.selectable.toggleswitch

/**
 * FlameComponent ToggleSwitchDecoration.
 */
enum class ToggleSwitchDecoration {
    /** Default use, with ripple effects. */
    Enabled,

    /** Show its representation but block its use by not showing ripple effects. */
    ReadyOnly,

    /** Blocks the use of the flame object. */
    Disable
}
