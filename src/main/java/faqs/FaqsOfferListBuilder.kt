/*
 * Starts from a source's offers or from an empty list, accepts a replacement list, and build()
 * wraps the current list in a FaqsOfferList.
 */
package faqs

public class FaqsOfferListBuilder internal constructor(
    source: FaqsItemsGroup? = null,
) {
    private var offers: List<OfferItem> = source?.groups ?: EmptyOfferList.groups

    public fun build(): FaqsItemsGroup {
        return FaqsOfferList(
            offers = offers,
        )
    }

    public fun setOffers(offers: List<OfferItem>) {
        this.offers = offers
    }
}
