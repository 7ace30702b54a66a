/*
 * Declares members-injection entry points that Anvil merges into the application-scoped Dagger
 * component. Custom views, dialog fragments and a bottom sheet that the framework constructs can
 * then receive their injected fields after creation. Each overload takes one concrete type. A
 * component that is not listed here gets no injection, so a new injectable view needs its own
 * method.
 */
package ui.injection

import components.barchart.BarChartView
import products.view.TransactionsListView
import filteritems.CarouselItem
import injection.config.AppScope
import com.calnono.one.components.view.bottomsheet.OneAlertBottomSheetFragment
import com.calnono.one.components.view.cardview.OneSelectAccountsCardView
import com.calnono.one.components.view.chart.OneBarLinearGraphView
import com.calnono.one.components.view.destinationcountry.OneIbanDestinationCountryView
import com.calnono.one.components.view.exchangerate.OneExchangeRateAmountView
import com.calnono.one.components.view.input.iban.OneInputIbanView
import com.calnono.one.components.view.input.regular.OneInputRegularView
import com.calnono.one.components.view.loader.dialog.FlameLoadingDialogFragment
import com.calnono.one.components.view.loader.dialog.LisboaLoadingDialogFragment
import com.calnono.one.components.view.moreoptions.OneShortcutsMoreOptionsDialogFragment
import com.calnono.one.components.view.producthome.OneProductCarouselView
import com.calnono.one.components.view.producthome.OneProductTransactionsHeaderButtonsView
import com.calnono.one.components.view.producthome.OneProductTransactionsHeaderView
import com.calnono.one.components.view.selector.OnePeriodSelectorView
import com.calnono.one.components.view.summary.OneShareSummaryView
import com.calnono.one.components.view.summary.OneSummaryDetailView
import com.squareup.anvil.annotations.ContributesTo

/**
 * Interface for injecting dependencies into the passed views and fragments
 */
@ContributesTo(AppScope::class)
interface ComponentInjector {
    /**
     * Dagger resolves members injection from the declared parameter type, so each view must call
     * the overload for its own class. Passing a subclass fills only the fields Dagger sees on the
     * declared type.
     */
    fun inject(view: OneBarLinearGraphView)
    fun inject(view: OneExchangeRateAmountView)
    fun inject(view: OneInputRegularView)
    fun inject(view: OneInputIbanView)
    fun inject(view: OneShareSummaryView)
    fun inject(view: OneSummaryDetailView)
    fun inject(view: OnePeriodSelectorView)
    fun inject(view: OneIbanDestinationCountryView)
    /**
     * Only the CarouselItem parameterization is declared, so a carousel typed with another item
     * class does not match this overload.
     */
    fun inject(view: OneProductCarouselView<CarouselItem>)
    fun inject(view: OneSelectAccountsCardView)
    /**
     * Dialog fragments use the same mechanism. Their injected fields are filled only when the
     * fragment passes itself to this method.
     */
    fun inject(dialogFragment: LisboaLoadingDialogFragment)
    fun inject(dialogFragment: FlameLoadingDialogFragment)
    fun inject(view: BarChartView)
    fun inject(productTransactionsHeaderView: OneProductTransactionsHeaderView)
    fun inject(view: OneProductTransactionsHeaderButtonsView)
    fun inject(alertBottomSheetFragment: OneAlertBottomSheetFragment)
    fun inject(transactionsListView: TransactionsListView)
    fun inject(view: OneShortcutsMoreOptionsDialogFragment)
}
