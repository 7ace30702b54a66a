/*
 * Separator row in the transaction list; it stores only its id.
 */
package account.transactions.items

data class AccountPendingTransactionsSeparatorItem(
    override val id: String
) : AccountTransactionItem()
