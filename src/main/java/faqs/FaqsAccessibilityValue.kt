/*
 * Holds the five FAQ accessibility parts and compares, hashes and prints them field by field,
 * handing the nested parts to their own equals, hashCode and toString.
 */
package faqs

import java.util.Objects

internal class FaqsAccessibilityValue internal constructor(
    override val accordionAccessibility: AccordionAccessibility,
    override val faqTitleContentDescription: String?,
    override val globalSearchTitleContentDescription: String?,
    override val linkAccessibility: FaqsItemDecorator,
    override val offerAccessibility: OfferAccessibility,
) : FaqsAccessibility {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so EmptyFaqsAccessibility never equals an instance,
        // even when the fields match.
        if (javaClass != other?.javaClass) return false

        other as FaqsAccessibilityValue

        // Nested checks use the nested types' equals, so two default AccordionAccessibilityValue
        // objects built separately are still equal because they compare field by field.
        if (accordionAccessibility != other.accordionAccessibility) return false
        if (faqTitleContentDescription != other.faqTitleContentDescription) return false
        if (globalSearchTitleContentDescription != other.globalSearchTitleContentDescription) return false
        if (linkAccessibility != other.linkAccessibility) return false
        if (offerAccessibility != other.offerAccessibility) return false

        return true
    }

    override fun hashCode(): Int {
        // Nested parts add their own hashCode, which is field-based for the value classes, so
        // equal objects keep equal hashes.
        return Objects.hash(
            accordionAccessibility,
            faqTitleContentDescription,
            globalSearchTitleContentDescription,
            linkAccessibility,
            offerAccessibility,
        )
    }

    override fun toString(): String {
        val accordionAccessibility =
            "accordionAccessibility=$accordionAccessibility"
        val faqTitleContentDescription =
            "faqTitleContentDescription=$faqTitleContentDescription"
        val globalSearchTitleContentDescription =
            "globalSearchTitleContentDescription=$globalSearchTitleContentDescription"
        val linkAccessibility =
            "linkAccessibility=$linkAccessibility"
        val offerAccessibility =
            "offerAccessibility=$offerAccessibility"

        // Nested parts print through their own toString, for example
        // accordionAccessibility=FaqAccordionAccessibility(...).
        return "FaqsAccessibility($accordionAccessibility, " +
                "$faqTitleContentDescription, " +
                "$globalSearchTitleContentDescription, " +
                "$linkAccessibility, " +
                "$offerAccessibility)"
    }
}
