package com.calnono.flame.components.view.v2.shortcut

/**
 * Builder for Shortcut configuration.
 *
 * @param source If defined, build the configuration from this default value.
 */
public class ShortcutConfigBuilder(source: ShortcutConfig? = null) {

    /** Whether or not the shortcut is enabled. */
    public var enabled: Boolean = source?.isEnabled
        ?: DefaultShortcutAccessibility.isEnabled

    /** Whether or not the shortcut is highlighted. */
    public var highlighted: Boolean = source?.isHighlighted
        ?: DefaultShortcutAccessibility.isHighlighted

    /** Settings for important for accessibility configuration. */
    public var settings: ImportantForAccessibility = source?.settings
        ?: DefaultShortcutAccessibility.settings

    /** Style for Shortcut. */
    public var style: TagAccessibility = source?.style
        ?: DefaultShortcutAccessibility.style

    /**
     * Builds the [ShortcutConfig].
     */
    public fun build(): ShortcutConfig = FlameShortcutRoundedButtonAccessibility(
        badgeAccessibility = settings,
        fontScaling = enabled,
        importantForAccessibility = highlighted,
        tagAccessibility = style,
    )
}
