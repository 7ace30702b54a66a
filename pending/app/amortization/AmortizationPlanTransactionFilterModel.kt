package app.amortization

import com.calnono.one.domain.feature.filter.DateFilter
import filter.AmountFilter
import com.dorrebex.android.toolkit.predicates.Filter
import filter.Filters

/**
 * Filter behaviour is delegated to Filters.anyOf over the date and amount filters.
 */
data class AmortizationPlanTransactionFilterModel(
    val dateFilter: DateFilter = DateFilter(),
    val amountFilter: AmountFilter = AmountFilter()
) : Filter by Filters.anyOf(dateFilter, amountFilter)
