package com.calnono.flame.components.view.v2.shortcut

/**
 * FlameComponent DefaultShortcutAccessibility.
 *
 * The remaining properties use the defaults of [ShortcutConfig].
 */
internal object DefaultShortcutAccessibility : ShortcutConfig {

    private val fontScaling = false

    /**
     * Always false, so font scaling is off for the default configuration.
     */
    override val isEnabled: Boolean
        get() = fontScaling
}
