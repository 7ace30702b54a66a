/*
 * Declares members-injection entry points for the global history container, main, details and
 * filters fragments and for their three filter bottom sheets. Anvil's ContributesTo merges this
 * interface into the component of the b_2 scope, and that component then fills the injected fields
 * of these fragments.
 */
package app.globalhistory.di

import injection.config.AppScope as b_2
import com.calnono.one.pl.globalhistory.ui.GlobalHistoryContainerFragment
import com.calnono.one.pl.globalhistory.ui.details.GlobalHistoryDetailsFragment
import com.calnono.one.pl.globalhistory.ui.filters.GlobalHistoryFiltersFragment
import com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.category.FilterCategoryBottomSheetFragment
import com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.period.FilterPeriodBottomSheetFragment
import com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.products.FilterProductsBottomSheetFragment
import com.calnono.one.pl.globalhistory.ui.main.GlobalHistoryMainFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(scope = b_2::class)
interface GlobalHistoryInjector {
    /**
     * Dagger picks the overload by the argument's static type, so any fragment added to this flow
     * needs its own method here.
     */
    fun inject(fragment: GlobalHistoryMainFragment)
    fun inject(fragment: GlobalHistoryDetailsFragment)
    fun inject(fragment: GlobalHistoryFiltersFragment)
    fun inject(fragment: FilterCategoryBottomSheetFragment)
    fun inject(fragment: FilterProductsBottomSheetFragment)
    fun inject(fragment: FilterPeriodBottomSheetFragment)
    fun inject(fragment: GlobalHistoryContainerFragment)
}
