/*
 * Year header row. Unlike the date headers, it does not implement the sticky header interface.
 */
package account.transactions.items

import filteritems.HeaderItem
import java.util.Date

data class AccountTransactionYearItem(
    override val id: String,
    val date: Date
) : AccountTransactionItem(), HeaderItem
