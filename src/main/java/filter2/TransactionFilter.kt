/*
 * Describes transaction-list filter settings as read-only flags, supplying defaults for
 * visibility, view limit, date range and amount filtering that implementers may override, and
 * derives hasActiveFilters from four filter flags.
 */
package filter2

import com.calnono.one.domain.feature.filter.DateFilter

interface TransactionFilter {
    val isArchivedShown: Boolean
        get() = false
    val isHiddenShown: Boolean
        get() = false
    val isDeletedShown: Boolean
        get() = false

    val viewLimit: ViewLimit
        get() = ViewLimit.Unlimited

    /**
     * Either Unlimited, the default, or ShowSpecificTimes with a maxViews count that is not
     * range-checked here.
     */
    sealed interface ViewLimit {
        object Unlimited : ViewLimit
        data class ShowSpecificTimes(val maxViews: Int) : ViewLimit
    }

    val dateRange: DateFilter.Range
        get() = DateFilter.Range.LAST_90_DAYS
    /**
     * Because this defaults to true, hasActiveFilters is true unless an implementer overrides it.
     */
    val isAmountFilterOn: Boolean
        get() = true
    val isAllShown: Boolean
        get() = true
    val isVisibleShown: Boolean

    val isSortedByDate: Boolean
    val isSortedByName: Boolean
    val isGroupedByMonth: Boolean

    val isTypeFilterOn: Boolean
    val isAccountFilterOn: Boolean
    val isCategoryFilterOn: Boolean

    // True when any of the individual filters is switched on.
    val hasActiveFilters: Boolean
        get() = isCategoryFilterOn ||
            isAmountFilterOn ||
            isAccountFilterOn ||
            isTypeFilterOn
}
