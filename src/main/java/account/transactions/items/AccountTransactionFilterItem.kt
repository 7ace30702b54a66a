/*
 * Filter row holding filter entries; it is a FilterItemsContainer rather than an
 * AccountTransactionItem.
 */
package account.transactions.items

import filteritems.FilterEntry
import filteritems.FilterItemsContainer

data class AccountTransactionFilterItem(
    override val id: String,
    override val filters: List<FilterEntry>,
) : FilterItemsContainer
