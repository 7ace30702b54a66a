/*
 * Supplies fixed date-filter feature settings. Anvil binds it as the ProductFeatures
 * implementation in the app scope, so code that injects ProductFeatures receives these constants.
 */
package datefilter

import com.calnono.one.domain.feature.filter.DateFilter
import com.squareup.anvil.annotations.ContributesBinding
import app.productfeatures.ProductFeatures
import injection.config.AppScope
@AppScope
@ContributesBinding(AppScope::class)
class DateFilterConfig : ProductFeatures {
    override val isVisible: Boolean = true
    override val isEnabled: Boolean = true
    override val isRequired: Boolean = false
    /**
     * Past dates are allowed and future dates are not.
     */
    override val isAllowPast: Boolean = true
    override val isAllowFuture: Boolean = false

    override val isShowSearch: Boolean = false
    override val isShowFilters: Boolean = false
    override val isShowCalendar: Boolean = false
    override val isShowSummary: Boolean = false

    override val minDays: Int = 150

    /**
     * No preset range is given, so the default range stays null.
     */
    override val defaultRange: DateFilter.Range? = null
}
