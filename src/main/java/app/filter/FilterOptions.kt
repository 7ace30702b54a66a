/*
 * Contributes a fixed TransactionFilter to AppScope. Each flag is a getter that returns a
 * constant, so no setting changes at runtime.
 */
package app.filter

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding
import filter2.TransactionFilter

@ContributesBinding(AppScope::class)
class FilterOptions : TransactionFilter {
    override val isHiddenShown: Boolean get() = true
    /**
     * This is the only flag of the eleven that is false; every other filter, sort and grouping
     * option is enabled.
     */
    override val isDeletedShown: Boolean get() = false
    override val isAmountFilterOn: Boolean get() = true
    override val isAllShown: Boolean get() = true
    override val isSortedByName: Boolean get() = true
    override val isGroupedByMonth: Boolean get() = true
    override val isAccountFilterOn: Boolean get() = true
    override val isVisibleShown: Boolean get() = true
    override val isSortedByDate: Boolean get() = true
    override val isTypeFilterOn: Boolean get() = true
    override val isCategoryFilterOn: Boolean get() = true
}
