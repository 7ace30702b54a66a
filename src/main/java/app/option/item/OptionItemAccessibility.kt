/*
 * Immutable value that the accessibility builder produces; equality covers all four settings.
 */
package app.option.item

internal data class OptionItemAccessibility(
    override val fontScaling: Boolean,
    override val importantForAccessibility: Boolean?,
    override val selectedStateContentDescription: String?,
    override val unselectedStateContentDescription: String?,
) : OptionItemAccessibilitySource
