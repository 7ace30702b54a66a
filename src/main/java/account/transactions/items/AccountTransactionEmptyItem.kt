/*
 * Footer row for an empty list, with a fixed default id and an optional title.
 */
package account.transactions.items

import filteritems.FooterItem

data class AccountTransactionEmptyItem(
    override val id: String = "emptyViewId",
    val bodyResource: Int,
    val titleResource: Int? = null
) : AccountTransactionItem(), FooterItem
