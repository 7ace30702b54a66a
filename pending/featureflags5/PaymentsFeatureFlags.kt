/*
 * Supplies fixed card filter settings, bound as the CardFilterSettings implementation in AppScope
 * through Anvil's ContributesBinding and injected through its empty constructor. Every value is
 * set here; none depends on outside state.
 */
package featureflags5

import cardsettings.CardFilterSettings
import com.calnono.one.domain.feature.filter.DateFilter
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

@AppScope
@ContributesBinding(scope = AppScope::class)
class PaymentsFeatureFlags @Inject constructor() : CardFilterSettings {

    override val isSortedAscending: Boolean = true
    override val dateRange: DateFilter.Range?
        get() = null
    override val isMultiSelect: Boolean = true
    override val isConceptFilterEnabled: Boolean
        get() = false
    /**
     * The private setters stop callers from changing these two flags, and both start false.
     */
    override var isAutoRefresh: Boolean = false
        private set
    override var isFilterApplied: Boolean = false
        private set
    /**
     * Page size is fixed at 1,000 items.
     */
    override val defaultPageSize: Int = 1_000
    override val isAmountFilterEnabled: Boolean = true
    override val isDateFilterEnabled: Boolean = true
    override val isCategoryFilterEnabled: Boolean = true
    override val isSearchEnabled: Boolean = true
}
