/*
 * Separator row. Unlike the loading rows, its id must always be supplied.
 */
package account.transactions.items

data class AccountTransactionSeparatorItem(override val id: String) : AccountTransactionItem()
