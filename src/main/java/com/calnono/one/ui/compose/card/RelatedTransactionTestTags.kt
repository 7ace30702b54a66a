/*
 * Test tag strings for a related-transaction card; each has a default and can be overridden per
 * instance.
 */
package com.calnono.one.ui.compose.card

data class RelatedTransactionTestTags(
    val carouselItemTestTag: String = "cardGalvaRo_card",
    val titleTestTag: String = "cardGalvaRo_title",
    val relatedTestTag: String = "cardGalvaRo_amount",
    val amountTestTag: String = "relatedTransaction_amount",
    val dateTestTag: String = " relatedTransaction_date"
)
