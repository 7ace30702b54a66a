/*
 * Compose variant of the date header. Its date may be null, filtering and showYear default to
 * false, and showPendingInfo must always be passed.
 */
package account.transactions.items

import app.sticky.StickyHeaderDecoration
import filteritems.HeaderItem
import java.util.Date

data class AccountTransactionHeaderItemCompose(
    override val id: String,
    val date: Date?,
    val isPending: Boolean,
    val filtering: Boolean = false,
    val showYear: Boolean = false,
    val showPendingInfo: Boolean
) : AccountTransactionItem(), HeaderItem, StickyHeaderDecoration.StickyHeaderItem
