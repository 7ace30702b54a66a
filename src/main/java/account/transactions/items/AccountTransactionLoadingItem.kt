/*
 * Full loading placeholder holding title and subtitle resource ids, with a fixed default id.
 */
package account.transactions.items

import filteritems.SeparatorItem

data class AccountTransactionLoadingItem(
    override val id: String = "loadingId",
    val titleResource: Int,
    val subTitleResource: Int
) : AccountTransactionItem(),
    SeparatorItem
