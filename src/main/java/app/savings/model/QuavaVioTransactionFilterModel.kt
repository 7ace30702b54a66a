/*
 * Combines text, expense/income, date and amount filters into one Filter2 whose isActive answer
 * comes from their combined state.
 */
package app.savings.model

import com.calnono.one.domain.feature.filter.DateFilter
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter
import filter.AmountFilter
import filter.Filter2
import filter.anyOf
import filter.TextFilter

data class QuavaVioTransactionFilterModel(
    val textFilter: TextFilter = TextFilter(),
    val expenseIncomeFilter: ExpenseIncomeFilter = ExpenseIncomeFilter(),
    val dateFilter: DateFilter = DateFilter(),
    val amountFilter: AmountFilter = AmountFilter()
) : Filter2 {

    /**
     * Built once at construction; a copy() of this model runs the constructor again and rebuilds
     * it from its own filters.
     */
    private val filterState = anyOf(
        textFilter,
        expenseIncomeFilter,
        dateFilter,
        amountFilter
    )

    override fun isActive(): Boolean
            = filterState.isActive()
}
