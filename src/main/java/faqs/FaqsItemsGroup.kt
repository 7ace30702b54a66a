/*
 * FAQ list item that holds a list of OfferItem groups.
 */
package faqs

interface FaqsItemsGroup : FaqsBaseItem {
    val groups: List<OfferItem>
}
