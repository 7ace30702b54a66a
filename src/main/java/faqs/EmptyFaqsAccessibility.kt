/*
 * Fallback read by FaqsAccessibilityBuilder. Both title descriptions are null, and each nested
 * getter builds a new all-null default through the defaults functions on every read.
 */
package faqs

public object EmptyFaqsAccessibility : FaqsAccessibility {
    override val linkAccessibility: FaqsItemDecorator
        get() = defaultLinkAccessibility()
    override val globalSearchTitleContentDescription: String? = null
    override val offerAccessibility: OfferAccessibility
        get() = defaultOfferAccessibility()
    override val accordionAccessibility: AccordionAccessibility
        get() = defaultAccordionAccessibility()
    override val faqTitleContentDescription: String? = null
}
