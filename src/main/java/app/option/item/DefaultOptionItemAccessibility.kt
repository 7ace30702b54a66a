/*
 * Holds fallback accessibility values: font scaling is off, and there is no importance flag and no
 * selected or unselected description.
 */
package app.option.item

internal object DefaultOptionItemAccessibility : OptionItemAccessibilitySource {
    override val fontScaling = false
    override val importantForAccessibility: Boolean? = null
    override val selectedStateContentDescription: String? = null
    override val unselectedStateContentDescription: String? = null
}
