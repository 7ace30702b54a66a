/*
 * Holds the three parts produced by AccordionItemBuilder in vals, and compares, hashes and prints
 * them field by field.
 */
package faqs

import java.util.Objects

internal class AccordionItemValue internal constructor(
    override val accessibility: AccordionAccessibility,
    override val data: OfferContent,
    override val decorator: AccordionState,
) : AccordionItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so EmptyAccordionItem or any other AccordionItem
        // implementation never equals this, even when its fields match.
        if (javaClass != other?.javaClass) return false

        other as AccordionItemValue

        if (accessibility != other.accessibility) return false
        if (data != other.data) return false
        if (decorator != other.decorator) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same three fields that equals checks, so equal items always hash alike.
        return Objects.hash(accessibility, data, decorator)
    }

    override fun toString(): String {
        val accessibility = "accessibility=$accessibility"
        val data = "data=$data"
        val decorator = "decorator=$decorator"

        return "AccordionItem($accessibility, $data, $decorator)"
    }
}
