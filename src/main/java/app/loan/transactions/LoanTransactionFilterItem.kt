/*
 * Filter entries container with a default id. It is not a LoanTransactionItem subtype.
 */
package app.loan.transactions

import filteritems.FilterEntry
import filteritems.FilterItemsContainer

data class LoanTransactionFilterItem(
    override val id: String = "filter",
    override val filters: List<FilterEntry>
) : FilterItemsContainer
