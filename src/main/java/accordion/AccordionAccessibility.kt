/*
 * Accessibility settings for an accordion. Moving focus is allowed by default, while every content
 * description must come from the implementer.
 */
package accordion

public interface AccordionAccessibility {
    public val allowMoveFocus: Boolean
        get() = true
    public val chevronFoldedContentDescription: String?
    public val chevronUnfoldedContentDescription: String?
    public val contentContentDescription: String?
    public val customCounterContentDescription: String?
    public val customLabelContentDescription: String?
}
