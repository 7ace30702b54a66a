/*
 * One optional description for an offer, null when unset.
 */
package faqs

public interface OfferAccessibility {
    val customOfferContentDescription: String?
}
