/*
 * Copies the offer description from a source, or null from EmptyOfferAccessibility, into a new
 * OfferAccessibilityValue. The defaults functions pass no source.
 */
package faqs

public class OfferAccessibilityBuilder internal constructor(
    source: OfferAccessibility? = null,
) {
    private var customOfferContentDescription =
        source?.customOfferContentDescription ?: EmptyOfferAccessibility.customOfferContentDescription

    public fun build(): OfferAccessibility {
        return OfferAccessibilityValue(
            customOfferContentDescription = customOfferContentDescription,
        )
    }
}
