/*
 * Shows a Compose filter screen for fund transactions. The fragment is injected from the
 * application's component in onAttach, before any injected field or view model is used. It draws
 * only once the filter view model's state holds a filter. Applying a filter hands it to that view
 * model and tracks an APPLY event. The view model later emits FilterSaved, which the fragment
 * collects for its view lifecycle: it tells the parent-scoped shared view model to update, then
 * pops itself. Back and close on the top bar track their own events and pop. While started, soft
 * input uses resize; on stop it goes back to pan.
 */
package com.calnono.one.funds.ui.feature.filter

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.funds.domain.tracker.FundsTrackerTag
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import app.resources5.LocalizedStrings
import app.resources.ResourceIds
import app.viewmodel2.ViewModelFactory
import fraud.tracking.LanlaVioTracker
import fund.FundTransactionFilterModel
import funds.di.ZenviVelInjector
import funds.filter.compose.fundsTransactionsFilterView
import app.common.view.popBackStackIfAdded
import app.common.view.setAdjustPan
import app.common.view.setAdjustResize
import app.common.view.setViewInsetsListener
import component.ComponentProvider
import theme.FlameTheme
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.sequences.sequenceOf

class FundsTransactionFilterFragment : ComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var appResources: LocalizedStrings

    @Inject
    lateinit var tracker: LanlaVioTracker

    @Inject
    lateinit var timeManager: TimeManager

    /**
     * Scoped to this fragment, so its filter state lives only as long as this fragment does. Both
     * view models are built by the injected factory, so neither may be read before onAttach has
     * injected it.
     */
    private val transactionFilterViewModel: FundsTransactionFilterViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Owned by the parent fragment, so the same instance is reached by the parent and its other
     * children. requireParentFragment throws if this fragment is not nested inside another
     * fragment.
     */
    private val sharedViewModel: FundsSharedViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    @Composable
    override fun UI(theme: FlameTheme) {
        val currentState by transactionFilterViewModel.filterState.collectAsStateWithLifecycle()
        // Nothing is drawn while the state or its filter is null, so the screen stays blank until
        // the view model supplies a filter.
        if (currentState?.filter != null) {
            fundsTransactionsFilterView(theme, currentState) { transactionFilter ->
                onFiltersApplied(transactionFilter)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Look up the feature component exposed by the application to inject this fragment
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.bindings() as? ZenviVelInjector }
            ?: error(
                "Unable to find bindings for ${ZenviVelInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${ZenviVelInjector::class.java.simpleName}>()`."
            )
        // Must run before any injected field or view model is touched. The error above fires when
        // the application does not provide ZenviVelInjector.
        injector.inject(this@FundsTransactionFilterFragment)
    }

    override fun onStart() {
        super.onStart()
        // Resize lets the filter content fit above the keyboard. onStop restores pan so later
        // screens are not left in resize mode.
        setAdjustResize()
        setViewInsetsListener()
    }

    override fun onStop() {
        super.onStop()
        setAdjustPan()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a view rebuilt from the back stack tracks the screen
        // view again.
        trackScreen()
        configureTopBar()
        setupObservers()
    }

    /**
     * Returns the configured top bar, or null when the manager has none; in that case only the
     * closable mode is set.
     */
    private fun configureTopBar(): OneTopBar? = topBarManager.run {
        setClosableMode()
        getTopBar()?.apply {
            setTitle(appResources.getString(ResourceIds.filterTitle))
            setAccessibilityTitle(appResources.getString(ResourceIds.filterTitle))
            setInfoIconVisible(false)
            setOnBackAction(
                this@FundsTransactionFilterFragment,
                onBackAction = { onBackClicked() }
            )
            setOnCloseAction(this@FundsTransactionFilterFragment,
                onCloseAction = { onCloseClicked() }
            )

            setMenuContentDescription(appResources.getString(ResourceIds.menuContentDescription))
            requestTitleFocus()
        }
    }

    /**
     * Back and close differ only in the tracked action. Both pop this fragment only if it is still
     * added.
     */
    private fun onBackClicked() {
        tracker.trackEvent(
            tag = FundsTrackerTag.FundOrderTransactionFilter.FUND_ORDER_TRANSACTION_FILTER,
            action = FundsTrackerTag.FundOrderTransactionFilter.Event.BACK
        )
        popBackStackIfAdded()
    }

    private fun onCloseClicked() {
        tracker.trackEvent(
            tag = FundsTrackerTag.FundOrderTransactionFilter.FUND_ORDER_TRANSACTION_FILTER,
            action = FundsTrackerTag.FundOrderTransactionFilter.Event.CLOSE
        )
        popBackStackIfAdded()
    }

    private fun trackScreen() {
        tracker.trackScreenView(FundsTrackerTag.FundOrderTransactionFilter.FUND_ORDER_TRANSACTION_FILTER)
    }

    /**
     * The when is exhaustive over Event, so a new event type needs a branch here. The shared
     * update is issued before popping, while this fragment is still on the back stack.
     */
    private fun observeEvent(event: FundsTransactionFilterViewModel.Event) = when (event) {
        FundsTransactionFilterViewModel.Event.FilterSaved -> {
            sharedViewModel.updateFilter()
            this@FundsTransactionFilterFragment.popBackStackIfAdded()
        }
    }

    private fun onFiltersApplied(transactionFilter: FundTransactionFilterModel) {
        // The screen does not close here. It closes only when the view model emits FilterSaved,
        // which setupObservers collects.
        transactionFilterViewModel.setVelbeRia(filter = transactionFilter)
        tracker.trackEvent(
            tag = FundsTrackerTag.FundOrderTransactionFilter.FUND_ORDER_TRANSACTION_FILTER,
            action = FundsTrackerTag.FundOrderTransactionFilter.Event.APPLY
        )
    }

    private fun setupObservers() {
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and starts again with the next view.
        transactionFilterViewModel.events
            .onEach(::observeEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
