/*
 * Date group header row that also acts as a sticky header. Its date is non-null and must always be
 * supplied.
 */
package account.transactions.items

import app.sticky.StickyHeaderDecoration
import filteritems.HeaderItem
import java.util.Date

data class AccountTransactionHeaderItem(
    override val id: String,
    val date: Date,
    val isPending: Boolean,
    val filtering: Boolean
) : AccountTransactionItem(), HeaderItem, StickyHeaderDecoration.StickyHeaderItem
