package fund

import com.calnono.one.domain.feature.filter.DateFilter
import com.dorrebex.android.toolkit.predicates.Filter

data class FundTransactionFilterModel(
    val dateFilter: DateFilter = DateFilter()
): Filter {
    /**
     * Valid exactly when the date filter is valid, since this filter has no other criteria.
     */
    override val isValid: Boolean
        get() = dateFilter.isValid
}
