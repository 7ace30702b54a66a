/*
 * Supplies null for every description it declares. AccessibilityBuilder reads these as the
 * starting values of its fields, so a builder with no setter calls produces null for each of them.
 */
package flame.selector

/**
 * Default implementation of the accessibility data container
 */
internal object DefaultAccessibility : Accessibility {
    override val defaultContentDescription: String? = null

    override val disabledContentDescription: String? = null

    override val disabledStateDescription: String? = null

    override val logoContentDescription: String? = null

    override val selectedContentDescription: String? = null

    override val selectedStateDescription: String? = null

    override val subtitleContentDescription: String? = null
}
