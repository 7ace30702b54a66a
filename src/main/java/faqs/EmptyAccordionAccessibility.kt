/*
 * Shared all-null fallback that AccordionAccessibilityBuilder reads when it has no source, so
 * every default accordion accessibility starts with no descriptions.
 */
package faqs

public object EmptyAccordionAccessibility : AccordionAccessibility {
    override val chevronFoldedContentDescription: String? = null
    override val chevronUnfoldedContentDescription: String? = null
    override val customCounterContentDescription: String? = null
    override val contentContentDescription: String? = null
    override val customLabelContentDescription: String? = null
}
