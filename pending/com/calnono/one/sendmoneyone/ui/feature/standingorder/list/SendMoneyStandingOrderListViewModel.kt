/*
 * Backs the standing order list screen by loading standing orders for a search term, regrouping
 * each type's result into per-tab pages of items under date headers, and publishing them as one
 * screen state. Loads run at creation, on every StartedEvent from the core event bus, and after
 * search input has settled for 500 ms. The first two kinds of load turn the loading flag on and
 * off, while search loads leave it untouched. Tapping an item loads its details and emits a
 * navigation event. Service failures surface as error events carrying the domain error message,
 * and a separate flow exposes a value read from the global user prefs.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.list

import amount.toComposeAmountText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import com.calnono.one.sendmoney.domain.usecase.standingorderv2.GetSendMoneyStandingOrderItemModelsUseCase
import com.calnono.one.sendmoney.domain.usecase.standingorderv2.LoadSendMoneyStandingOrderDetailsUseCase
import com.calnono.one.sendmoney.domain.usecase.standingorderv2.StandingOrdersResult
import com.calnono.one.sendmoneyone.ui.feature.standingorder.list.model.StandingOrderTab
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesMultibinding
import transferconfig.TransferFormConfig
import app.datetime.formatDateText
import app.datetime.weekdayName
import app.sendmoney.mapping.StandingOrderStatusProvider
import injection.config.AppScope
import app.survey.error.SurveyError
import app.events6.StartedEvent
import java.util.Date
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import standingorder3.DateHeader
import standingorder3.StandingOrderItem
import standingorder3.StandingOrderPageItem
import standingorder3.StandingOrderScreenState
import standingorder3.StandingOrdersOutcome
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.core.result.Result2
import app.standingorder2.PeriodicityOption
import app.standingorder2.StandingOrderItemModel
import app.standingorder2.StandingOrderPeriodicity

/**
 * Contributed to the app-scope ViewModel multibinding through Anvil, and implements
 * SafeFlowUseCaseDelegate by forwarding all of its members to the injected delegate.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class SendMoneyStandingOrderListViewModel(
    private val standingOrdersDecorator: StandingOrderStatusProvider,
    private val timeManager: TimeManager,
    private val stringLoader: LocalizedStrings,
    private val safeFlowDelegate: SafeFlowUseCaseDelegate,
    private val standingOrderItemModelsUseCase: GetSendMoneyStandingOrderItemModelsUseCase,
    private val loadStandingOrderDetailsUseCase: LoadSendMoneyStandingOrderDetailsUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val userPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
    private val sendMoneyConfig: TransferFormConfig,
    coreEventBus: CoreEventBus,
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowDelegate {

    /**
     * Starting state before any fetch. Every tab begins as NoStandingOrders, with its status
     * looked up by the tab's type; getValue throws if the provider has no status for that type.
     * The first tab is selected, the search is empty, and loading is true, so the screen shows the
     * loader until the first fetch completes.
     */
    private val uiState = StandingOrderScreenState(
        pageItemModels =
        StandingOrderTab.entries.associateWith { tab ->
            StandingOrderPageItem(
                outcome = StandingOrdersOutcome.NoStandingOrders(),
                standingOrderStatus = standingOrdersDecorator.standingOrderStatuses.getValue(tab.correspondingType)
            )
        },
        selectedTab = StandingOrderTab.entries.first(),
        searchTerm = "",
        loading = true
    )

    /**
     * Has no replay and no buffer, so an event emitted while nothing is collecting is dropped
     * rather than delivered later.
     */
    private val mutableEvents = MutableSharedFlow<StandingOrderListEvent>()
    val events: SharedFlow<StandingOrderListEvent> = mutableEvents.asSharedFlow()

    /**
     * Collected in init, where it both updates the visible term and drives debounced searches.
     */
    private val searchTermFlow: MutableSharedFlow<String> = MutableSharedFlow()
    private val mutableState = MutableStateFlow(uiState)
    val state: StateFlow<StandingOrderScreenState> = mutableState.asStateFlow()

    /**
     * Stays null until the prefs flow yields non-null prefs, then becomes the metric, or an empty
     * string when pgDomain or its metric is missing.
     */
    private val mutableGpType = MutableStateFlow<String?>(null)
    val gpType: StateFlow<String?> = mutableGpType.asStateFlow()

    init {
        loadGpType()

        // First load with an empty term and with the loading flag shown.
        fetchStandingOrders(true, "")
        coreEventBus.sharedEventFlow.filterIsInstance<StartedEvent>()
            .onEach {
                // Reloads with the term currently in state, so the refreshed list still matches
                // the visible query.
                fetchStandingOrders(true, state.value.searchTerm)
            }.launchIn(viewModelScope)

        // The term is written into state before the debounce, so the field reflects every
        // keystroke. The fetch runs only after 500 ms pass with no new term: typing "a" then "ab"
        // within that window fetches once, for "ab". These fetches pass withLoading false, so the
        // loading flag is not touched.
        searchTermFlow.onEach { term ->
            mutableState.update { currentState -> currentState.copy(searchTerm = term) }
        }
            .debounce(500)
            .onEach { searchTerm -> fetchStandingOrders(false, searchTerm) }
            .launchIn(viewModelScope)
    }

    /**
     * Changes only the selected tab; the per-tab content map stays as it is.
     */
    fun selectTab(newTab: StandingOrderTab) {
        val currentState = mutableState.value
        mutableState.update { currentState.copy(selectedTab = newTab) }
    }

    /**
     * Runs the details use case for the tapped item, showing the overlay loader while it runs and
     * calling showDelay when the flow completes. Success emits the navigation event, and failure
     * emits an error event with the domain error's message.
     */
    fun loadStandingOrderDetails(standingOrdersModel: StandingOrderItemModel) {
        safePrepare(loadStandingOrderDetailsUseCase, standingOrdersModel)
            .onEach { state ->
                if (state is Result2.Success) {
                    mutableEvents.emit(StandingOrderListEvent.GoToStandingOrdersDetail)
                }

                if (state is Result2.Failure) {
                    val error = (state.error as SurveyError.ServiceError).domainError
                    mutableEvents.emit(StandingOrderListEvent.StandingOrdersServiceError(error.message))
                }
            }
            .onStart { loadingViewModelManager.showWithOpacity() }
            .onCompletion { loadingViewModelManager.showDelay() }
            .launchIn(viewModelScope)
    }

    /**
     * Launches a coroutine for each call, so the caller does not need to suspend while the term is
     * handed to the debounced pipeline.
     */
    fun searchStandingOrders(searchTerm: String) {
        viewModelScope.launch {
            searchTermFlow.emit(searchTerm)
        }
    }

    /**
     * Passes formatAmount into the use case input, so amounts come back already rendered as text.
     * The loading flag is changed only when withLoading is true. Each call starts its own
     * independent collection in viewModelScope.
     */
    private fun fetchStandingOrders(withLoading: Boolean, searchTerm: String) {
        safePrepare(
            standingOrderItemModelsUseCase,
            GetSendMoneyStandingOrderItemModelsUseCase.Input(searchTerm, ::formatAmount)
        )
            .onStart {
                if (withLoading) mutableState.update { currentState -> currentState.copy(loading = true) }
            }
            .onEach { result ->
                if (result is Result2.Success) {
                    val amountCollected = result.data
                    val tabContents = buildTabContentsFor(amountCollected) { standingOrder ->
                        loadStandingOrderDetails(standingOrder)
                    }
                    // Replaces the whole tab map, so only tabs whose type appears in the result
                    // remain in state.
                    mutableState.update { currentState -> currentState.copy(pageItemModels = tabContents) }
                }

                if (result is Result2.Failure) {
                    val error = (result.error as SurveyError.ServiceError).domainError
                    mutableEvents.emit(StandingOrderListEvent.StandingOrdersServiceError(error.message))
                }
            }
            .onCompletion {
                // onCompletion runs whether the flow ends normally, fails or is cancelled, so the
                // loading flag is cleared in each of these cases.
                if (withLoading) mutableState.update { currentState -> currentState.copy(loading = false) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Renders an amount through its compose amount text and turns that into a plain String.
     */
    private fun formatAmount(model: AmountModel) = model.toComposeAmountText().toString()

    /**
     * Null emissions from the prefs flow are skipped, so gpType keeps its last value.
     */
    private fun loadGpType() {
        safePrepare(userPrefsFlowUseCase).onEach {
            it?.let { sessionPrefs ->
                val gpType = sessionPrefs.pgDomain?.metric ?: ""
                mutableGpType.value = gpType
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Only predefined periodicities have a label. BIANNUAL reuses the half-yearly label, and any
     * unlisted type or non-predefined option yields null, which later leaves the header empty.
     */
    private fun getPeriodicityLabelRes(standingOrderPeriodicity: PeriodicityOption): Int? =
        when (standingOrderPeriodicity) {
            is PeriodicityOption.Predefined -> when (standingOrderPeriodicity.type) {
                PeriodicityType.WEEK -> ResourceIds.periodicity_weekly
                PeriodicityType.MONTHLY -> ResourceIds.periodicity_monthly
                PeriodicityType.BIMONTHLY -> ResourceIds.periodicity_bimonthly
                PeriodicityType.TRIMONTHLY -> ResourceIds.periodicity_trimonthly
                PeriodicityType.HALF_YEARLY -> ResourceIds.periodicity_half_yearly
                PeriodicityType.ANNUAL -> ResourceIds.periodicity_annual
                PeriodicityType.BIANNUAL -> ResourceIds.periodicity_half_yearly
                else -> null
            }

            else -> null
        }

    /**
     * Chooses how the start date fills the label: the weekday name for weekly, day and month for
     * annual, and the day-of-month number otherwise. For example, a monthly order starting on the
     * 15th fills the label with the number 15.
     */
    private fun createDateReplacement(type: PeriodicityType, date: Date) = when (type) {
        PeriodicityType.WEEK -> StringReplacement.forValue().withText(timeManager.weekdayName(date, stringLoader))
        PeriodicityType.ANNUAL -> StringReplacement.forDate().withText(
            timeManager.formatDateText(
                date,
                TimeManager.TimeFormat.D_MMM, stringLoader
            )
        )

        else -> StringReplacement.forNumber()
            .withText(timeManager.formatDateText(date, TimeManager.TimeFormat.D, stringLoader))
    }

    /**
     * Builds the header an item is grouped under. Items with equal header text fall into one
     * group, so all monthly orders starting on the same day share a header.
     */
    private fun formatItemDate(itemModel: StandingOrderItemModel): DateHeader {
        val label: String? = when (val pd = itemModel.periodicityData) {
            is StandingOrderPeriodicity.Scheduled -> timeManager.formatDateText(
                pd.issueDate,
                TimeManager.TimeFormat.dd_MMM_EEE,
                stringLoader
            )

            is StandingOrderPeriodicity.Regular -> {
                val labelRes = (pd.periodicity as? PeriodicityOption.Predefined)?.let {
                    getPeriodicityLabelRes(it)
                }

                // Runs only when a label resource exists, which requires the same Predefined cast
                // to have succeeded, so the date replacement is built whenever this block runs.
                labelRes?.let { regularLabelRes ->
                    val dateReplacement = (pd.periodicity as? PeriodicityOption.Predefined)?.let {
                        createDateReplacement(it.type, pd.startDate)
                    }
                    stringLoader.getString(
                        regularLabelRes,
                        dateReplacement!!
                    ).toString()
                }
            }
        }
        return DateHeader(label ?: "")
    }

    private fun buildTabContentsFor(
        result: Map<StandingOrderType, StandingOrdersResult>,
        onItemClickListener: (StandingOrderItemModel) -> Unit
    ): Map<StandingOrderTab, StandingOrderPageItem> {
        // If two types map to the same tab, mapKeys keeps the entry that comes last.
        val standingOrdersByTab = result.mapKeys { StandingOrderTab.fromType(it.key) }
        return standingOrdersByTab.mapValues { (tab, value) ->
            val outcome = when (value) {
                is StandingOrdersResult.StandingOrdersFound -> {
                    // Wraps the listener, so a click on an item reaches loadStandingOrderDetails
                    // through buildTabContentsFor's caller.
                    val itemsByDate = groupItemsByDate(value.standingOrderResult) { item ->
                        onItemClickListener?.invoke(item)
                    }
                    StandingOrdersOutcome.PopulatedStandingOrders(itemsByDate)
                }

                is StandingOrdersResult.NoStandingOrders -> {
                    // Keeps the use case's showTabIfIsEmpty flag for the empty page.
                    StandingOrdersOutcome.NoStandingOrders(value.showTabIfIsEmpty)
                }
            }
            StandingOrderPageItem(
                outcome = outcome,
                standingOrderStatus = standingOrdersDecorator.standingOrderStatuses.getValue(tab.correspondingType)
            )
        }
    }

    private fun groupItemsByDate(
        items: List<StandingOrderItemModel>,
        onItemClickListener: (StandingOrderItemModel) -> Unit
    ): Map<DateHeader, List<StandingOrderItem>> {
        // Sorting before groupBy matters: groupBy keeps keys in the order they are first seen. As
        // a result, headers appear in order of their earliest item, and the items under each
        // header stay in ascending date order.
        val sortedItems = items.sortedWith(DateComparator())
        val itemsMappedByDate = sortedItems.groupBy {
            formatItemDate(
                itemModel = it
            ).takeIf {
                // When standing orders are disabled, every item lands under a single empty header
                // instead of its date label.
                standingOrdersDecorator.isStandingOrderEnabled
            } ?: DateHeader(label = "")
        }

        // Every item gets the same maxDaysAhead from the transfer form config, and a logo looked
        // up by the creditor IBAN.
        return itemsMappedByDate.mapValues { group ->
            group.value.map { item ->
                StandingOrderItem(
                    id = item.id,
                    name = item.creditorData.name,
                    subject = item.subject,
                    maxDaysAhead = sendMoneyConfig.maxDaysAhead,
                    iban = item.creditorData.iban,
                    creditorLogo = standingOrdersDecorator.getAccountDetails(item.creditorData.iban),
                    importe = item.amount,
                    isInternalTransfer = item.isInternalTransfer,
                    // The clicked item is looked up by its id in the unsorted list
                    onClickItem = { id ->
                        items.firstOrNull { it.id == id }?.let { onItemClickListener(it) }
                    }
                )
            }
        }
    }

    /**
     * Orders items in ascending order of their relevant date, the issue date for scheduled orders
     * and the start date for regular ones. Scheduled and regular orders are therefore interleaved
     * in a single timeline.
     */
    class DateComparator : Comparator<StandingOrderItemModel> {
        override fun compare(o: StandingOrderItemModel, o1: StandingOrderItemModel): Int {
            val date1 = when (o.periodicityData) {
                is StandingOrderPeriodicity.Scheduled -> (o.periodicityData as StandingOrderPeriodicity.Scheduled).issueDate
                is StandingOrderPeriodicity.Regular -> (o.periodicityData as StandingOrderPeriodicity.Regular).startDate
            }
            val date2 = when (o1.periodicityData) {
                is StandingOrderPeriodicity.Scheduled -> (o1.periodicityData as StandingOrderPeriodicity.Scheduled).issueDate
                is StandingOrderPeriodicity.Regular -> (o1.periodicityData as StandingOrderPeriodicity.Regular).startDate
            }
            return compareValues(date1, date2)
        }
    }
}
