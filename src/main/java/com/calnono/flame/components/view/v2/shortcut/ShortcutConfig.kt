package com.calnono.flame.components.view.v2.shortcut

/**
 * Represents the configuration for a Shortcut.
 */
public sealed interface ShortcutConfig {

    /**
     * Whether or not the shortcut is enabled. Enabled by default.
     */
    public val isEnabled: Boolean
        get() = true

    /**
     * Whether or not the shortcut is highlighted. Not highlighted by default.
     */
    public val isHighlighted: Boolean
        get() = false

    /**
     * Settings for important for accessibility configuration.
     */
    public val settings: ImportantForAccessibility
        get() = BadgeAccessibilityBuilder().build()

    /**
     * Accessibility style configuration.
     */
    public val style: TagAccessibility
        get() = TagAccessibilityBuilder().build()
}
