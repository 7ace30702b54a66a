/*
 * Five optional content descriptions for an accordion: the two chevron states, the counter, the
 * content and the label. Any of them may be null.
 */
package faqs

public interface AccordionAccessibility {
    public val chevronFoldedContentDescription: String?
    public val chevronUnfoldedContentDescription: String?
    public val customCounterContentDescription: String?
    public val contentContentDescription: String?
    public val customLabelContentDescription: String?
}
