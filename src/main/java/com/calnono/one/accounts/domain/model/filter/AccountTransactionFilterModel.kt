/*
 * Bundles the five transaction filters into one Filter2, and each filter defaults to its
 * no-argument instance. isActive defers to the anyOf combination of the parts, so changing the
 * filtering means copying the model with one part replaced.
 */
package com.calnono.one.accounts.domain.model.filter

import com.calnono.one.domain.feature.filter.DateFilter
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter
import filter.AmountFilter
import filter.Filter2
import filter.anyOf
import filter.TextFilter

data class AccountTransactionFilterModel(
    val dateFilter: DateFilter = DateFilter(),
    val textFilter: TextFilter = TextFilter(),
    val amountFilter: AmountFilter = AmountFilter(),
    val expenseIncomeFilter: ExpenseIncomeFilter = ExpenseIncomeFilter(),
    val accountTransactionTypeFilter: AccountTransactionTypeFilter = AccountTransactionTypeFilter(),
) : Filter2 {
    // Combines all contained filters into a single one for the filtering check
    private val combinedFilter: Filter2 = anyOf(
        dateFilter,
        textFilter,
        amountFilter,
        expenseIncomeFilter,
        accountTransactionTypeFilter
    )

    /**
     * combinedFilter is built once in the constructor. A copy() runs the constructor again and
     * rebuilds it, and it stays out of equals because it is not a constructor parameter.
     */
    override fun isActive() = combinedFilter.isActive()
}
