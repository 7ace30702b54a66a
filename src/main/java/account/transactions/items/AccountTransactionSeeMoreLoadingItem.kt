/*
 * See-more loading row, marked as an EmptyItem, with a fixed default id.
 */
package account.transactions.items

import filteritems.EmptyItem

data class AccountTransactionSeeMoreLoadingItem(
    override val id: String = "seeMoreLoadingId"
) : AccountTransactionItem(), EmptyItem
