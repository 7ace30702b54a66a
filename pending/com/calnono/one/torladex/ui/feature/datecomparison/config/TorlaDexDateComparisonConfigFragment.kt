/*
 * A Compose screen for configuring a date comparison. It shows a custom range selector and a list
 * of popular date ranges, all read from a view model owned by the parent fragment, and sends the
 * user's choices back to it. Custom ranges come from a Material date range picker; confirming
 * turns the picked millisecond pair into a DateRangeModel and passes it to the first or second
 * custom-range setter. Injection runs in onAttach, so the injected fields and view models are
 * ready before onViewCreated sets up the top bar, event collection, the popular-dates refresh and
 * analytics. A DateRangeStored event navigates to comparison home, and back press clears the
 * config.
 */
package com.calnono.one.torladex.ui.feature.datecomparison.config

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.util.Pair
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import component.ComponentProvider
import app.torladex.datecomparison.FrequentsDatesItem
import app.torladex.datecomparison.createDateRangePicker
import app.torladex.datecomparison.toFrequentsDatesItemList
import app.feature.common.DateFormatter
import app.resources5.LocalizedStrings
import app.resources.ResourceIds
import app.ui.lifecycle.BackPressHandler
import app.ui.popular.addCustomDateRangeSelectorItem
import app.ui.popular.addLoadingItem
import app.ui.popular.addPopularDateItems
import app.ui.popular.addPopularDatesItems
import app.viewmodel2.ViewModelFactory
import com.google.android.material.datepicker.MaterialDatePicker
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.ContextualisedSearchData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.type.globalsearch.ContextualisedSearchScreenType
import com.calnono.one.torladex.ui.feature.datecomparison.config.TorlaDexDateComparisonConfigViewModel.Event
import com.calnono.one.torladex.ui.feature.datecomparison.config.TorlaDexDateComparisonConfigViewModel.PopularDatesState
import com.calnono.one.torladex.ui.feature.datecomparison.home.TorlaDexDateComparisonHomeViewModel.DateRange
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import deeplink.torladex.TorlaDexNavigator
import torladex.di.TorlaDexInjector
import sysafen.DateRangeModel
import sysafen.TorlaDexDateRangesModel as TorlaDexDateRanges
import torladex.state.TorlaDexFilterState
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import theme.FlameTheme
import java.util.Date

class TorlaDexDateComparisonConfigFragment : ComposeFragment(), BackPressHandler {

    @Inject
    lateinit var navigator: GlobalNavigator

    @Inject
    lateinit var dataMapper: DateFormatter

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var eventHandler: TorlaDexNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var analytics: TorlaDexComparisonConfigTrackerDelegate

    /**
     * Owned by the parent fragment, so sibling fragments under the same parent see the same
     * instance. requireParentFragment throws if this fragment has no parent.
     */
    private val configViewModel: TorlaDexDateComparisonConfigViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )
    /**
     * Activity-scoped, so this instance outlives the fragment and is shared across the activity.
     */
    private val userPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }
    /**
     * Returns a lambda, so the default date, the current config and the title are read at click
     * time, not when the list is built. The time is the "to" date of the shared filter state, or
     * null when there is no shared data.
     */
    private fun DateRange.createPickerAction(): () -> Unit = {
        val time = selectedDates?.getToDateOrDefault()?.time
        val maxDate = configViewModel.configStateFlow.value
        val title = when (this) {
            DateRange.FIRST -> ResourceIds.pfm_suc_select_period_for_analysis
            DateRange.SECOND -> ResourceIds.pfm_suc_select_period_to_compare
        }
        with(createDateRangePicker(this, time, maxDate, title)) {
            // The confirm listener is attached before showing, so the choice is routed to the
            // matching FIRST or SECOND setter.
            addPickerListener(this@createPickerAction)
            show(parentFragmentManager, DATE_PICKER_TAG)
        }
    }

    /**
     * A getter, so it re-reads the shared data from the view model on each access instead of
     * caching it.
     */
    private val selectedDates: TorlaDexFilterState?
        get() = configViewModel.getSharedData()

    @Composable
    override fun UI(theme: FlameTheme) {
        // Both flows stop being collected while the lifecycle is below STARTED.
        val configState = configViewModel.configStateFlow.collectAsStateWithLifecycle()
        val popularDatesState = configViewModel.popularDatesStateFlow.collectAsStateWithLifecycle()
        // Mapping runs on each recomposition that reads the popular-dates state, so the formatted
        // items follow the latest emission.
        val list = popularDatesState.listState().items.toFrequentsDatesItemList(
            dataMapper,
            timeManager
        )

        LazyColumn(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            buildList(
                list = list,
                configState = configState,
                popularDatesState = popularDatesState
            )
        }
    }

    /**
     * Items are emitted in a fixed order: popular-dates header, custom selector, 8dp spacer,
     * loading row, then the popular date rows.
     */
    private fun LazyListScope.buildList(
        list: List<FrequentsDatesItem>,
        configState: State<TorlaDexDateRanges?>,
        popularDatesState: State<PopularDatesState>
    ) {
        addPopularDatesItems()

        addCustomDateRangeSelectorItem(
            configState.selectedRange,
            DateRange.FIRST.createPickerAction(),
            DateRange.SECOND.createPickerAction(),
            ::onResetClick,
            dataMapper
        )
        item { Spacer(modifier = Modifier.size(8.dp)) }

        addLoadingItem()
        // The error flag lets the popular rows show a retry action, which calls onActionClick.
        val error = popularDatesState.listState().isError
        addPopularDateItems(
            list,
            { index -> onItemClick(popularDatesState, index) },
            ::onActionClick,
            error
        )
    }

    /**
     * Re-selects the current config if there is one. The reset click is tracked even when the
     * config is null and nothing is selected.
     */
    private fun onResetClick() {
        configViewModel.configStateFlow.value?.let { configViewModel.selectDateRange(it) }
        analytics.trackShowComparisonClick()
    }

    private fun onItemClick(
        popularDatesState: State<PopularDatesState>,
        index: Int
    ) {
        // The index points into the state's items as read at click time, the same list that was
        // mapped into the rendered rows.
        val selectedRange = popularDatesState.listState().items[index]
        configViewModel.selectDateRange(selectedRange)
        analytics.trackComparisonClick(selectedRange.name)
    }

    private fun onActionClick() {
        // Retry path: reloads the popular dates and tracks the retry.
        configViewModel.loadPopularDates()
        analytics.trackTryAgainClick()
    }

    private val State<TorlaDexDateRanges?>.selectedRange: TorlaDexDateRanges?
        get() = value

    private fun State<PopularDatesState>.listState(): PopularDatesState = value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolves the feature's DI component from the application context
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is TorlaDexInjector } as? TorlaDexInjector
        // Fails fast when the application context does not expose a TorlaDexInjector
        // component, because every @Inject field would stay uninitialised.
        if (injector == null) {
            val simpleName = TorlaDexInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Fills every @Inject field; later lifecycle callbacks rely on this having run.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpTopBar()
        observeEvents()
        // Refreshing here means the popular dates are requested again each time the view is
        // recreated.
        configViewModel.refreshPopularDates()
        attachObservers()
        analytics.trackScreenView()
    }

    private fun attachObservers() {
        // Emissions with null prefs or a null metric are skipped, so analytics keeps the last
        // non-null metric. Collection is cancelled when the view is destroyed.
        userPrefsViewModel.observeGlobalUserPrefs()
            .onEach {
                it?.pgDomain?.metric?.let {
                    analytics.pgType = it
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun MaterialDatePicker<Pair<Long, Long>>.addPickerListener(dateRange: DateRange) {
        // Only the positive button is handled; cancelling or dismissing the picker leaves the
        // config unchanged.
        addOnPositiveButtonClickListener { applyDateRange(dateRange, it) }
    }

    private fun applyDateRange(
        dateRange: DateRange,
        dates: Pair<Long, Long>
    ) {
        // The pair holds epoch milliseconds, for example 1700000000000 to 1700600000000. A null
        // element throws a NullPointerException because of !!.
        val range = DateRangeModel(Date(dates.first!!), Date(dates.second!!))
        when (dateRange) {
            DateRange.FIRST -> configViewModel.setFirstCustomDateRange(range)
            DateRange.SECOND -> configViewModel.setSecondCustomDateRange(range)
        }
    }

    private fun observeEvents() {
        // Collected in the fragment's lifecycleScope, but flowWithLifecycle limits collection to
        // STARTED, so renderEvents only runs while the screen is started.
        configViewModel.storeEventFlow
            .onEach(::renderEvents)
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)
    }

    /**
     * DateRangeStored is the only event handled, and it always navigates to the comparison home
     * screen.
     */
    private fun renderEvents(event: Event) {
        when (event) {
            is Event.DateRangeStored -> eventHandler.navigateToDateComparisonHome()
        }
    }

    private fun setUpTopBar(): OneTopBar? {
        // When setDrawerMenuMode returns null, no title or listeners are set and null is returned.
        return topBarManager.setDrawerMenuMode()?.also {
            it.setTitle(resourceProvider.getString(ResourceIds.pfm_suc_common_compare))
            it.setOnSearchClickListener(::performSearch)
            it.setOnDrawerClickListener(::openDrawer)
            it.focusPrimaryTitleForAccessibility()
        }
    }

    private fun performSearch(view: View) {
        // Opens global search with this screen as its context.
        navigator.goTo(
            CoreNavigation.GLOBAL_SEARCH,
            ContextualisedSearchData(ContextualisedSearchScreenType.PFM_DATE_COMPARISON)
        )
    }

    private fun openDrawer(view: View) {
        topBarManager.openDrawer()
    }

    /**
     * Clears the shared config first, then returns false.
     */
    override fun onBackPress(): Boolean {
        configViewModel.clearConfig()
        return false
    }

    companion object {
        private const val DATE_PICKER_TAG = "DATE_PICKER"
    }
}
