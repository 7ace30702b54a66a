package loan.filter

import com.calnono.one.domain.feature.filter.DateFilter
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter
import filter.AmountFilter
import filter.Filter2
import filter.TextFilter
import filter.anyOf

/**
 * The filter of a loan's transactions: built by the filter screen from its date, text, amount and
 * expense/income inputs, kept while the transaction list is shown and handed back to restore the
 * screen. Active when any of its parts is.
 */
data class LoanFilter(
    val dateFilter: DateFilter = DateFilter(),
    val textFilter: TextFilter = TextFilter(),
    val amountFilter: AmountFilter = AmountFilter(),
    val expenseIncomeFilter: ExpenseIncomeFilter = ExpenseIncomeFilter(),
) : Filter2 {

    override fun isActive(): Boolean =
        anyOf(dateFilter, textFilter, amountFilter, expenseIncomeFilter).isActive()
}
