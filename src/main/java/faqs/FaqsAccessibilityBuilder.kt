/*
 * Copies each of the five parts from a source, or from EmptyFaqsAccessibility when there is none,
 * and build() returns them by name as a new FaqsAccessibilityValue.
 */
package faqs

public class FaqsAccessibilityBuilder internal constructor(
    source: FaqsAccessibility? = null,
) {
    /**
     * Without a source, reading EmptyFaqsAccessibility here builds a new all-null
     * AccordionAccessibilityValue, and the link and offer parts below work the same way.
     */
    private var accordionAccessibility =
        source?.accordionAccessibility ?: EmptyFaqsAccessibility.accordionAccessibility

    private var faqTitleContentDescription =
        source?.faqTitleContentDescription ?: EmptyFaqsAccessibility.faqTitleContentDescription

    private var globalSearchTitleContentDescription =
        source?.globalSearchTitleContentDescription
            ?: EmptyFaqsAccessibility.globalSearchTitleContentDescription

    private var linkAccessibility = source?.linkAccessibility ?: EmptyFaqsAccessibility.linkAccessibility
    private var offerAccessibility = source?.offerAccessibility ?: EmptyFaqsAccessibility.offerAccessibility

    public fun build(): FaqsAccessibility {
        return FaqsAccessibilityValue(
            accordionAccessibility = accordionAccessibility,
            faqTitleContentDescription = faqTitleContentDescription,
            globalSearchTitleContentDescription = globalSearchTitleContentDescription,
            linkAccessibility = linkAccessibility,
            offerAccessibility = offerAccessibility,
        )
    }
}
