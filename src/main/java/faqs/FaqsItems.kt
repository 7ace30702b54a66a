/*
 * Immutable FaqsItemsSource that FaqsItemsBuilder.build creates from its current values.
 */
package faqs

internal data class FaqsItems(
    override val items: List<FaqsBaseItem>,
    override val titleFaq: String?,
    override val titleGlobalSearch: String?
) : FaqsItemsSource
