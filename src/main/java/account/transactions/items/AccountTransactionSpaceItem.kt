/*
 * Spacing row in the transaction list, with a fixed default id.
 */
package account.transactions.items

import filteritems.TransactionsSpaceItem

data class AccountTransactionSpaceItem(
    override val id: String = "spaceId"
) : AccountTransactionItem(),
    TransactionsSpaceItem
