package com.calnono.flame.components.view.v2.shortcut

/**
 * FlameComponent FlameShortcutRoundedButtonAccessibility with its properties.
 *
 * @property isHighlighted indicates if object is important for accessibility.
 * @property style gives the tag accessibility.
 * @property settings gives the badge accessibility.
 * @property isEnabled indicates if font scaling is enabled.
 */
internal data class FlameShortcutRoundedButtonAccessibility(
    private val badgeAccessibility: ImportantForAccessibility,
    private val fontScaling: Boolean,
    private val importantForAccessibility: Boolean,
    private val tagAccessibility: TagAccessibility
): ShortcutConfig {
    /**
     * Each ShortcutConfig member is backed by a differently named constructor value; keep the
     * pairs aligned when adding members.
     */
    override val isHighlighted: Boolean
        get() = importantForAccessibility

    override val style: TagAccessibility
        get() = tagAccessibility

    override val settings: ImportantForAccessibility
        get() = badgeAccessibility

    /**
     * Returns the font scaling flag, not whether the button itself is enabled.
     */
    override val isEnabled: Boolean
        get() = fontScaling
}
