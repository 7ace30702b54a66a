/*
 * Shared FaqsItemsSource with no items and both titles null; FaqsItemsBuilder takes its defaults
 * from it.
 */
package faqs

object EmptyFaqsItems : FaqsItemsSource {

    private val EMPTY_ITEMS = listOf<FaqsBaseItem>()
    private val EMPTY_TITLE_FAQ: String? = null
    private val EMPTY_TITLE_GLOBAL_SEARCH: String? = null

    override val items = EMPTY_ITEMS
    override val titleFaq = EMPTY_TITLE_FAQ
    override val titleGlobalSearch = EMPTY_TITLE_GLOBAL_SEARCH

}
