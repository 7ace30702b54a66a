package app.amortization

import com.calnono.one.domain.feature.filter.DateFilter
import filter.AmountFilter
import filter.Filter2 as Filter
import filter.anyOf

/**
 * Filter behaviour is delegated to anyOf over the date and amount filters.
 */
data class AmortizationPlanTransactionFilterModel(
    val dateFilter: DateFilter = DateFilter(),
    val amountFilter: AmountFilter = AmountFilter()
) : Filter by anyOf(dateFilter, amountFilter)
