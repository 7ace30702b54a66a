/*
 * Null offer description that OfferAccessibilityBuilder falls back to when it has no source.
 */
package faqs

public object EmptyOfferAccessibility : OfferAccessibility {
    override val customOfferContentDescription: String? = null
}
