/*
 * Empty list that FaqsOfferListBuilder starts from when it has no source.
 */
package faqs

public object EmptyOfferList : FaqsItemsGroup {
    private val offers: List<OfferItem> = emptyList()

    override val groups: List<OfferItem>
        get() = offers
}
