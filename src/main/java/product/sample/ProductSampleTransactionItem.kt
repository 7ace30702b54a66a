/*
 * Transaction row model holding an id, plus title and amount as display strings.
 */
package product.sample

import filteritems.ListItem

internal data class ProductSampleTransactionItem(
    override val id: String,
    val title: String,
    val amount: String
) : ListItem
