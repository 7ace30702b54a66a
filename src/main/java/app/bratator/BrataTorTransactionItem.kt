/*
 * List row for one transaction, holding its description and formatted amount.
 */
package app.bratator

import filteritems.ListItem

internal data class BrataTorTransactionItem(
    override val id: String,
    val concept: String?,
    val amount: String?
) : ListItem
