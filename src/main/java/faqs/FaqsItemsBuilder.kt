/*
 * Mutable builder seeded from an optional FaqsItemsSource, with EmptyFaqsItems filling any value
 * the source lacks. build copies the current values into a FaqsItems.
 */
package faqs

class FaqsItemsBuilder(source: FaqsItemsSource? = null) {
    var items: List<FaqsBaseItem> = source?.items ?: EmptyFaqsItems.items
    var titleFaq: String? = source?.titleFaq ?: EmptyFaqsItems.titleFaq
    var titleGlobalSearch: String? = source?.titleGlobalSearch ?: EmptyFaqsItems.titleGlobalSearch

    fun build(): FaqsItemsSource = FaqsItems(
        items = items,
        titleFaq = titleFaq,
        titleGlobalSearch = titleGlobalSearch
    )
}
