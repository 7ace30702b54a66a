/*
 * Defaults used by FaqsAccessibility's getters. Each call runs a builder with no source and
 * returns a new value with every description null.
 */
package faqs

public fun FaqsAccessibility.defaultAccordionAccessibility(): AccordionAccessibility {
    return AccordionAccessibilityBuilder().build()
}

public fun FaqsAccessibility.defaultLinkAccessibility(): FaqsItemDecorator {
    return LinkAccessibilityBuilder().build()
}

public fun FaqsAccessibility.defaultOfferAccessibility(): OfferAccessibility {
    return OfferAccessibilityBuilder().build()
}
