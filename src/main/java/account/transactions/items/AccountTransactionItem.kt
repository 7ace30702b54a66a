/*
 * Sealed root of every row type in the transaction list, so a when over it can be exhaustive.
 */
package account.transactions.items

import filteritems.ListItem

sealed class AccountTransactionItem : ListItem
