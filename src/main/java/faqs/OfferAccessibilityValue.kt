/*
 * Offer accessibility with one field, compared, hashed and printed by its description.
 */
package faqs

import java.util.Objects

internal class OfferAccessibilityValue internal constructor(
    override val customOfferContentDescription: String?,
) : OfferAccessibility {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so EmptyOfferAccessibility never equals an instance,
        // even though both may hold null.
        if (javaClass != other?.javaClass) return false

        other as OfferAccessibilityValue

        return customOfferContentDescription == other.customOfferContentDescription
    }

    override fun hashCode(): Int {
        // A null description hashes to 31, so all default offer accessibilities share that hash.
        return Objects.hash(customOfferContentDescription)
    }

    override fun toString(): String {
        val customOfferContentDescription =
            "customOfferContentDescription=$customOfferContentDescription"

        return "FaqOfferAccessibility($customOfferContentDescription)"
    }
}
