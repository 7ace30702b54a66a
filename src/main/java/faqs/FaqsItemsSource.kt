/*
 * Contract for a set of FAQ items with two optional titles.
 */
package faqs

interface FaqsItemsSource {
    val titleFaq: String?
    val titleGlobalSearch: String?
    val items: List<FaqsBaseItem>
}
