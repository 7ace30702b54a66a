package app.accounttransaction.items

/**
 * Data class for the "related transaction" section item data, testing tags and accessibility.
 *
 * @property data actual item data.
 * @property accessibility items accessibility data.
 * @property testTags items testing tags.
 */
internal data class RelatedTransactionItem(
    val data: RelatedTransactionItemData,
    val accessibility: RelatedTransactionAccessibility,
    val testTags: RelatedTransactionTestTags,
)
