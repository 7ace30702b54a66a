package fund

import com.calnono.one.domain.feature.filter.DateFilter
import filter.Filter2 as Filter

data class FundTransactionFilterModel(
    val dateFilter: DateFilter = DateFilter()
): Filter {
    /**
     * Active exactly when the date filter is active, since this filter has no other criteria.
     */
    override fun isActive(): Boolean =
        dateFilter.isActive()
}
