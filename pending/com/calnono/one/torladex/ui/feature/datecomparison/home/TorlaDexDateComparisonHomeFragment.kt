/*
 * Shows a Compose screen that compares two date ranges, loading its data through a fragment-scoped
 * view model and rendering it as a single lazy list. Dependencies come from the application
 * component in onAttach, and onViewCreated sets up the toolbar and starts event observation before
 * it asks the view model to load. Ranges picked in a MaterialDatePicker are passed to the view
 * model. Once both ranges are set, they are stored in a config view model owned by the parent
 * fragment. A back press clears that stored config unless it holds a complete comparison with no
 * name.
 */
package com.calnono.one.torladex.ui.feature.datecomparison.home

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.util.Pair
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.lifecycle.BackPressHandler
import colors.ColorPalette
import com.google.android.material.datepicker.MaterialDatePicker
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.ContextualisedSearchData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.type.globalsearch.ContextualisedSearchScreenType
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.torladex.ui.feature.datecomparison.config.TorlaDexDateComparisonConfigViewModel
import com.calnono.one.torladex.ui.feature.datecomparison.home.TorlaDexDateComparisonHomeViewModel.CategoriesState
import com.calnono.one.torladex.ui.feature.datecomparison.home.TorlaDexDateComparisonHomeViewModel.DateRange
import com.calnono.one.torladex.ui.feature.datecomparison.home.TorlaDexDateComparisonHomeViewModel.Event
import com.calnono.one.torladex.ui.feature.datecomparison.home.TorlaDexDateComparisonHomeViewModel.ManagerAggregationsState
import com.calnono.one.torladex.ui.feature.datecomparison.home.component.addSpacerItem
import com.calnono.one.torladex.ui.feature.datecomparison.home.component.categoriesItems
import com.calnono.one.torladex.ui.feature.datecomparison.home.component.dateRangeSelectorItem
import com.calnono.one.torladex.ui.feature.datecomparison.home.component.expensesComparatorItem
import com.calnono.one.torladex.ui.feature.datecomparison.home.component.incomesComparatorItem
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import sysafen.DateRangeModel
import sysafen.TorlaDexDateRangesModel as TorlaDexDateRanges
import datepicker.createDateRangePicker
import component.ComponentProvider
import app.common.view.isAccessibilityEnabledComposable
import app.common.view.popBackStackIfAdded
import app.viewmodel2.ViewModelFactory
import torladex.state.TorlaDexFilterState
import app.feature.common.DateFormatter
import torladex.di.TorlaDexInjector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import deeplink.torladex.TorlaDexNavigator2
import app.resources5.LocalizedStrings
import resources.ResourceIds
import com.dorrebex.android.actions.SharedDataInterface
import theme.FlameTheme
import java.util.Date
import javax.inject.Inject

class TorlaDexDateComparisonHomeFragment : ComposeFragment(), BackPressHandler {

    @Inject
    lateinit var globalNavigator: GlobalNavigator

    @Inject
    lateinit var torlaDexNavigator: TorlaDexNavigator2

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var sharedData: SharedDataInterface

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var trackerDelegate: TorlaDexComparisonHomeTrackerDelegate

    /**
     * Scoped to this fragment, so its state is dropped when the fragment is destroyed.
     */
    private val viewModel: TorlaDexDateComparisonHomeViewModel by viewModels {
        viewModelFactory
    }
    /**
     * Owned by the parent fragment, so stored ranges outlive this fragment and are shared with
     * anything else that requests this view model from the same parent.
     */
    private val configViewModel: TorlaDexDateComparisonConfigViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )
    /**
     * Activity-scoped; here it is read only to forward the page metric to the tracker.
     */
    private val globalUserPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }

    companion object {
        /**
         * isScrolled is derived by comparing the first visible list index against this value.
         */
        private const val FIRST_ITEM_INDEX = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the feature injector exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is TorlaDexInjector } as? TorlaDexInjector
            ?: throw IllegalStateException(
                "Unable to find bindings for ${TorlaDexInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${TorlaDexInjector::class.java.simpleName}>()`."
            )
        // The sequence holds only the application context, so the lookup yields its component when
        // that component is a TorlaDexInjector and throws otherwise. Injection must finish here,
        // before onViewCreated touches the lateinit fields, or those reads fail.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        observeEvents()
        // Event collection is already launched when loading starts.
        viewModel.loadData()
        attachObservers()
        trackerDelegate.trackScreenView()
    }

    // The stored config is kept only for a complete comparison without a name
    override fun handlesBackPress(): Boolean {
        val dateRanges = viewModel.dateRanges.value
        return if (dateRanges?.firstDateRange != null &&
            dateRanges.secondDateRange != null &&
            dateRanges.name == null
        ) {
            // Both branches return false, so the back press is never consumed here. The branches
            // differ only in whether the stored config is cleared.
            false
        } else {
            configViewModel.clearConfig()
            false
        }
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Each flow is collected only while the lifecycle is active, and every new value
        // recomposes the list.
        val dateRanges by viewModel.dateRanges.collectAsStateWithLifecycle()
        val incomeAggregationsState by viewModel.incomeAggregationsState.collectAsStateWithLifecycle()
        val expenseAggregationsState by viewModel.expenseAggregationsState.collectAsStateWithLifecycle()
        val categoriesState by viewModel.categoriesState.collectAsStateWithLifecycle()
        val isAccessibilityEnabled = isAccessibilityEnabledComposable()

        val lazyListState = rememberLazyListState()
        // derivedStateOf makes this recompose only when the boolean flips, not on every scroll
        // step. For example, index 0 gives false and index 3 gives true.
        val isScrolled by remember {
            derivedStateOf {
                lazyListState.firstVisibleItemIndex != FIRST_ITEM_INDEX
            }
        }

        Column {
            LazyColumn(
                modifier = Modifier.background(ColorPalette().background),
                state = lazyListState,
            ) {
                addItems(
                    isAccessibilityEnabled,
                    isScrolled,
                    dateRanges,
                    categoriesState,
                    incomeAggregationsState,
                    expenseAggregationsState
                )
            }
        }
    }

    /**
     * The range selector is always added. The comparators and categories appear when either
     * aggregation list has items. For example, 0 incomes and 2 expenses still shows both
     * comparators, while two empty lists show only a spacer.
     */
    private fun LazyListScope.addItems(
        isAccessibilityEnabled: Boolean,
        isScrolled: Boolean,
        dateRanges: TorlaDexDateRanges?,
        categories: CategoriesState,
        incomeAggregationsState: ManagerAggregationsState,
        expenseAggregationsState: ManagerAggregationsState
    ) {
        dateRangeSelectorItem(
            dateRanges,
            onDateRangeOneClick = dateRangeClick(DateRange.FIRST),
            onDateRangeTwoClick = dateRangeClick(DateRange.SECOND),
            dateFormatter = dateFormatter,
            isAccessibilityEnabled = isAccessibilityEnabled,
            isScrolled = isScrolled
        )
        val incomesItems = incomeAggregationsState.items
        val expensesItems = expenseAggregationsState.items
        if (incomesItems.isNotEmpty() || expensesItems.isNotEmpty()) {
            incomesComparatorItem(
                incomesItems,
                expensesItems,
                currency = sharedData.getCurrencyModel()
            )
            expensesComparatorItem(
                incomesItems,
                expensesItems,
                currency = sharedData.getCurrencyModel()
            )
            // Category taps go straight to the view model, while retry passes through onTryAgain
            // so the click is also tracked.
            categoriesItems(
                categories,
                onCategoryClick = viewModel::onCategoryClick,
                onCategoryDetailClick = viewModel::onCategoryDetailClick,
                onTryAgain = ::onTryAgain
            )
        } else {
            addSpacerItem()
        }
    }

    private fun onTryAgain() {
        viewModel.onTryAgain()
        trackerDelegate.trackTryAgainClick()
    }

    private fun filterState(): TorlaDexFilterState? = viewModel.filterState

    /**
     * Returns a lambda, so the picker opens only when the selector is clicked, not while the list
     * is being built.
     */
    private fun dateRangeClick(rangeType: DateRange) = { openDatePicker(rangeType) }

    private fun attachPositiveListener(
        picker: MaterialDatePicker<Pair<Long, Long>>,
        rangeType: DateRange
    ) {
        // Only the positive button updates the ranges; cancelling or dismissing the picker leaves
        // them as they were.
        picker.addOnPositiveButtonClickListener { selection ->
            onDateRangeSelected(rangeType, selection)
        }
    }

    private fun onDateRangeSelected(
        rangeType: DateRange,
        selection: Pair<Long, Long>,
    ) {
        // The picker's pair holds the start and end of the selection as epoch milliseconds, and
        // each is wrapped directly in a Date.
        val dateRange = selection.let {
            DateRangeModel(fromDate = Date(it.first), toDate = Date(it.second))
        }
        when (rangeType) {
            DateRange.FIRST -> viewModel.setFirstCustomDateRange(dateRange)
            DateRange.SECOND -> viewModel.setSecondCustomDateRange(dateRange)
        }
        // Called after every pick, but it only stores once both ranges exist, so choosing just the
        // first range saves nothing.
        saveDateRanges()
    }

    private fun attachObservers() {
        globalUserPrefsViewModel
            .observeGlobalUserPrefs()
            .onEach {
                // The metric is forwarded only when the prefs, their domain type and its metric
                // are all non-null; otherwise the emission is ignored.
                it?.prinoMexDomainType?.metric?.let { metric ->
                    trackerDelegate.setPageType(metric)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun openDatePicker(rangeType: DateRange) {
        // A null filter state leaves the picker without a minimum-date constraint.
        val constraintsMinDate = filterState()?.fromDateOrDefault?.time
        // Holds the current date ranges, which the picker builder receives to set its initial
        // selection.
        val initialManagerAggregations = viewModel.dateRanges.value
        val dialogTitle = when (rangeType) {
            DateRange.FIRST -> ResourceIds.firstRangePickerTitle
            DateRange.SECOND -> ResourceIds.secondRangePickerTitle
        }
        val dateRangePicker = createDateRangePicker(
            rangeType,
            constraintsMinDate,
            initialManagerAggregations,
            dialogTitle
        )
        attachPositiveListener(dateRangePicker, rangeType)
        // Shown through the parent fragment manager, so the dialog belongs to the parent rather
        // than this fragment.
        dateRangePicker.show(parentFragmentManager, "DATE_PICKER")
    }

    private fun observeEvents() {
        // Launched in the fragment's lifecycle scope. flowWithLifecycle runs upstream collection,
        // including renderEvents, only while the fragment is at least STARTED.
        lifecycleScope.launch {
            viewModel.events
                .onEach { event ->
                    renderEvents(event)
                }
                .flowWithLifecycle(lifecycle)
                .collect()
        }
    }

    private fun renderEvents(event: Event) {
        // ServiceError is the only case handled. Its generic error dialog pops this fragment off
        // the back stack from its callback, and only if the fragment is still added.
        when (event) {
            is Event.ServiceError ->
                errorHandler.showGenericError(this) {
                    popBackStackIfAdded()
                }
        }
    }

    private fun setupToolbar() {
        val manager = topBarManager
        // If drawer mode returns null, the title, listeners and accessibility focus are all
        // skipped.
        manager.setDrawerMenuMode()?.apply {
            setTitle(localizedStrings.getString(ResourceIds.dateComparisonTitle))
            setOnSearchClickListener { openGlobalSearch() }
            setOnDrawerClickListener { manager.reset() }
            focusPrimaryTitleForAccessibility()
        }
        // The toolbar back action goes through the feature navigator, not through
        // handlesBackPress, so it does not clear the stored config.
        manager.setBackAction(this) {
            goBack()
        }
    }

    private fun openGlobalSearch() {
        // Global search opens with the financial health context.
        globalNavigator.goTo(
            CoreNavigation.GLOBAL_SEARCH,
            ContextualisedSearchData(ContextualisedSearchScreenType.FINANCIAL_HEALTH)
        )
    }

    private fun goBack() {
        torlaDexNavigator.popBackStack()
    }

    private fun saveDateRanges() {
        // Each guard returns early, so the comparison is stored only when the ranges object and
        // both of its ranges are non-null.
        val dateRanges = viewModel.dateRanges.value ?: return
        dateRanges.firstDateRange ?: return
        dateRanges.secondDateRange ?: return
        configViewModel.storeDateRangesComparison(dateRanges, false)
    }
}
