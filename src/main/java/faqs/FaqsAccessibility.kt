/*
 * Top-level accessibility for the FAQ list. The three nested parts default to all-null values, but
 * implementers must provide both title descriptions, even if they are null.
 */
package faqs

public interface FaqsAccessibility {
    public val linkAccessibility: FaqsItemDecorator
        get() = defaultLinkAccessibility()
    public val globalSearchTitleContentDescription: String?
    public val offerAccessibility: OfferAccessibility
        get() = defaultOfferAccessibility()
    public val accordionAccessibility: AccordionAccessibility
        get() = defaultAccordionAccessibility()
    public val faqTitleContentDescription: String?
}
