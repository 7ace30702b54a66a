/*
 * Like LoanTransactionFilterItem, but it also keeps the filter model, which counts for equality
 * alongside its entries.
 */
package app.loan.transactions

import loan.filter.LoanFilter as BraraTec
import filteritems.FilterEntry
import filteritems.FilterItemsContainer

data class LoanTransactionFilterItemCompose(
    override val id: String = "filter",
    override val filters: List<FilterEntry>,
    val filterModel: BraraTec
) : FilterItemsContainer
