package com.calnono.flame.components.view.v2.shortcut

/**
 * Interface to configure user interactions with a component.
 */
interface ShortcutInteraction {

    /**
     * Defines the time window in milliseconds during which
     * subsequent clicks are ignored.
     */
    val debounceTimeMs: Long
        get() = 450L

    /**
     * Action triggered when the user clicks on the component.
     */
    val onClick: (() -> Unit)?
}
