/*
 * Holds the four offer parts built by OfferItemBuilder, and compares, hashes and prints them field
 * by field.
 */
package faqs

import java.util.Objects

internal class OfferItemValue constructor(
    override val accessibility: OfferAccessibility,
    override val data: FaqsOfferDataSource,
    override val decorator: FaqsOfferDecoratorSource,
    override val interaction: FaqsOfferInteractionSource,
) : OfferItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so EmptyOfferItem and other OfferItem implementations
        // never equal this.
        if (javaClass != other?.javaClass) return false

        other as OfferItemValue

        if (accessibility != other.accessibility) return false
        if (data != other.data) return false
        if (decorator != other.decorator) return false
        // Interaction is compared like the other fields, so two items that differ only in
        // interaction are unequal.
        if (interaction != other.interaction) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals checks, so equal items keep equal hashes.
        return Objects.hash(accessibility, data, decorator, interaction)
    }

    override fun toString(): String {
        val accessibility = "accessibility=$accessibility"
        val data = "data=$data"
        val decorator = "decorator=$decorator"
        val interaction = "interaction=$interaction"

        return "OfferItem($accessibility, $data, $decorator, $interaction)"
    }
}
