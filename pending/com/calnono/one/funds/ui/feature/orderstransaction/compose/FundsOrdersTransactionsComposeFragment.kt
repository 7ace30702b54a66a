/*
 * Shows a fund's orders and transactions as a Compose screen, feeding the view model's state into
 * FundsOrdersTransactionsView and reacting to its one-off events. Dependencies are injected in
 * onAttach from the application's component. onViewCreated then logs the screen, sets up the top
 * bar and starts two view-lifecycle collectors: one for view model events (errors, error tracking,
 * the loading overlay) and one for filter updates from the parent-scoped shared view model. User
 * actions from the view go through small handlers that log analytics and then share, open the
 * filter, call the navigator or call the view model.
 */
package com.calnono.one.funds.ui.feature.orderstransaction.compose

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.funds.domain.navigation.FundsNavigation
import com.calnono.one.funds.domain.tracker.FundsTrackerTag
import com.calnono.one.funds.ui.feature.filter.FundsSharedViewModel
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.storage.product.DiscreetModeController
import com.calnono.one.funds.ui.feature.orderstransaction.compose.FundsOrdersTransactionsComposeViewModel.FundsOrdersTransactionsEvent.FundError
import com.calnono.one.funds.ui.feature.orderstransaction.compose.FundsOrdersTransactionsComposeViewModel.FundsOrdersTransactionsEvent.GlobalErrorEvent
import com.calnono.one.funds.ui.feature.orderstransaction.compose.FundsOrdersTransactionsComposeViewModel.FundsOrdersTransactionsEvent.TransactionDetailLoadingEvent
import com.calnono.one.funds.ui.feature.orderstransaction.compose.FundsOrdersTransactionsComposeViewModel.FundsOrdersTransactionsState
import component.ComponentProvider
import app.common.view.isFontScalingEnabledComposable
import app.common.view.popBackStackIfAdded
import injection.config.ProductFlags
import funds.navigation.FundsNavigator
import funds.di.ZenviVelInjector
import javax.inject.Inject
import kotlinx.coroutines.launch
import listitem.ListItemCompose.OrderAndTransactionItemCompose
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import fund.presentation.FundPresenter
import fund.presentation.ShareNavigationOptions
import com.dorrebex.android.actions.SharedDataInterface
import bradaren.buildExtendedShareText
import share.ShareableManager
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

/**
 * Implements FundPresenter itself, but the view is given the injected formatter as its presenter.
 */
class FundsOrdersTransactionsComposeFragment :
    ComposeFragment(),
    FundPresenter {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var navigator: GlobalNavigator

    @Inject
    lateinit var filterDialog: FundsNavigator

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var resourceManager: LocalizedStrings

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var eventDispatcher: ShareableManager

    @Inject
    lateinit var dataSource: ProductFlags

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var formatter: FundPresenter

    @Inject
    lateinit var preferences: ShareNavigationOptions

    @Inject
    lateinit var sessionInfo: SharedDataInterface

    @Inject
    lateinit var productStorage: DiscreetModeController

    /**
     * Scoped to this fragment. The lateinit factory must already be injected when this is first
     * read, which onAttach ensures.
     */
    private val viewModel: FundsOrdersTransactionsComposeViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the parent fragment, so it is the same instance other children of that parent get.
     * requireParentFragment throws if this fragment has no parent.
     */
    private val sharedViewModel: FundsSharedViewModel by viewModels(
        { requireParentFragment() }
    ) { viewModelFactory }

    /**
     * Sends a navigation request to one of three targets. SHARE_SYSTEM acts only when the item is
     * an OrderAndTransactionItemCompose; any other item does nothing and is not tracked. Every
     * other value, including null, goes to navigator.goTo unchanged.
     */
    private val navigationHandler: (InternalNavigation?, Any?) -> Unit = { navigation, item ->
        when (navigation) {
            CoreNavigation.SHARE_SYSTEM ->
                (item as? OrderAndTransactionItemCompose)?.let { model ->
                    trackEvent(FundsTrackerTag.FundOrderTransaction.Event.SHARE_TRANSACTION)
                    // The share text is built from the item, localized strings and the time
                    // manager, then handed to the share manager.
                    eventDispatcher.share(
                        buildExtendedShareText(
                            model,
                            resourceManager,
                            timeManager
                        )
                    )
                }
            FundsNavigation.FUND_FILTERS -> {
                trackEvent(FundsTrackerTag.FundOrderTransaction.Event.FILTER)
                filterDialog.openTransactionFilter()
            }
            else -> navigator.goTo(navigation)
        }
    }

    /**
     * Injection happens here, before onViewCreated and before any viewModels delegate reads the
     * factory.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the funds injector among the components exposed by the application
        (
            sequenceOf(requireContext().applicationContext)
                .mapNotNull { (it as? ComponentProvider<*>)?.provideComponent() }
                .filterIsInstance<ZenviVelInjector>()
                .firstOrNull()
                ?: error(
                    buildString {
                        append("Unable to find bindings for ")
                        append(ZenviVelInjector::class.java.simpleName)
                        append(" in the ApplicationComponent. ")
                        append("If you're using a dagger.Subcomponent, you probably need ")
                        append("`scopedBindings<")
                        append(ZenviVelInjector::class.java.simpleName)
                        append(">()`.")
                    }
                )
            ).inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The screen is logged first, then the top bar is set up, then both collectors start; each
        // collector runs in the view lifecycle scope and is cancelled when the view is destroyed.
        trackScreen()
        setupTopBar()
        observerState()
        observeEvent()
    }

    @Composable
    override fun UI(model: FlameTheme) {
        // The state is collected with the lifecycle, so it recomposes only while the view
        // lifecycle is active.
        val state by viewModel.state.collectAsStateWithLifecycle()
        FundsOrdersTransactionsView(
            flameTheme = model,
            state = state,
            timeManager = timeManager,
            resourceManager = resourceManager,
            fundPresenter = formatter,
            navigationPreferences = preferences,
            onNavigationAction = navigationHandler,
            onClearFilter = ::handleClearFilter,
            onOptionClicked = { index, item ->
                handleOptionSelected(state = state, index = index, item = item)
            },
            onOrderTransactionClicked = { isTransaction, index, item ->
                handleOrderSelected(
                    isTransaction = isTransaction,
                    index = index,
                    item = item
                )
            },
            onRetry = ::handleRetry,
            isFontScalingEnabled = isFontScalingEnabledComposable()
        ).Content()
    }

    private fun observeEvent() {
        // flowWithLifecycle stops collecting when the view drops below STARTED and starts again
        // when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event ->
                    when (event) {
                        is GlobalErrorEvent -> errorHandler.handleError(
                            view = this@FundsOrdersTransactionsComposeFragment,
                            error = event.error
                        )
                        is FundError -> trackError(event.errorCode, event.errorDescription)
                        is TransactionDetailLoadingEvent -> {
                            // The view model switches the detail loading overlay on and off
                            // through this event, which shows a translucent loader or removes it.
                            if (event.isLoading) {
                                showTransactionDetailLoading()
                            } else {
                                hideTransactionDetailLoading()
                            }
                        }
                    }
                }
        }
    }

    private fun observerState() {
        viewLifecycleOwner
            .lifecycleScope
            .launch {
                // Listens to the shared view model, so a filter applied elsewhere under the same
                // parent reaches this screen.
                sharedViewModel
                    .eventFlow
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { event ->
                        when (event) {
                            is FundsSharedViewModel.Event.UpdateFilter -> {
                                // The filter update is reported before the reload, so the reload
                                // comes after the view model has handled the new filter.
                                viewModel.onFilterUpdated()
                                viewModel.loadTransactions()
                            }
                        }
                    }
            }
    }

    /**
     * setDrawerMenuMode may return null; then none of the settings below apply.
     */
    private fun setupTopBar() =
        topBarManager
            .setDrawerMenuMode()
            ?.apply {
                setTitle(resourceManager.getString(ResourceIds2.ordersTransactionsTitle))
                focusPrimaryTitleForAccessibility()
                // The same title string is used for the visible title and the accessibility title.
                setAccessibilityTitle(resourceManager.getString(ResourceIds2.ordersTransactionsTitle))
                topBarManager.setBackAction(
                    fragment = this@FundsOrdersTransactionsComposeFragment,
                    onClick = ::onBackClick
                )
                setOnDrawerClickListener(::onDrawerClick)
                setOnSearchClickListener(::onSearchClick)
                setInfoIconVisible(false)
                setHelpButtonVisible(false)
                setMenuContentDescription(resourceManager.getString(ResourceIds2.menuContentDescription))
            }

    private fun onBackClick() {
        trackEvent(event = FundsTrackerTag.FundOrderTransaction.Event.BACK)
        // Pops only if the fragment is still added, so a late click after removal does not pop.
        popBackStackIfAdded()
    }

    private fun onDrawerClick(view: View) {
        trackEvent(event = FundsTrackerTag.FundOrderTransaction.Event.PRIVATE_MENU)
        // Opening the drawer only logs the event and resets the top bar manager.
        topBarManager.reset()
    }

    private fun onSearchClick(view: View) {
        trackEvent(event = FundsTrackerTag.FundOrderTransaction.Event.SEARCH)
        navigator.goTo(CoreNavigation.GLOBAL_SEARCH)
    }

    private fun showTransactionDetailLoading() {
        // The loader is drawn at 80% opacity. If the user cancels it, it is hidden through the
        // same path as a hide event.
        loadingManager.showTransactionLoading(
            fragment = this@FundsOrdersTransactionsComposeFragment,
            alpha = 0.8f,
            onLoadingCancelled = { hideTransactionDetailLoading() }
        )
    }

    private fun hideTransactionDetailLoading() =
        loadingManager.hideLoading(this@FundsOrdersTransactionsComposeFragment)

    private fun handleOptionSelected(
        state: FundsOrdersTransactionsState,
        index: Int,
        item: OrderAndTransactionItemCompose
    ) {
        // Does nothing when options is null. Otherwise the option at index gives the navigation,
        // and the handler runs with the clicked item. Example: an option whose navigation is
        // SHARE_SYSTEM shares that item's text, and FUND_FILTERS opens the transaction filter.
        state.options
            ?.get(index)
            ?.also { navigationOption ->
                navigationHandler(navigationOption.navigation, item)
            }
    }

    private fun handleOrderSelected(
        isTransaction: Boolean,
        index: Int,
        item: OrderAndTransactionItemCompose
    ) {
        // Only transactions open a detail: they are tracked and the item's id goes to the view
        // model, which may then emit the loading event. Orders do nothing here.
        when {
            isTransaction -> {
                trackEvent(event = FundsTrackerTag.FundOrderTransaction.Event.ORDER_TRANSACTION_DETAIL)
                viewModel.onOrderClick(item.id)
            }
        }
    }

    private fun handleRetry() {
        // Retrying is left entirely to the view model.
        viewModel.retry()
    }

    private fun handleClearFilter() {
        // The tap is logged before the view model clears the filters.
        trackEvent(FundsTrackerTag.FundOrderTransaction.Event.CLEAR_FILTER)
        viewModel.clearFilters()
    }

    private fun trackScreen() {
        tracker.trackScreen(FundsTrackerTag.FundOrderTransaction.FUND_ORDER_TRANSACTION.screenName)
    }

    /**
     * Every event in this fragment is logged under the order-transaction screen name, with the
     * event's own name.
     */
    private fun trackEvent(event: FundsTrackerTag.FundOrderTransaction.Event) {
        tracker.trackEvent(
            screenName = FundsTrackerTag.FundOrderTransaction.FUND_ORDER_TRANSACTION.screenName,
            eventName = event.eventName
        )
    }

    private fun trackError(
        errorCode: String?,
        errorDescription: String?
    ) {
        // Null values become empty strings, so both keys are always present. Example: code "500"
        // with a null description gives _code "500" and _description "".
        val params = mapOf(
            "_code" to (errorCode ?: ""),
            "_description" to (errorDescription ?: "")
        )
        // Errors are logged under the fund screen and its ERROR event, not under this fragment's
        // screen name.
        tracker.trackEventWithParams(
            screenName = FundsTrackerTag.Fund.FUND.screenName,
            eventName = FundsTrackerTag.Fund.Event.ERROR.eventName,
            properties = params
        )
    }
}
