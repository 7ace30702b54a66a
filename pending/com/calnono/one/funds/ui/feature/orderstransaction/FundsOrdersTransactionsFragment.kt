/*
 * Shows a fund's orders and transactions as a list grouped by year, with date filters, paging,
 * item detail expansion and sharing. Dependencies are injected in onAttach, and onViewCreated then
 * binds the headers and list callbacks, sets up the top bar and starts collecting view model
 * flows. A shared view model scoped to the parent fragment tells this screen when filters are
 * applied, and the fragment's own view model then reloads. One-off events such as errors,
 * navigation and detail loading arrive on a separate event flow. List adapter delegates are
 * registered through the discreet-mode dispatcher, so the row delegate receives the current
 * discreet flag.
 */
package com.calnono.one.funds.ui.feature.orderstransaction

import accessibility.FundsAccessibilityIds
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.funds.domain.navigation.FundsNavigation
import com.calnono.one.funds.domain.tracker.FundsTrackerTag.Fund
import com.calnono.one.funds.domain.tracker.FundsTrackerTag.FundOrderTransaction
import com.calnono.one.funds.ui.R
import com.calnono.one.funds.ui.databinding.FragmentFundsOrdersTransactionsBinding
import com.calnono.one.funds.ui.feature.filter.FundsSharedViewModel
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.storage.product.DiscreetModeDispatcher
import com.calnono.one.strings.StringReplacement
import component.ComponentProvider
import app.date.formatCalendar
import extensions.getLabel
import app.common.view.popBackStackIfAdded
import extensions.toYear
import filtersheet.FundsFilterSheet
import funds.di.ZenviVelInjector
import launcher.IntentLauncher
import app.items2.ListItem
import app.resources5.LocalizedStrings as StringLoader
import mapper.buildShareIntent
import mapper.mapOrderTransactionItems
import fund.FundModel
import fund.FundTransactionFilterModel
import provider.FundActionProvider
import provider.FundsOrdersTransactionsFormatter
import provider.FundsOrdersTransactionsSectionProvider
import state.FundsOrdersTransactionsStateProvider
import tracker.TrackerManager
import ui.FundOrderTransactionAdapterDelegate
import ui.FundTransactionLoadingAdapterDelegate
import ui.FundTransactionSeparatorAdapterDelegate
import ui.FundTransactionYearAdapterDelegate
import app.viewmodel2.ViewModelFactory
import java.util.Calendar
import javax.inject.Inject

class FundsOrdersTransactionsFragment :
    Fragment(R.layout.fragment_funds_orders_transactions), FundsOrdersTransactionsFormatter {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var errorHandler: ErrorHandler
    @Inject
    lateinit var navigation: NavigationCommands
    @Inject
    lateinit var filterSheet: FundsFilterSheet
    @Inject
    lateinit var topBarManager: OneTopBarManager
    @Inject
    lateinit var stringLoader: StringLoader
    @Inject
    lateinit var timeManager: TimeManager
    @Inject
    lateinit var trackerManager: TrackerManager
    @Inject
    lateinit var intentLauncher: IntentLauncher
    @Inject
    lateinit var stateProvider: FundsOrdersTransactionsStateProvider
    @Inject
    lateinit var loadingManager: LoadingFragmentManager
    @Inject
    lateinit var formatter: FundsOrdersTransactionsFormatter
    @Inject
    lateinit var actionProvider: FundActionProvider
    @Inject
    lateinit var sectionProvider: FundsOrdersTransactionsSectionProvider
    @Inject
    lateinit var productDelegate: DiscreetModeDispatcher

    /**
     * The binding is used only from onViewCreated onward and inside collectors tied to
     * viewLifecycleOwner.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentFundsOrdersTransactionsBinding::class.java)

    /**
     * Created lazily on first access through viewModelFactory, so it must not be read before
     * onAttach has injected the factory.
     */
    private val viewModel by viewModels<FundsOrdersTransactionsViewModel> { viewModelFactory }

    /**
     * Scoped to the parent fragment, so this screen shares one instance with anything else that
     * uses the same owner and factory. requireParentFragment throws IllegalStateException if this
     * fragment is not hosted as a child fragment.
     */
    private val sharedViewModel by viewModels<FundsSharedViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Both headers receive this listener. FUND_FILTERS is handled here by tracking the event and
     * opening the filter sheet, and every other destination goes to the navigation commands.
     */
    private val navigationListener: (InternalNavigation) -> Unit = { internalNavigation ->
        when (internalNavigation) {
            FundsNavigation.FUND_FILTERS -> {
                trackerManager.trackEvent(
                    screenName = FundOrderTransaction.FUND_ORDER_TRANSACTION,
                    eventName = FundOrderTransaction.Event.FILTER
                )
                filterSheet.open()
            }

            else -> {
                navigation.goTo(internalNavigation)
            }
        }
    }

    /**
     * Injection must finish here, before any lazy viewModels delegate reads viewModelFactory. It
     * fails fast with an explanatory error if the application is not a ComponentProvider or its
     * component is not a ZenviVelInjector.
     */
    override fun onAttach(context: Context) {
        // The Android base call must come first, and injection follows before any view model
        // delegate is touched.
        super.onAttach(context)
        // Looks up the injector exposed by the application's component.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? ZenviVelInjector }
            ?: run {
                val simpleName = ZenviVelInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Fills every @Inject field of this fragment.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and top bar are bound before any flow is collected, so headers and list callbacks
        // already exist when the first state is rendered.
        trackScreen()
        bindViews()
        setupTopBar()
        observerState()
        observeEvents()
    }

    private fun bindViews() = with(binding) {
        expandedHeader.run {
            // The expanded and collapsed headers get different option sets but share the same
            // navigation listener.
            bindDecorator(sectionProvider.expandedOptions(), navigationListener)
            setLabel(stringLoader.getString(R.string.funds_get_your_money_label))
        }
        collapsedHeader.bindDecorator(sectionProvider.collapsedOptions(), navigationListener)
        transactionsView.run {
            setOnSeeMoreAction { viewModel.onSeeMore() }
            // When a filter chip is removed, the view model filter is refreshed, the chip is
            // cleared from the view, and then the view model is told which filter was removed.
            setOnFilterRemoved { filter ->
                viewModel.updateFilter()
                removeFilter()
                viewModel.onFilterRemoved(filter)
            }
        }
    }

    private fun observeEvents() {
        // Collection is tied to the view lifecycle, so events stop being handled once the view is
        // destroyed.
        viewModel.eventFlow.collectInLifeCycle(viewLifecycleOwner) { viewEvent ->
            when (viewEvent) {
                is FundsOrdersTransactionsViewModel.ViewEvent.FundError -> {
                    // A fund error renders the error state and reports its code and description to
                    // analytics. A global error renders the same state but is handed to the global
                    // error handler.
                    showErrorState()
                    trackError(viewEvent.code, viewEvent.description)
                }
                is FundsOrdersTransactionsViewModel.ViewEvent.GlobalError -> {
                    showErrorState()
                    errorHandler.handleError(this, viewEvent.error)
                }
                is FundsOrdersTransactionsViewModel.ViewEvent.NavigationOpened -> {
                    // Sharing is handled locally by building a share intent from the event data,
                    // and any other destination is delegated to navigation.
                    if (viewEvent.navigation == CoreNavigation.SHARE_SYSTEM) {
                        intentLauncher.launch(buildShareIntent(viewEvent.data, stringLoader, timeManager))
                    } else {
                        navigation.goTo(viewEvent.navigation)
                    }
                }
                is FundsOrdersTransactionsViewModel.ViewEvent.NoResults -> showEmptyState()
                is FundsOrdersTransactionsViewModel.ViewEvent.TransactionDetailData -> {
                    // The detail overlay is hidden before the row at itemPosition is replaced with
                    // the loaded transaction.
                    hideTransactionDetailLoading()
                    updateItem(viewEvent.itemPosition, viewEvent.fundTransaction)
                }
                is FundsOrdersTransactionsViewModel.ViewEvent.TransactionDetailLoading -> {
                    showTransactionDetailLoading()
                }
            }
        }
    }

    private fun observerState() {
        // On FiltersApplied, the filter is synced first and then orders are reloaded and
        // refreshed, so the reload uses the new filter.
        sharedViewModel.eventFlow.collectInLifeCycle(viewLifecycleOwner) { event ->
            when (event) {
                is FundsSharedViewModel.SharedEvent.FiltersApplied -> viewModel.run {
                    updateFilter()
                    reloadOrders()
                    refresh()
                }
            }
        }
        viewModel.fundFlow.collectInLifeCycle(viewLifecycleOwner) { status ->
            if (status is FundsOrdersTransactionsViewModel.FundUiState.FundData)
                bindFund(status.fund)
        }
        viewModel.transactionsFlow.collectInLifeCycle(viewLifecycleOwner) { state ->
            when (state) {
                is FundsOrdersTransactionsViewModel.TransactionsUiState.Empty -> {
                    // With an inactive filter, the empty view shows both a title and the generic
                    // subtitle. With an active filter, the title is null and the subtitle is the
                    // filters-empty text.
                    val filter = viewModel.getFilter()
                    bindFilter(filter)
                    binding.transactionsView.show(
                        title = if (!filter.isActive) stringLoader.getString(R.string.funds_empty_title) else null,
                        subtitle = if (filter.isActive) stringLoader.getString(R.string.funds_filters_empty_subtitle)
                        else stringLoader.getString(R.string.funds_empty_subtitle),
                        accessibilityIdentifier = FundsAccessibilityIds.OrdersTransactions.EmptySubtitle.id.toString()
                    )
                }

                is FundsOrdersTransactionsViewModel.TransactionsUiState.Loading -> {
                    binding.transactionsView.showLoading(
                        title = stringLoader.getString(R.string.funds_loading_title),
                        subtitle = stringLoader.getString(R.string.funds_loading_subtitle),
                        loadingText = stringLoader.getString(R.string.funds_loading_title),
                        accessibilityIdentifier = FundsAccessibilityIds.OrdersTransactions.Loading.id.toString()
                    )
                }

                is FundsOrdersTransactionsViewModel.TransactionsUiState.LoadingMore -> {
                    binding.transactionsView.showLoadingMore(
                        accessibilityIdentifier = FundsAccessibilityIds.OrdersTransactions.LoadingMore.id.toString()
                    )
                }

                is FundsOrdersTransactionsViewModel.TransactionsUiState.Transactions -> {
                    // Filter text is rebound on each list update, and bindFilter leaves it
                    // unchanged when no filter is active.
                    bindFilter(viewModel.getFilter())
                    binding.transactionsView.run {
                        setItems(
                            viewModel.getExpandedSet(),
                            mutableListOf<ListItem>().apply {
                                // Transactions are grouped by year, each group headed by a year item
                                val years = state.transactions
                                    .groupBy { it.executionDate.toYear() }
                                    .entries
                                // Each group adds a separator (except before the first), a year
                                // header, a separator and then its rows. Separator ids are the
                                // list size plus one at insertion. With a first group of 3 rows,
                                // the ids are "2", then "6" and "8" around the second year header.
                                years.forEachIndexed { index, year ->
                                    if (index != 0) add(
                                        ListItem.FundTransactionSeparatorItem(
                                            (size + 1).toString()
                                        )
                                    )
                                    // The header date comes from the group's first transaction,
                                    // which shares its year with the rest of the group.
                                    add(ListItem.FundTransactionYearItem(year.value.first().executionDate))
                                    add(
                                        ListItem.FundTransactionSeparatorItem(
                                            (size + 1).toString()
                                        )
                                    )
                                    addAll(
                                        mapOrderTransactionItems(
                                            items = year.value,
                                            transactionActions = viewModel.navigationOptions
                                                .map { option ->
                                                    with(actionProvider) { option.toTransactionAction() }
                                                },
                                            accessibilityIdentifier = FundsAccessibilityIds.OrdersTransactionsList.Item.id.toString(),
                                            isLastItem = index == years.size - 1
                                        )
                                    )
                                }
                            })
                    }
                }

                else -> Unit
            }
        }
        // Each discreet-mode emission is handed to the dispatcher together with
        // addAdapterDelegates, which builds the row delegate with that discreetMode flag.
        viewModel.discreetFlow.collectInLifeCycle(viewLifecycleOwner) { isDiscreet ->
            productDelegate.dispatch(isDiscreet, ::addAdapterDelegates)
        }
    }

    private fun bindFund(fund: FundModel) {
        binding.run {
            // Both headers show the alias, so the name stays the same whichever header is visible.
            expandedHeader.setAlias(fund.alias)
            collapsedHeader.setAlias(fund.alias)
        }
    }

    private fun bindFilter(filter: FundTransactionFilterModel?) {
        // A null or inactive filter returns early and does not clear filter text that was set
        // earlier.
        if (filter == null || !filter.isActive) return
        // Either end of the date range may be null, and null is then passed into the formatted
        // strings.
        val dateFilter = filter.dateFilter
        binding.transactionsView.setFilterText(
            dateTitle = stringLoader.formatString(
                R.string.funds_orders_transactions_filter_date_title,
                dateFilter.from?.formatDate(),
                dateFilter.to?.formatDate()
            ),
            dateValue = stringLoader.formatString(
                R.string.funds_orders_transactions_filter_date_value,
                dateFilter.from?.getLabel(stringLoader, timeManager),
                dateFilter.to?.getLabel(stringLoader, timeManager)
            )
        )
    }

    /**
     * Formats the calendar as DD7MM7YYYY through the time manager and wraps the result as a date
     * replacement for the filter title.
     */
    private fun Calendar.formatDate() = StringReplacement.forDate().withText(
        timeManager.formatCalendar(
            this,
            TimeManager.TimeFormat.DD7MM7YYYY,
            stringLoader
        )
    )

    private fun setupTopBar() = with(topBarManager) {
        // The shared top bar is reset before it is configured, and if toolbar is null the whole
        // configuration is skipped.
        reset()
        toolbar?.apply {
            setTitle(stringLoader.getString(R.string.funds_title))
            setAccessibilityTitle(stringLoader.getString(R.string.funds_title))
            setCloseButtonVisible()
            // this@with targets the top bar manager, because the receiver inside apply is the
            // toolbar. Closing tracks BACK and then pops this fragment if it is added.
            this@with.setClosableMode(this@FundsOrdersTransactionsFragment) {
                trackerManager.trackEvent(
                    screenName = FundOrderTransaction.FUND_ORDER_TRANSACTION,
                    eventName = FundOrderTransaction.Event.BACK
                )
                popBackStackIfAdded()
            }
            setOnDrawerClickListener {
                trackerManager.trackEvent(
                    screenName = FundOrderTransaction.FUND_ORDER_TRANSACTION,
                    eventName = FundOrderTransaction.Event.PRIVATE_MENU
                )
                // Opening the drawer goes through the top bar manager after the PRIVATE_MENU event
                // is tracked.
                this@with.openTellaNex()
            }
            setHelpButtonVisible(false)
            setSearchVisible(false)
            setInfoIconVisible(false)
            setMenuContentDescription(stringLoader.getString(R.string.accessibility_private_menu))
            focusPrimaryTitleForAccessibility()
        }
    }

    private fun addAdapterDelegates(discreetMode: Boolean) {
        binding.transactionsView.run {
            // Four delegates are registered: separator, year header, transaction row and loading
            // row. The row delegate receives the discreetMode flag.
            addAdapterDelegate(FundTransactionSeparatorAdapterDelegate())
            addAdapterDelegate(FundTransactionYearAdapterDelegate())
            addAdapterDelegate(FundOrderTransactionAdapterDelegate(
                stringLoader = stringLoader,
                onShareTransactionClick = { item, position ->
                    trackerManager.trackEvent(
                        FundOrderTransaction.FUND_ORDER_TRANSACTION.screenName,
                        FundOrderTransaction.Event.SHARE_TRANSACTION.eventName
                    )
                    viewModel.onShareTransactionClick(item, position)
                },
                onTransactionDetailClick = { position, item ->
                    if (item.isExpandedUnits()) {
                        // The detail event is tracked only when the item reports isExpandedUnits.
                        // The view model is notified either way. This callback takes (position,
                        // item), while the share callback takes (item, position).
                        trackerManager.trackEvent(
                            FundOrderTransaction.FUND_ORDER_TRANSACTION.screenName,
                            FundOrderTransaction.Event.ORDER_TRANSACTION_DETAIL.eventName
                        )
                    }
                    viewModel.onTransactionDetailClick(position, item)
                },
                stateProvider = stateProvider,
                formatter = formatter,
                timeManager = timeManager,
                discreetMode = discreetMode
            ))
            // The loading row delegate is created with a null argument.
            addAdapterDelegate(FundTransactionLoadingAdapterDelegate(null))
        }
    }

    private fun showEmptyState() {
        bindFilter(viewModel.getFilter())
        // Uses the filters-empty subtitle with no title whether or not a filter is active, unlike
        // the Empty state handled in observerState.
        binding.transactionsView.show(
            subtitle = stringLoader.getString(R.string.funds_filters_empty_subtitle),
            accessibilityIdentifier = FundsAccessibilityIds.OrdersTransactions.EmptySubtitle.id.toString()
        )
    }

    private fun showErrorState() {
        bindFilter(viewModel.getFilter())
        // The error view reuses the empty-subtitle accessibility id with the error subtitle text.
        binding.transactionsView.show(
            subtitle = stringLoader.getString(R.string.funds_error_subtitle),
            accessibilityIdentifier = FundsAccessibilityIds.OrdersTransactions.EmptySubtitle.id.toString()
        )
    }

    private fun showTransactionDetailLoading() {
        // Covers this fragment with a loading overlay at 0.8 alpha, and cancelling it runs the
        // same hide path as a detail result.
        loadingManager.showLoading(
            targetFragment = this,
            alpha = 0.8f,
            onCancel = ::hideTransactionDetailLoading
        )
    }

    private fun hideTransactionDetailLoading() {
        loadingManager.hideLoading(targetFragment = this)
    }

    private fun trackError(code: String?, description: String?) {
        // A null code or description is sent as an empty string under the "_code" and
        // "_description" keys.
        val params = mapOf(
            CODE to code.orEmpty(),
            DESCRIPTION to description.orEmpty()
        )
        trackerManager.trackEventWithParams(
            screenName = Fund.FUND,
            eventName = Fund.Event.ERROR,
            trackParams = params
        )
    }

    private fun trackScreen() {
        trackerManager.trackScreen(screenName = FundOrderTransaction.FUND_ORDER_TRANSACTION)
    }

    private fun updateItem(position: Int, fundTransaction: ListItem.FundTransactionItem) {
        // Replaces the list item at the given position with the updated transaction.
        binding.transactionsView.updateItem(position, fundTransaction)
    }

    /**
     * Parameter keys for error tracking.
     */
    private companion object {
        const val CODE = "_code"
        const val DESCRIPTION = "_description"
    }
}
