/*
 * Drives an income and expenses detail screen: a top bar, a period selector, income/expenses/all
 * tabs, filter chips, a bar chart, totalizer cards, a budget card and a paged Compose transaction
 * list. Almost every value is read from and written to the TorlaDexState held by the
 * activity-scoped container view model. An injected delegate builds the labels, chart bars, list
 * items and alert configs and does the tracking. Five flows collected against the view lifecycle
 * feed handlers that re-render parts of the view from that shared state. onViewCreated runs the
 * setup in a fixed order, then consumes one-shot pending flags left on the state. Each alert
 * stores its config in oneAlertConfig right before the generic alert bottom sheet is opened.
 */
package com.calnono.one.torladex.ui.feature.incomeexpensesdetail

import analytics.AnalyticsProvider
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import backpress.FragmentBackPressListener
import com.calnono.one.components.extension.showBottomSheet
import com.calnono.one.components.extension.showDatePicker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.components.view.bottomsheet.OneAlertBottomSheetFragment
import com.calnono.one.components.view.bottomsheet.OneAlertConfig
import com.calnono.one.domain.common.extension.addBrackets
import com.calnono.one.domain.common.extension.isZero
import com.calnono.one.domain.common.extension.negateAmount
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.ContextualisedSearchData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.globalsearch.ContextualisedSearchScreenType
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleGlobalError
import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel
import com.calnono.one.torladex.ui.databinding.FragmentTorlaDexIncomeExpensesDetailBinding
import com.calnono.one.torladex.ui.feature.TorlaDexContainerViewModel
import com.calnono.one.torladex.ui.feature.TorlaDexIncomeExpensesTabType
import com.calnono.one.torladex.ui.feature.adapter.items.FilterType
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.extension.collectInLifeCycle
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.strings.StringReplacement
import com.calnono.one.ui.compose.card.VersatilCard
import com.calnono.one.ui.compose.card.VersatilCardImage
import com.calnono.one.ui.compose.card.VersatilCardTag
import com.calnono.one.ui.compose.card.VersatilType
import commonres.CommonDrawables
import componentprovider.ApplicationComponentProvider
import dateformat.formatMonthName
import designsystem.OneColors
import designsystem.OneTheme
import designtokens.ThemeValues
import excel.ExcelFileGenerator
import featureconfig.FinancialHealthFeatureConfig
import financialhealthdi.TorlaDexComponent
import app.resourceids2.Drawables
import financialhealthres.Ids
import app.resourceids2.Layouts
import financialstate.TorlaDexState
import icons.OneIcons
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.calnono.one.locale.ui.LocaleManager
import localization.StringIds
import eu.pelravex.vas.strings.StringsProvider
import mappers.toAmountModel
import mappers.toTrackingParams
import navigator.FinancialHealthNavigator
import preferences.FinancialHealthPreferences
import reporting.ReportHelper
import screenconfig.ScreenConfig
import screenconfig.ScreenConfigOwner
import snackbar.OneSnackbar
import accessibility.toAnnotatedString
import textextensions.toSimpleAnnotatedString
import app.torladex.compose.TotalizatorForecastComposeModel
import app.torladex.compose.TotalizatorHeaderComposeModel
import totalizator.TotalizatorIconComposeModel
import transactionlist.TransactionListItem
import viewextensions.formatAmount
import app.common.view.getDrawableCompat
import viewextensions.getDrawableOrNull
import com.dorrebex.android.toolkit.bottomsheet.hide
import accessibility.isTalkBackEnabled
import viewextensions.show
import app.viewmodel2.ViewModelFactory

/**
 * Income and expenses detail screen. Almost all of its state lives in the TorlaDexState
 * owned by the activity-scoped container view model, which this fragment both reads and changes.
 * It reacts to container events, and it consumes one-shot "pending" flags set on that state when
 * its view is created.
 */
class TorlaDexIncomeExpensesDetailFragment :
    Fragment(Layouts.incomeExpensesDetail),
    FragmentBackPressListener,
    ScreenConfigOwner {

    // region Dependencies
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var presenter: FinancialHealthNavigator

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var stringProvider: StringsProvider

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var timeManager: TimeManager

    /**
     * Builds chart bars, list items, labels, alert configs and data requests, and makes the
     * tracking calls for this screen; it is separate from fragmentVM, which only emits events and
     * UI state.
     */
    @Inject
    internal lateinit var detailViewModel: IncomeExpensesDetailDelegate

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    override lateinit var screenConfig: ScreenConfig

    @Inject
    lateinit var settings: FinancialHealthFeatureConfig

    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    lateinit var globalNavigator: GlobalNavigator

    @Inject
    lateinit var torlaDexPreferences: FinancialHealthPreferences

    @Inject
    lateinit var excelGenerator: ExcelFileGenerator

    @Inject
    lateinit var reportHelper: ReportHelper

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var analyticsProvider: AnalyticsProvider

    /**
     * Set by the GoToTotalizator container event, and cleared on DataLoaded and in resetAndReload.
     * While true, each new list passed to setTransactionsItems scrolls back to its first item.
     */
    private var requestGoToTotalizator = false

    private val binding by FragmentViewBindingDelegate(
        this,
        FragmentTorlaDexIncomeExpensesDetailBinding::class.java,
    )

    /**
     * Because it is activity-scoped, this instance and its torlaDexState outlive this fragment and
     * are shared with any fragment of the same activity that requests it; currentData() reads from
     * here.
     */
    private val sharedVM by activityViewModels<TorlaDexContainerViewModel> { viewModelFactory }

    /**
     * Fragment-scoped; it is built through viewModelFactory like sharedVM, so neither may be
     * touched before onAttach has injected the factory.
     */
    private val fragmentVM by viewModels<TorlaDexIncomeExpensesDetailViewModel> { viewModelFactory }

    /**
     * The anonymous delegate only keeps the last assigned value in its own field. Every alert
     * method here assigns a fresh config just before calling showBottomSheet, so the value is the
     * config of the most recent sheet opened by this fragment.
     */
    private var oneAlertConfig: OneAlertConfig? by object :
        ReadWriteProperty<TorlaDexIncomeExpensesDetailFragment, OneAlertConfig?> {
        private var config: OneAlertConfig? = null

        override fun getValue(
            thisRef: TorlaDexIncomeExpensesDetailFragment,
            property: KProperty<*>,
        ): OneAlertConfig? = config

        override fun setValue(
            thisRef: TorlaDexIncomeExpensesDetailFragment,
            property: KProperty<*>,
            value: OneAlertConfig?,
        ) {
            config = value
        }
    }

    // endregion

    // region Initialization
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The feature component is provided by the application context
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ApplicationComponentProvider)?.applicationComponent }
            .firstOrNull { it is TorlaDexComponent } as? TorlaDexComponent
        // The sequence holds only the application context, so a component is found only when the
        // application implements ApplicationComponentProvider and exposes a TorlaDexComponent.
        // Otherwise attaching fails at once with an exception rather than leaving the lateinit
        // fields unset.
        if (component == null) {
            val simpleName = TorlaDexComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
            )
        }
        // Injection happens here, before any view callback, so the view model delegates and every
        // lateinit dependency are ready by onViewCreated.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from another screen tracks the screen again.
        detailViewModel.trackScreen()
    }

    /**
     * The order is: top bar, click listeners, flow collectors, rendering from the current state,
     * then the pending steps. The pending steps act on flags left on the shared state. Page
     * tracking, pending date, budget entry point and new feature alert each clear their own flag,
     * so they fire once per setting.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupOneTopBarManager()
        addListeners()
        attachObservers()
        setView()
        setFilterChips()
        trackPageIfNeeded()
        reloadIfNeeded()
        showPendingDate()
        showBudgetEntryPointIfNeeded()
        requestNewFeatureAlertIfNeeded()
    }

    override fun onFragmentBackPressed(): Boolean {
        // Back press is always consumed (returns true). The actual navigation is done by
        // dismissCurrentStep, which picks settings or back.
        sharedVM.onBackPress()
        dismissCurrentStep()
        return true
    }

    // endregion

    // region UI Components
    private fun setupOneTopBarManager() {
        // When initTopBar returns null nothing is configured. showNewFeatureAlert calls this again
        // on dismiss to rebuild the bar.
        topBarManager.initTopBar()?.run {
            setTitle(stringProvider.getString(StringIds.incomeExpensesTitle))
            setAccessibilityTitle(stringProvider.getString(StringIds.incomeExpensesTitle))
            showSearchIcon()
            setOnDrawerClickListener {
                detailViewModel.trackDrawerClick()
                topBarManager.openDrawer()
            }
            setOnSearchClickListener {
                detailViewModel.trackSearchClick()
                // Opens global search with a context that scopes it to expenses and incomes.
                globalNavigator.navigate(
                    CoreNavigation.GLOBAL_SEARCH,
                    ContextualisedSearchData(ContextualisedSearchScreenType.PFM_EXPENSES_AND_INCOMES),
                )
            }
        }
    }

    private fun addListeners() {
        binding.run {
            // The timeline opens the info alert, a period click on the chart reloads for that
            // period, and the sorting icon opens the download alert.
            tvPeriodTimeline.setClickAction(::showInfoAlert)
            filterSubtitle.setPeriodClickAction(::onPeriodSelected)
            sortingIcon.setClickAction(::showDownloadAlert)
        }
    }

    private fun setView() {
        // Nothing is rendered when there is no shared state. Later steps use this non-null
        // snapshot.
        val data = currentData() ?: return
        with(binding) {
            chipPeriodType.setText(
                detailViewModel.getPeriodTypeLabel(currentData()?.viewTempType).toAnnotatedString(),
            )
            chipPeriodType.setClickAction { presenter.navigateToPeriodTypeSelector() }
            periodSelector.apply {
                setPreviousOvalContentDescription(getString(StringIds.previousPeriodDescription))
                setNextOvalContentDescription(getString(StringIds.nextPeriodDescription))
                setPreviousOvalButtonClick(::onPreviousPeriodClick)
                setNextOvalButtonClick(::onNextPeriodClick)
            }
            setPeriodSelector()
            segmentedTabs.setItemList(detailViewModel.tabList)
            // setTabPosition runs before selectParentFilterType, so it still sees the old tab and
            // can detect the change. Swapping the two calls would make its comparison equal and
            // skip the reload.
            segmentedTabs.setOnItemClickListener { position ->
                setTabPosition(position)
                data.selectParentFilterType(detailViewModel.getTabFilterType(position))
            }
            // A tab's integer type doubles as its segment position, so the stored type selects the
            // segment directly.
            segmentedTabs.setSelectedPosition(data.selectedParentFilterType.type)
            // Called with the already-selected type, the comparison in setTabPosition is equal, so
            // this only tracks the selection and does not reload.
            setTabPosition(data.selectedParentFilterType.type)
            refreshContent()
            setGraph()
        }
    }

    private fun setPeriodSelector() {
        binding.periodSelector.apply {
            // Label and button states come from the delegate. DataReset calls this again so the
            // selector follows the reset state.
            setLabel(detailViewModel.getPeriodLabel().toAnnotatedString())
            setPreviousState(detailViewModel.getPreviousButtonState())
            setNextState(detailViewModel.getNextButtonState())
        }
    }

    private fun setFilterChips() {
        val chipGroup = binding.chipChildFiltersContainer
        val hasFilters = currentData()?.filters?.isNotEmpty() ?: false
        // Any active filter resets the period selection. The same callback goes to bindFilterChips
        // so the delegate can apply it again when chips change.
        resetPeriodIfNeeded(hasFilters)
        chipGroup.visibility = if (!hasFilters) View.GONE else View.VISIBLE
        detailViewModel.bindFilterChips(
            chipGroup,
            currentData()?.filters,
            layoutInflater,
            ::onChipClick,
            ::resetPeriodIfNeeded,
        )
        // Chips and the graph exclude each other, so graph and period selector visibility are
        // recomputed after every chip change.
        updateGraphVisibility()
    }

    private fun updateGraphVisibility() {
        // A null state makes filtersEmpty false, so with no state the graph stays hidden.
        val filtersEmpty = currentData()?.filters?.isEmpty() ?: false
        val hasChartData = currentData()?.chartData?.isNotEmpty() ?: false
        val graph: View = binding.filterSubtitle
        // The graph is only shown without applied filters and with chart data to draw
        graph.visibility =
            if (settings.isGraphEnabled() && hasChartData && filtersEmpty && currentData()?.isGraphAvailable == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The period selector takes the graph's place. It shows when the graph is hidden and
        // either no filter is applied or no custom period is set. Example: graph disabled, one
        // filter, customPeriod null → visible; the same with a custom period set → hidden.
        binding.periodSelector.visibility =
            if (binding.filterSubtitle.visibility != View.VISIBLE && (filtersEmpty || currentData()?.customPeriod == null)) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun setGraph() {
        val data = currentData() ?: return
        val tab = data.selectedParentFilterType
        // ALL shows both series, INCOME only income and EXPENSES only expenses.
        val showIncome = tab == TorlaDexIncomeExpensesTabType.ALL ||
            data.selectedParentFilterType == TorlaDexIncomeExpensesTabType.INCOME
        val showExpenses = data.selectedParentFilterType == TorlaDexIncomeExpensesTabType.ALL ||
            data.selectedParentFilterType == TorlaDexIncomeExpensesTabType.EXPENSES
        val graph = binding.filterSubtitle
        graph.setShowChip(true)
        // Only the quarterly view sets a bar count (3); other view types keep the count the chart
        // already has.
        if (currentData()?.viewTempType == TorlaDexViewTempTypeModel.QUARTERLY) {
            graph.setBarsNumber(3)
        }
        // Visibility is computed first because bars are only pushed to a visible graph.
        updateGraphVisibility()
        val bars = detailViewModel.buildChartBars(data.chartData, showIncome, showExpenses)
        // Equal bars are not reassigned, so identical data is not redrawn. The budget line, or
        // null when it is disabled, is set only together with new bars.
        if (graph.visibility == View.VISIBLE && graph.data != bars) {
            graph.data = bars
            graph.setHorizontalData(
                if (detailViewModel.isBudgetLineEnabled()) {
                    detailViewModel.buildBudgetLine {
                        detailViewModel.trackBudgetLineClick()
                        navigateToBudget()
                    }
                } else {
                    null
                },
            )
        }
    }

    // endregion

    // region Observers
    private fun attachObservers() {
        // Every collector uses viewLifecycleOwner rather than the fragment, matching the lifetime
        // of the binding the handlers touch.
        fragmentVM.eventFlow.collectInLifeCycle(viewLifecycleOwner, ::handleDetailEvent)
        sharedVM.eventFlow.collectInLifeCycle(viewLifecycleOwner, ::handleFragmentTransition)
        sharedVM.scaEventFlow.collectInLifeCycle(viewLifecycleOwner, ::handleUpdateConfirmEvent)
        sharedVM.stateFlow.collectInLifeCycle(viewLifecycleOwner, ::handleDetailContentVisibility)
        // Only a true showNewFeatureAlert acts. showNewFeatureAlert then calls
        // onNewFeatureAlertShown on the same view model.
        fragmentVM.uiState.collectInLifeCycle(viewLifecycleOwner) { uiState ->
            if (uiState.showNewFeatureAlert) {
                showNewFeatureAlert()
            }
        }
    }

    private fun handleDetailEvent(event: TorlaDexIncomeExpensesDetailViewModel.Event) {
        when (event) {
            is TorlaDexIncomeExpensesDetailViewModel.Event.ReloadData ->
                sharedVM.reloadData()

            is TorlaDexIncomeExpensesDetailViewModel.Event.ShowError ->
                showErrorSnackbar()

            is TorlaDexIncomeExpensesDetailViewModel.Event.DateSelected -> {
                // The picked date is stored as pending on fragmentVM.selectedState and
                // transactions are refreshed. showPendingDate then consumes the date on the shared
                // state: it clears it, loads data and shows a snackbar with it.
                fragmentVM.selectedState?.updatePendingDate(event.date)
                sharedVM.refreshTransactions()
                showPendingDate()
            }

            is TorlaDexIncomeExpensesDetailViewModel.Event.TrackPage -> {
                currentData()?.let {
                    sharedVM.trackPage(it.toTrackingParams(timeManager))
                }
            }
        }
    }

    // endregion

    // region Navigation
    private fun handleFragmentTransition(event: TorlaDexContainerViewModel.Event) {
        when (event) {
            is TorlaDexContainerViewModel.Event.TrackPage -> {
                currentData()?.let {
                    sharedVM.trackPage(it.toTrackingParams(timeManager))
                }
            }

            is TorlaDexContainerViewModel.Event.TrackEvent ->
                sharedVM.trackEvent(event.trackingEvent, detailViewModel.getTrackingScreen())

            is TorlaDexContainerViewModel.Event.DataReset -> {
                // The view is re-rendered from the state before clearData empties it.
                // resetAndReload then clears the selected period and requests fresh data.
                refreshContent()
                setPeriodSelector()
                currentData()?.clearData()
                resetAndReload()
            }

            is TorlaDexContainerViewModel.Event.DataLoaded -> {
                // The scroll-to-top request is cleared before rendering, so the re-render after a
                // load keeps the list position.
                onRequestGoToTotalizator()
                refreshContent()
            }

            is TorlaDexContainerViewModel.Event.GoToTotalizator -> {
                // The flag is set before re-rendering so the LaunchedEffect in
                // setTransactionsItems sees it and scrolls to the first item.
                requestGoToTotalizator = true
                refreshContent()
            }

            is TorlaDexContainerViewModel.Event.StoreSettings.Updated ->
                handleStoreSettingsUpdatedSuccessEvent()

            is TorlaDexContainerViewModel.Event.Error ->
                errorHandler.handleGlobalError(this, event.error)

            is TorlaDexContainerViewModel.Event.OpenTransactions ->
                openAllTransactions()

            is TorlaDexContainerViewModel.Event.StoreSettings.NotUpdated ->
                updateExpensesInfoVisibility()

            is TorlaDexContainerViewModel.Event.BudgetUpdated -> {
                // Passing false hides the expenses info whatever the tab. The budget entry point
                // and the totalizers are then rebuilt from the updated state.
                updateExpensesInfoVisibility(false)
                initializeBudgetEntryPoint()
                setTotalizators()
            }

            else -> Unit
        }
    }

    private fun handleStoreSettingsUpdatedSuccessEvent() {
        errorHandler.showGenericError(this)
    }

    private fun handleUpdateConfirmEvent(scaEvent: TorlaDexContainerViewModel.ScaEvent) {
        // Only CustomStartDate and CustomPeriod open alerts; Idle and any other value are ignored.
        when (scaEvent) {
            TorlaDexContainerViewModel.ScaEvent.CustomStartDate -> displayCustomStartDateSCAAlert()
            TorlaDexContainerViewModel.ScaEvent.CustomPeriod -> displayCustomPeriodSCAAlert()
            else -> Unit
        }
    }

    private fun dismissCurrentStep() {
        detailViewModel.trackClose()
        // With a custom period set and a confirmation event still pending, the user goes to
        // settings. Otherwise the custom period is dropped and the screen navigates back. The
        // event is cleared in both cases, after navigating.
        if (currentData()?.customPeriod != null &&
            sharedVM.scaEventFlow.value != TorlaDexContainerViewModel.ScaEvent.Idle
        ) {
            presenter.navigateToSettings()
        } else {
            currentData()?.resetCustomPeriod()
            presenter.navigateBack()
        }
        sharedVM.clearScaEvent()
    }

    private fun navigateToBudget() {
        presenter.navigateToBudget()
    }

    private fun onForecastClick() {
        detailViewModel.trackForecastClick()
        presenter.navigateToSettings()
    }

    private fun openAllTransactions() {
        detailViewModel.trackTransactionsNavigation()
        presenter.navigateToTransactions()
    }

    private fun navigateToTransactionDetail(transaction: TransactionListItem.Transaction) {
        // All three row actions first select the transaction on the shared state; this one then
        // navigates through the presenter, which reads nothing from the call's result.
        currentData()?.selectTransaction(
            transaction,
            timeManager,
            stringProvider,
            settings.isTransactionDetailEnabled(),
            localeManager.currentLocale,
        )
        presenter.navigateToTransactionDetail()
    }

    private fun openTransactionDetail(transaction: TransactionListItem.Transaction) {
        val selection = currentData()?.selectTransaction(
            transaction,
            timeManager,
            stringProvider,
            settings.isTransactionDetailEnabled(),
            localeManager.currentLocale,
        )
        // The selection is null when there is no shared state, and then nothing opens. Otherwise
        // its transaction and navigation data go to the container view model.
        if (selection != null) {
            sharedVM.openTransactionDetail(selection.transactionData, selection.navigationData)
        }
    }

    private fun showCalendarView(transaction: TransactionListItem.Transaction) {
        currentData()?.selectTransaction(
            transaction,
            timeManager,
            stringProvider,
            settings.isTransactionDetailEnabled(),
            localeManager.currentLocale,
        )
        val today = Calendar.getInstance()
        // The picker opens on the selected day, else on the state's current date, else on today.
        // The range runs from the state's minimum date, or today, up to now, so without a minimum
        // date only today can be picked.
        val selectedDate = currentData()?.selectedDay?.calendar ?: currentData()?.currentDate ?: today
        val maxDate = Calendar.getInstance()
        val minDate = currentData()?.minimumDate ?: today
        // fragmentVM gets the chosen day both as a YYYYMMDD string and as the raw Date.
        showDatePicker(selectedDate, minDate, maxDate) { calendar ->
            fragmentVM.onDateSelected(
                timeManager.instanceDateFormat(TimeManager.TimeFormat.YYYYMMDD).format(calendar.time),
                calendar.time,
            )
        }
    }

    // endregion

    // region UI State
    private fun handleDetailContentVisibility(state: TorlaDexContainerViewModel.State) {
        when (state) {
            TorlaDexContainerViewModel.State.Loading -> {
                binding.sortingIcon.hide()
                showLoadingItems()
            }

            TorlaDexContainerViewModel.State.Loaded -> {
                // On load the download icon appears only when there are transactions. Empty shows
                // it regardless, while Loading and Error hide it.
                if (!currentData()?.transactionsSummary?.transactions.isNullOrEmpty()) {
                    binding.sortingIcon.show()
                }
                // false does not clear the list; showLoadingItems then re-renders totalizers and
                // transactions from the state.
                showLoadingItems(false)
            }

            TorlaDexContainerViewModel.State.Error -> {
                binding.sortingIcon.hide()
                // Error passes addItem true and Empty passes false; the delegate decides what that
                // changes in the placeholder list.
                showPlaceholderItems()
            }

            TorlaDexContainerViewModel.State.Empty -> {
                binding.sortingIcon.show()
                showPlaceholderItems(false)
            }

            else -> Unit
        }
    }

    private fun updateExpensesInfoVisibility(show: Boolean = true) {
        val data = currentData() ?: return
        // The delegate gets true only when show is true and the EXPENSES tab is active. Example:
        // on the ALL tab it receives false whatever show is.
        val visible = detailViewModel.isExpensesInfoVisible(
            show && data.selectedParentFilterType == TorlaDexIncomeExpensesTabType.EXPENSES,
        )
        binding.expensesInfoContainer.visibility = if (!visible) View.GONE else View.VISIBLE
    }

    private fun refreshContent() {
        // Both steps read the shared state directly, so they are called after any change to it:
        // tab switch, load, reset or state Loaded.
        setTotalizators()
        setTransactions()
    }

    // endregion

    // region Logic
    private fun currentData(): TorlaDexState? = sharedVM.torlaDexState

    private fun loadData() {
        // Without shared state nothing is requested. This is also the paging trigger, called
        // whenever the list's last item comes into view.
        if (currentData() != null) {
            sharedVM.loadData(detailViewModel.createDataRequest())
        }
    }

    private fun setTabPosition(tab: Int) {
        val data = currentData() ?: return
        detailViewModel.trackTabSelected(tab)
        // On a real tab change: reset pagination, refresh transactions and chips, pick the info
        // type (INCOME for INCOME, the stored expensesInfoType for EXPENSES and ALL), then load.
        // Example: ALL selected, type for INCOME passed → info type INCOME and loadData.
        if (tab != data.selectedParentFilterType.type) {
            refreshFilters()
            when (tab) {
                TorlaDexIncomeExpensesTabType.INCOME.type ->
                    data.updateInfoType(TorlaDexInfoTypeModel.INCOME)

                TorlaDexIncomeExpensesTabType.EXPENSES.type ->
                    data.updateInfoType(data.expensesInfoType)

                TorlaDexIncomeExpensesTabType.ALL.type ->
                    data.updateInfoType(data.expensesInfoType)
            }
            loadData()
        }
    }

    private fun onPeriodSelected(period: CharSequence) {
        // The chart passes the period as text in YYYYMMDD form. The state's Calendar is changed in
        // place. An unparsable string leaves it untouched, but a reload is still requested.
        val date = timeManager.parseDate(period.toString(), TimeManager.TimeFormat.YYYYMMDD)
        if (date != null) {
            currentData()?.currentDate?.time = date
        }
        sharedVM.reloadData()
    }

    private fun onPreviousPeriodClick() {
        // The reload is requested before pagination is reset. Chips are then rebuilt, which may
        // reset the period selection when filters are active. onNextPeriodClick runs the same
        // steps.
        detailViewModel.trackPreviousPeriodClick()
        sharedVM.reloadData()
        currentData()?.resetPagination()
        setFilterChips()
    }

    private fun onNextPeriodClick() {
        detailViewModel.trackNextPeriodClick()
        sharedVM.reloadData()
        currentData()?.resetPagination()
        setFilterChips()
    }

    private fun resetAndReload() {
        // Returns early without state. Otherwise it clears the selected period and any
        // scroll-to-top request, requests data and redraws the graph.
        val data = currentData() ?: return
        data.updateSelectedPeriod(null)
        onRequestGoToTotalizator()
        loadData()
        setGraph()
    }

    private fun refreshFilters() {
        // Called only on a tab change. It resets pagination so the next load starts from the first
        // page, then rebuilds the chips.
        currentData()?.resetPagination()
        sharedVM.refreshTransactions()
        setFilterChips()
        detailViewModel.trackFiltersRefresh()
    }

    private fun onChipClick(filterType: FilterType) {
        // Removing the last filter makes the chips container gone and lets updateGraphVisibility
        // show the graph again.
        currentData()?.removeFilter(filterType)
        sharedVM.refreshTransactions()
        setFilterChips()
        detailViewModel.trackFilterRemoved()
    }

    private fun resetPeriodIfNeeded(resetNeeded: Boolean) {
        if (resetNeeded) {
            // Reached from setFilterChips whenever filters exist, and from the chip binder through
            // the callback passed to it.
            currentData()?.resetPeriodSelection()
        }
    }

    private fun reloadIfNeeded() {
        // This flag is not cleared here; resetAndReload runs on every view creation while the
        // state still reports a pending reset.
        if (currentData()?.isPeriodResetPending == true) {
            resetAndReload()
        }
    }

    private fun showBudgetEntryPointIfNeeded() {
        val data = currentData()
        // The flag is cleared before the entry point is built, so a later view creation does not
        // rebuild it unless the flag is set again.
        if (data != null && data.isBudgetEntryPointPending) {
            data.updateBudgetEntryPointPending(false)
            initializeBudgetEntryPoint()
        }
    }

    private fun trackPageIfNeeded() {
        val data = currentData()
        // The flag is cleared before tracking, so the page is tracked at most once per setting of
        // the flag.
        if (data != null && data.isPageTrackingPending) {
            data.updatePageTrackingPending(false)
            sharedVM.trackPage(data.toTrackingParams(timeManager))
        }
    }

    private fun showPendingDate() {
        // The date is cleared before loading, so a later call from onViewCreated or
        // handleDetailEvent does not reload for the same date twice.
        val date = currentData()?.pendingDate ?: return
        currentData()?.updatePendingDate(null)
        loadData()
        showDateSnackbar(date)
    }

    private fun requestNewFeatureAlertIfNeeded() {
        val data = currentData()
        // The request goes to fragmentVM first; the alert itself is opened by the uiState
        // collector in attachObservers once showNewFeatureAlert turns true.
        if (data != null && data.isNewFeatureAlertPending) {
            fragmentVM.requestNewFeatureAlert()
            data.updateNewFeatureAlertPending(false)
        }
    }

    private fun onRequestGoToTotalizator() {
        requestGoToTotalizator = false
    }

    private fun generateExcelFile() {
        // The sheet is built on Dispatchers.IO, then Main is used to hide the loader and share the
        // file. The coroutine belongs to lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            loadingManager.showLoading(this@TorlaDexIncomeExpensesDetailFragment)
            val logo = getDrawableOrNull(CommonDrawables.excelLogo)
            val excelData = detailViewModel.createExcelData(currentData(), logo) ?: return@launch
            val file = excelGenerator.generate(excelData)
            withContext(Dispatchers.Main) {
                loadingManager.hideLoading()
                presenter.shareFile(file)
            }
        }
    }

    // endregion

    // region TransactionList
    private fun setTransactions() {
        // The count falls back to 0 without a summary and is passed through addBrackets before
        // display.
        setTransactionsItems(detailViewModel.getTransactionItems(true, true))
        val count = currentData()?.transactionsSummary?.count ?: 0
        binding.textTransactionsCount.text = count.toString().addBrackets()
    }

    private fun showPlaceholderItems(addItem: Boolean = true) {
        setTransactionsItems(detailViewModel.buildPlaceholderItems(addItem, true, true))
    }

    private fun showLoadingItems(show: Boolean = true) {
        // false re-renders the full content instead of leaving an empty list.
        if (show) {
            setTransactionsItems(listOf(TransactionListItem.Loading))
        } else {
            refreshContent()
        }
    }

    private fun setTransactionsItems(transactions: List<TransactionListItem>) {
        // Each call replaces the Compose content with a list built from the given items, so the
        // caller decides the whole list.
        binding.layoutTransactionComposeContainer.setContent {
            OneTheme { theme ->
                val listState = rememberLazyListState()
                // derivedStateOf keeps the effect key from changing on every scroll frame. It
                // changes only when the boolean flips, so loadData runs once each time the end
                // comes into view.
                val isLastItemVisible by remember { derivedStateOf { listState.isLastItemVisible() } }
                LaunchedEffect(isLastItemVisible) {
                    if (isLastItemVisible) {
                        loadData()
                    }
                }
                // Keyed on the list, this runs for each new list but scrolls only while
                // requestGoToTotalizator is set.
                LaunchedEffect(transactions) {
                    if (requestGoToTotalizator) {
                        listState.scrollToItem(0)
                    }
                }
                LazyColumn(state = listState) {
                    addTransactionItems(theme, transactions)
                }
            }
        }
    }

    private fun LazyListState.isLastItemVisible(): Boolean {
        val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
        // Example: 20 items with the last visible index 19 → true. With no visible items it is
        // false.
        return lastVisibleItem != null && lastVisibleItem.index == layoutInfo.totalItemsCount - 1
    }

    // TalkBack users get the date as a regular item instead of a sticky header
    @OptIn(ExperimentalFoundationApi::class)
    private fun LazyListScope.addDateHeader(theme: ThemeValues, date: Date?) {
        if (date != null) {
            if (requireContext().isTalkBackEnabled()) {
                item {
                    TransactionDateHeader(theme = theme, date = date, timeManager = timeManager)
                }
            } else {
                stickyHeader {
                    TransactionDateHeader(theme = theme, date = date, timeManager = timeManager)
                }
            }
        }
    }

    private fun LazyListScope.addTransactionItems(
        theme: ThemeValues,
        transactionData: List<TransactionListItem>,
    ) {
        // Each entry becomes its own lazy item. Date headers may be sticky, and any other item
        // type is skipped.
        for (transactionItem in transactionData) {
            when (transactionItem) {
                is TransactionListItem.Empty -> item { EmptyTransactionsItem() }
                is TransactionListItem.Loading -> item { LoadingTransactionsItem() }
                is TransactionListItem.DateHeader -> addDateHeader(theme, transactionItem.date)
                is TransactionListItem.Transaction -> item {
                    TransactionRow(
                        theme = theme,
                        transaction = transactionItem,
                        timeManager = timeManager,
                        onClick = { navigateToTransactionDetail(transactionItem) },
                        onDateClick = { showCalendarView(transactionItem) },
                        onDetailClick = { openTransactionDetail(transactionItem) },
                    )
                }
                else -> Unit
            }
        }
    }

    // endregion

    // region Totalizators
    private fun setTotalizators() {
        // setBudget runs first and returns early without a summary total; the totalizers below are
        // set either way.
        setBudget()
        val binding = binding
        binding.totalizatorIncome.setTestTag("oneTotalizatorCardViewIncome")
        binding.totalizatorExpenses.setTestTag("oneTotalizatorCardViewExpenses")
        val data = currentData() ?: return
        when (data.selectedParentFilterType) {
            // ALL uses the two view-based cards; INCOME and EXPENSES render one header in the
            // Compose container.
            TorlaDexIncomeExpensesTabType.ALL -> setAllData()

            TorlaDexIncomeExpensesTabType.INCOME -> {
                setTotalizator(buildIncomeHeaderComposeModel())
                showIncomeTotalizator()
            }

            TorlaDexIncomeExpensesTabType.EXPENSES -> {
                setTotalizator(buildExpensesHeaderComposeModel(), setExpensesTotalizatorForecast(), true)
                showExpensesTotalizator()
            }
        }
    }

    private fun setTotalizator(
        totalizatorHeaderComposeModel: TotalizatorHeaderComposeModel,
        totalizatorForecastComposeModel: TotalizatorForecastComposeModel? = null,
        isExpenses: Boolean = false,
    ) {
        val data = currentData() ?: return
        // Income and expenses share this Compose container. Only the expenses call passes a
        // forecast and isExpenses = true.
        binding.layoutExpensesTotalizatorComposeContainer.setContent {
            TotalizatorContent(
                state = data,
                isExpenses = isExpenses,
                header = totalizatorHeaderComposeModel,
                forecast = totalizatorForecastComposeModel,
            )
        }
    }

    private fun setAllData() {
        val binding = binding
        val data = currentData() ?: return
        // Without filters the totals are recomputed: income from incomeAmount, expenses from
        // paidExpenses when infoType is PAID and from totalExpenses otherwise. With filters the
        // stored totals stay as they are and both cards are hidden.
        if (data.filters.isEmpty()) {
            data.updateIncomeTotal(data.incomeAmount.toAmountModel(localeManager.defaultCurrency))
            data.updateExpensesTotal(
                if (data.infoType == TorlaDexInfoTypeModel.PAID) {
                    data.paidExpenses.toAmountModel(localeManager.defaultCurrency)
                } else {
                    data.totalExpenses.toAmountModel(localeManager.defaultCurrency)
                },
            )
        }
        binding.totalizatorIncome.apply {
            detailViewModel.setupIncomeTotalizator(this, data.incomeTotal)
            setClickAction {
                val type = TorlaDexIncomeExpensesTabType.INCOME
                // setTabPosition runs before selectParentFilterType so it detects the change and
                // reloads. The segmented tabs are then moved to match.
                setTabPosition(type.type)
                data.selectParentFilterType(type)
                binding.segmentedTabs.setSelectedPosition(type.type)
            }
            visibility = if (data.filters.isEmpty()) View.VISIBLE else View.GONE
        }
        val forecastAmount = detailViewModel.getForecastExpenses(currentData()?.currentDate)
        // The forecast row appears only when an amount exists, is non-zero and the feature is
        // enabled.
        val showForecast = forecastAmount != null &&
            !forecastAmount.value.isZero() &&
            detailViewModel.isForecastEnabled()
        binding.totalizatorExpenses.apply {
            detailViewModel.setupExpensesTotalizator(this, data.expensesTotal)
            setClickAction {
                val type = TorlaDexIncomeExpensesTabType.EXPENSES
                setTabPosition(type.type)
                data.selectParentFilterType(type)
                binding.segmentedTabs.setSelectedPosition(type.type)
            }
            visibility = if (data.filters.isEmpty()) View.VISIBLE else View.GONE
            if (showForecast) {
                setSubtitle(stringProvider.getString(StringIds.forecastSubtitle).toAnnotatedString())
                setSubtitleIcon(getDrawableCompat(Drawables.forecastIcon))
                forecastAmount?.formatAmount()?.let {
                    setSubtitleValue(it.toAnnotatedString())
                }
                setHelpIconAction(::showForecastInfoAlert)
            }
        }
        // On the ALL tab the Compose totalizer container is hidden in favour of the two cards.
        binding.layoutExpensesTotalizatorComposeContainer.hide()
    }

    private fun setExpensesTotalizatorForecast(): TotalizatorForecastComposeModel? {
        val forecastAmount = detailViewModel.getForecastExpenses(currentData()?.currentDate)
        // Same three conditions as the ALL tab. The model's click goes to onForecastClick, which
        // tracks and opens settings.
        return if (forecastAmount != null &&
            !forecastAmount.value.isZero() &&
            detailViewModel.isForecastEnabled()
        ) {
            TotalizatorForecastComposeModel(
                stringProvider.getString(StringIds.forecastSubtitle).toAnnotatedString(),
                forecastAmount ?: AmountModel(),
                ::onForecastClick,
            )
        } else {
            null
        }
    }

    private fun buildExpensesHeaderComposeModel(): TotalizatorHeaderComposeModel {
        // The amount comes from transactionsSummary.total; an empty currency code falls back to
        // the locale's default currency.
        val amount = currentData()?.transactionsSummary?.total?.let { total ->
            AmountModel(
                total.value,
                if (total.currency.code.isEmpty()) localeManager.defaultCurrency else total.currency,
            )
        }
        val icon = TotalizatorIconComposeModel.Resource(Drawables.expensesIcon, 24.dp)
        val title = stringProvider.getString(StringIds.expensesTotalTitle).toAnnotatedString()
        // Without a total the value is an empty annotated string, so the header still renders with
        // icon and title.
        val value = amount?.formatAmount(scale = TypeScale.THREE_QUARTERS_SCALED)?.toAnnotatedString()
            ?: "".toSimpleAnnotatedString()
        return TotalizatorHeaderComposeModel(icon, title, value, null)
    }

    private fun buildIncomeHeaderComposeModel(): TotalizatorHeaderComposeModel {
        val amount = currentData()?.transactionsSummary?.total?.let { total ->
            AmountModel(
                total.value,
                if (total.currency.code.isEmpty()) localeManager.defaultCurrency else total.currency,
            )
        }
        val icon = TotalizatorIconComposeModel.Resource(Drawables.incomeIcon, 24.dp)
        val title = stringProvider.getString(StringIds.incomeTotalTitle).toAnnotatedString()
        val value = amount?.formatAmount(scale = TypeScale.THREE_QUARTERS_SCALED)?.toAnnotatedString()
            ?: "".toSimpleAnnotatedString()
        return TotalizatorHeaderComposeModel(icon, title, value, null)
    }

    private fun showExpensesTotalizator() {
        val binding = binding
        // The expenses variant leaves the budget info container as setBudget set it; the income
        // variant below hides it.
        binding.layoutExpensesTotalizatorComposeContainer.show()
        binding.totalizatorIncome.hide()
        binding.totalizatorExpenses.hide()
    }

    private fun showIncomeTotalizator() {
        val binding = binding
        binding.layoutExpensesTotalizatorComposeContainer.show()
        binding.layoutExpensesTotalizatorInfoContainer.hide()
        binding.totalizatorIncome.hide()
        binding.totalizatorExpenses.hide()
    }

    // endregion

    // region Budget
    private fun initializeBudgetEntryPoint() {
        binding.budgetEntryPointComposeView.apply {
            // Visibility comes from the delegate, but the card content is set either way.
            visibility = if (detailViewModel.shouldShowBudgetEntryPoint()) View.VISIBLE else View.GONE
            setContent {
                VersatilCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    title = AnnotatedString(getString(StringIds.budgetTitle)),
                    description = AnnotatedString(getString(StringIds.budgetEntryPointDescription)),
                    type = VersatilType.ILLUSTRATION,
                    image = VersatilCardImage(drawableRes = Drawables.budgetIllustration),
                    tag = VersatilCardTag(getString(StringIds.budgetEntryPointTag)),
                    onClick = {
                        detailViewModel.trackBudgetClick()
                        navigateToBudget()
                    },
                )
            }
        }
    }

    private fun setBudget() {
        val data = currentData() ?: return
        // No budget card is built until a summary total exists; the previous content and
        // visibility are kept.
        if (data.transactionsSummary?.total == null) return
        val monthName = currentData()?.currentDate?.let {
            formatMonthName(timeManager, it.time, stringProvider).toString()
        } ?: ""
        // Uses the same PAID rule as setAllData, so the card and the ALL expenses total agree.
        val expenses = if (data.infoType == TorlaDexInfoTypeModel.PAID) {
            data.paidExpenses.toAmountModel(localeManager.defaultCurrency)
        } else {
            data.totalExpenses.toAmountModel(localeManager.defaultCurrency)
        }
        // Example: ratio 0.875 → percentage 87.5 → progress 88 after HALF_UP rounding. A null
        // ratio gives 0.
        val percentage = (detailViewModel.getBudgetUsage(expenses).ratio ?: 0f) * 100
        // Without a budget the amount is 0.0 and is formatted in the expenses currency.
        val budgetAmount = currentData()?.budget?.amount ?: 0.0
        val formattedBudget = AmountModel(BigDecimal.valueOf(budgetAmount), expenses.currency).formatAmount()
        binding.layoutExpensesTotalizatorInfoContainer.apply {
            visibility = if (detailViewModel.shouldShowBudgetCard()) View.VISIBLE else View.GONE
            setContent {
                val title = stringProvider.getString(StringIds.budgetTitle).toAnnotatedString()
                val description = stringProvider.getFormattedString(
                    StringIds.budgetDescription,
                    StringReplacement.forDate().withText(monthName),
                    StringReplacement.forValue().withText(expenses.negateAmount().formatAmount().toString()),
                    StringReplacement.forValue().withText(formattedBudget.toString()),
                ).toAnnotatedString()
                // Only above 100 counts as exceeded. Exactly 100 still shows the success colour,
                // the on-track text and the success icon.
                val tagColor = if (percentage > 100f) OneColors.error else OneColors.success
                val tagText = if (percentage > 100f) {
                    stringProvider.getString(StringIds.budgetExceededTag).toString()
                } else {
                    stringProvider.getString(StringIds.budgetOnTrackTag).toString()
                }
                val tagIcon = if (percentage > 100f) OneIcons.warning else OneIcons.success
                val tag = VersatilCardTag(tagText, tagColor, tagIcon)
                // Going through the float's string form rounds its printed value HALF_UP. Example:
                // 99.5 → 100. No cap is applied here, so a ratio of 1.25 gives 125.
                val progress = BigDecimal(percentage.toString()).setScale(0, RoundingMode.HALF_UP).toInt()
                VersatilCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(16.dp),
                    maxProgress = 100,
                    progress = progress,
                    title = title,
                    description = description,
                    tag = tag,
                    onClick = {
                        detailViewModel.trackBudgetClick()
                        navigateToBudget()
                    },
                )
            }
        }
    }

    // endregion

    // region Alerts
    private fun showErrorSnackbar() {
        OneSnackbar.show(this, detailViewModel.getErrorSnackbar(), autoDismiss = true)
    }

    private fun showDateSnackbar(date: Date) {
        OneSnackbar.show(this, detailViewModel.getDateSnackbar(date), autoDismiss = true)
    }

    private fun showInfoAlert() {
        oneAlertConfig = detailViewModel.getInfoAlertConfig()
        showBottomSheet(
            OneAlertBottomSheetFragment::class.java,
            containerId = Ids.alertContainer,
            titleRes = StringIds.infoAlertTitle,
        )
    }

    private fun showDownloadAlert() {
        // Confirming the download alert runs generateExcelFile.
        oneAlertConfig = detailViewModel.getDownloadAlertConfig { generateExcelFile() }
        showBottomSheet(
            OneAlertBottomSheetFragment::class.java,
            containerId = Ids.alertContainer,
            titleRes = StringIds.infoAlertTitle,
        )
    }

    private fun showForecastInfoAlert() {
        oneAlertConfig = detailViewModel.getForecastInfoAlertConfig()
        // This uses a different container from the other alerts and passes a no-op dismiss.
        showBottomSheet(
            OneAlertBottomSheetFragment::class.java,
            containerId = Ids.infoAlertContainer,
            titleRes = StringIds.forecastInfoTitle,
            onDismiss = {},
        )
    }

    private fun displayCustomStartDateSCAAlert() {
        // Confirming clears the confirmation event and opens the evidence screen. Dismissing runs
        // dismissCurrentStep, which also clears it.
        oneAlertConfig = detailViewModel.getStartDateScaAlertConfig {
            sharedVM.clearScaEvent()
            presenter.navigateToScaEvidences()
        }
        showBottomSheet(
            OneAlertBottomSheetFragment::class.java,
            containerId = Ids.alertContainer,
            titleRes = StringIds.startDateScaTitle,
            onDismiss = { dismissCurrentStep() },
        )
    }

    private fun displayCustomPeriodSCAAlert() {
        // Confirm and dismiss both run dismissCurrentStep.
        oneAlertConfig = detailViewModel.getPeriodScaAlertConfig { dismissCurrentStep() }
        showBottomSheet(
            OneAlertBottomSheetFragment::class.java,
            containerId = Ids.alertContainer,
            titleRes = StringIds.periodScaTitle,
            onDismiss = { dismissCurrentStep() },
        )
    }

    private fun showNewFeatureAlert() {
        val data = currentData() ?: return
        // The page is tracked when the alert opens. On dismiss the top bar is rebuilt with the
        // menu icon and the close is tracked.
        sharedVM.trackPage(data.toTrackingParams(timeManager))
        oneAlertConfig = detailViewModel.getNewFeatureAlertConfig()
        showBottomSheet(
            OneAlertBottomSheetFragment::class.java,
            onDismiss = {
                setupOneTopBarManager()
                topBarManager.getTopBar()?.showMenuIcon()
                detailViewModel.trackNewFeatureAlertClosed()
            },
        )
        // The alert is marked as shown right after it opens, not when it is dismissed.
        fragmentVM.onNewFeatureAlertShown()
    }

    // endregion
}
