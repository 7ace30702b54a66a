/*
 * Fallback accessibility values used by the builder when no source is given. Every content
 * description is null, and allowMoveFocus keeps the interface default of true.
 */
package accordion

public object AccordionAccessibilityDefault : AccordionAccessibility {
    override val chevronFoldedContentDescription: String? = null
    override val chevronUnfoldedContentDescription: String? = null
    override val contentContentDescription: String? = null
    override val customCounterContentDescription: String? = null
    override val customLabelContentDescription: String? = null
}
