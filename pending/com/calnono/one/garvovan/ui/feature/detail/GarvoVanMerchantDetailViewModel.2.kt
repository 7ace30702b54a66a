/*
 * Backs a merchant detail screen. Four state flows hold the merchant carousel, the chart, the
 * transaction list and the shortcut options, and a shared flow carries one-shot navigation events.
 * Almost every action reads or writes the shared BillsAndSubscriptionsInfoWrapper, so that wrapper
 * is the state the methods have in common. Typical control runs initMerchantData, then
 * loadChartData; choosing a period reloads transactions, and loading transactions auto-selects the
 * first one, which stores it through StoreDorreMexUseCase and then reloads the shortcut options.
 * Blocking, unblocking and the two refresh calls update the wrapper or the loader and finish by
 * emitting a navigation event.
 */
package com.calnono.one.garvovan.ui.feature.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.billing.GarvoVanMerchant
import app.model.billing.GlobalError
import bills.BillsAndSubscriptionBlockUnblockRequestModel as BlockUnblockRequestModel
import bills.CardTokenModel
import garvovan.GarvoVanTransactionModel
import garvovan.MerchantDetailGraphPeriodModel
import com.calnono.one.garvovan.domain.model.MerchantType
import com.calnono.one.garvovan.domain.model.PeriodicityTypeModel
import com.calnono.one.garvovan.domain.model.NordaRelType
import com.calnono.one.garvovan.domain.usecase.BlockUnblockSubscriptionUseCase
import com.calnono.one.garvovan.domain.usecase.detail.GetMerchantDetailOptionsUseCase
import com.calnono.one.garvovan.domain.usecase.detail.GetMerchantsDetailGraphDataUseCase
import com.calnono.one.garvovan.domain.usecase.detail.GetTransactionsListUseCase
import com.calnono.one.garvovan.domain.usecase.detail.StoreDorreMexUseCase
import com.calnono.one.garvovan.domain.usecase.home.GetMonthSubscriptionsUseCase
import com.calnono.one.garvovan.domain.usecase.merchant.GetYearSubscriptionsUseCase
import com.calnono.one.garvovan.ui.feature.detail.carousel.MerchantCarouselItem
import com.calnono.one.garvovan.ui.feature.summary.SummaryDetailStatus
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.squareup.anvil.annotations.ContributesMultibinding
import app.config.SettingsStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import bills.mapping.BillsMapper
import app.core.result.Result2 as Result
import injection.config.AppScope
import app.store.Store
import app.store.StoreHolder
import wrapper.BillsAndSubscriptionsInfoWrapper
import java.util.Calendar
import java.util.Date

/**
 * Contributed to the app-scope ViewModel multibinding. StoreHolder is satisfied by exposing the
 * injected Store, and SafeFlowUseCaseDelegate members are forwarded to the injected delegate
 * instance.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class GarvoVanMerchantDetailViewModel(
    private val getYearSubscriptionsUseCase: GetYearSubscriptionsUseCase,
    private val getMonthSubscriptionsUseCase: GetMonthSubscriptionsUseCase,
    private val getChartDataUseCase: GetMerchantsDetailGraphDataUseCase,
    private val getTransactionListUseCase: GetTransactionsListUseCase,
    private val getMerchantDetailOptionsUseCase: GetMerchantDetailOptionsUseCase,
    private val storeDorreMexUseCase: StoreDorreMexUseCase,
    private val blockUnblockSubscriptionUseCase: BlockUnblockSubscriptionUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val sharedDataInterface: Store,
    private val staticAppConfig: SettingsStore,
    private val loadingViewModelManager: LoadingViewModelManager
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Returns the same injected Store on every read; no copy is made.
     */
    override val store: Store
        get() = sharedDataInterface

    private val _cards = MutableStateFlow(StateCards())
    val cards = _cards.asStateFlow()

    /**
     * Starts in the loading state, so the chart shows as loading before the first loadChartData
     * emission arrives.
     */
    private val _chartData = MutableStateFlow(StateChart(isLoading = true))
    val chartData = _chartData.asStateFlow()

    /**
     * StateTransactions defaults to isLoading = true, so the list also starts out as loading.
     */
    private val _transactionsList = MutableStateFlow(StateTransactions())
    val transactions = _transactionsList.asStateFlow()

    private val _visibleShortcuts = MutableStateFlow(StateShortcuts(listOf()))
    val visibleShortcuts = _visibleShortcuts.asStateFlow()

    /**
     * Index of the carousel's current merchant within merchants. It changes only when the selected
     * id is found there; otherwise the previous value stays.
     */
    private var selectedIndex: Int = 0
    /**
     * May be null. Methods use safe calls or return early, so many actions do nothing until a
     * wrapper is stored.
     */
    internal var infoWrapper by StoredValueDelegate<BillsAndSubscriptionsInfoWrapper>()
    /**
     * Filled by initMerchantData from either bills or merchantBills, depending on the selected
     * bill's merchant type.
     */
    private var merchants: List<GarvoVanMerchant> = listOf()

    /**
     * Has no replay or buffer. An event emitted while nothing is collecting is dropped, and an
     * emit suspends until the active collectors have taken it.
     */
    private val _navigationEvent = MutableSharedFlow<NavigationEvent>()
    val navigationEvent = _navigationEvent.asSharedFlow()

    /**
     * One-shot results that the screen reacts to. NoEvent is emitted when an action has nothing to
     * navigate to.
     */
    sealed class NavigationEvent {
        object NoEvent : NavigationEvent()
        data class GlobalError(val error: GlobalErrorType) : NavigationEvent()
        data object NavigateToSummaryDetailScreen : NavigationEvent()
        data object UpdateAndNavigateToSummaryDetailScreen : NavigationEvent()
    }

    /**
     * Sets the wrapper's selected date to today at local midnight, for example 14:35:10.250
     * becomes 00:00:00.000 on the same day.
     */
    fun setPeriodToStartOfDay() {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        infoWrapper?.selectedDate = calendar.time
    }

    /**
     * Resets the period, switches the wrapper's selected bill to the tapped merchant, records its
     * carousel index and reloads the chart for that id.
     */
    fun onCardSelected(selected: MerchantCarouselItem) {
        infoWrapper?.apply {
            setPeriodToStartOfDay()
            selectBillByMerchantId(selected.id)

            // indexOf uses equals and returns the first match. Because newMerchant comes from the
            // same list, the index is never -1 here.
            val newMerchant = merchants.find { it.id == selected.id }
            if (merchants.isNotEmpty() && newMerchant != null) {
                selectedIndex = merchants.indexOf(newMerchant)
            }
        }
        // Called even when the wrapper is null; loadChartData then returns at once.
        loadChartData(selected.id)
    }

    /**
     * Stores the chosen period, unhides the chart with that date, then reloads transactions for
     * the selected bill, if there is one.
     */
    fun onPeriodSelected(period: Date) {
        infoWrapper?.selectedDate = period
        showChart()
        infoWrapper?.selectedBill?.let {
            loadTransactions(it.id)
        }

    }

    /**
     * Looks up the transaction by id in the wrapper's offerLocations, giving null when there is no
     * match, and then stores the transaction itself through storeCardTransaction.
     */
    fun onTransactionSelected(transaction: GarvoVanTransactionModel) {
        infoWrapper?.apply {
            val selectedPull = offerLocations?.find {
                it.id == transaction.id
            }
            setSelectedPull(selectedPull)
            storeCardTransaction(transaction)
        }
    }

    /**
     * Only isHidden and dateSelected change, and update applies the copy atomically against the
     * current chart state.
     */
    fun showChart(show: Boolean = true) {
        viewModelScope.launch {
            _chartData.update {
                it.copy(
                    isHidden = !show,
                    dateSelected = infoWrapper?.selectedDate
                )
            }
        }
    }

    /**
     * A null transaction yields a null input, and safePrepare is still called with it. Each
     * emitted id becomes the wrapper's selected pull id and triggers a reload of the shortcut
     * options.
     */
    private fun storeCardTransaction(transaction: GarvoVanTransactionModel?) {
        infoWrapper?.setSelectedPull(transaction)
        val input = transaction?.let { data ->
            StoreDorreMexUseCase.Input(
                cardNumber = data.cardNumber,
                amount = data.amount,
                desc = data.description,
                paymentDate = data.transactionDate.time
            )
        }
        storeDorreMexUseCase.safePrepare(input)
            .onEach { selectedCardId ->
                infoWrapper?.setSelectedPullId(selectedCardId)
                loadMerchantDetailOptions()
            }.launchIn(viewModelScope)
    }

    /**
     * Exhaustive over the two GlobalError cases: NoError maps to NoEvent, and a generic error
     * carries its error type into the event.
     */
    private fun GlobalError.toNavigationEvent(): NavigationEvent =
        when (this) {
            GlobalError.NoError -> NavigationEvent.NoEvent
            is GlobalError.GenericError -> NavigationEvent.GlobalError(error)
        }

    /**
     * Does nothing without a selected bill. The token comes from the last payment method and is an
     * empty string when any link in that chain is missing.
     */
    fun blockOrUnblock(isBlock: Boolean) {
        val merchant = infoWrapper?.selectedBill ?: return
        val tokenId = merchant.paymentMethods?.lastOrNull()?.token?.tokenId.orEmpty()
        val cardToken = CardTokenModel(tokenId)
        val blockUnblockModel = BlockUnblockRequestModel(cardToken)
        val input = BlockUnblockSubscriptionUseCase.Input(blockUnblockModel, isBlock, merchant.id)

        // The catch sits before onEach, so it handles only failures from the use case flow itself,
        // not exceptions thrown inside onEach.
        blockUnblockSubscriptionUseCase.safePrepare(input)
            .onStart {
                loadingViewModelManager.showFooter()
            }
            .catch {
                loadingViewModelManager.showDelay()
            }.onEach { result ->
                when (result) {
                    is Result.Success -> {
                        // On success, blocking records a paused status and unblocking a cancelled
                        // one, both with -1, before navigating with an update.
                        infoWrapper?.setSummaryUi(
                            when (isBlock) {
                                true -> SummaryDetailStatus.PausedStatus(-1)
                                else -> SummaryDetailStatus.CancelledStatus(-1)
                            }
                        )
                        _navigationEvent.emit(NavigationEvent.UpdateAndNavigateToSummaryDetailScreen)
                    }

                    is Result.Failure -> {
                        // On failure, blocking records an active status and unblocking an error
                        // status. The navigation event differs from the success case.
                        infoWrapper?.setSummaryUi(
                            when (isBlock) {
                                true -> SummaryDetailStatus.ActiveStatus(-1)
                                else -> SummaryDetailStatus.ErrorStatus(-1)
                            }
                        )
                        _navigationEvent.emit(NavigationEvent.NavigateToSummaryDetailScreen)
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Takes the wrapper at call time. onStart replaces the whole chart state with a fresh loading
     * state, which also clears isHidden and dateSelected, before each result goes to
     * chartDataResult.
     */
    fun loadChartData(merchantId: String) {
        val data = infoWrapper ?: return

        getChartDataUseCase.safePrepare(merchantId)
            .onEach { chartResult ->
                chartDataResult(data, this@GarvoVanMerchantDetailViewModel, merchantId, chartResult)
            }
            .onStart { _chartData.value = StateChart(isLoading = true) }
            .launchIn(viewModelScope)
    }

    fun loadMerchantDetailOptions() {
        // The block/unblock feature flag is read from SettingsStore on every call and passed to
        // the use case. Each result both feeds the wrapper's navigations and replaces the shortcut
        // state.
        getMerchantDetailOptionsUseCase.safePrepare(staticAppConfig.getBoolean("enabledGarvoVanBlockUnblock"))
            .onEach { items ->
                infoWrapper?.setNavigations(items.map { it.navigation })
                _visibleShortcuts.update {
                    StateShortcuts(items)
                }
            }.launchIn(viewModelScope)
    }

    fun loadTransactions(subscriptionId: String) {
        val state = infoWrapper ?: return
        // The query range is the wrapper's periodStart up to nextDate, read when the call is made.
        val input = GetTransactionsListUseCase.Input(subscriptionId, state.periodStart, state.nextDate)
        getTransactionListUseCase.safePrepare(input)
            .onStart { _transactionsList.update { it.copy(isLoading = true) } }
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        val transactions = result.data
                        // The fetched list is stored in the wrapper before selection.
                        // onTransactionSelected searches offerLocations, so it depends on this
                        // step coming first.
                        infoWrapper?.setOfferLocations(transactions)
                        if (transactions.isNotEmpty()) {
                            // The first transaction is selected automatically, which also stores
                            // it and reloads the shortcut options.
                            onTransactionSelected(transactions[0])
                        } else {
                            clearSelectedTransaction()
                        }
                        _transactionsList.value = StateTransactions(
                            isLoading = false,
                            transactionsData = transactions,
                            totalTransactions = transactions.size
                        )
                    }

                    is Result.Failure -> {
                        // Only the data fields are cleared here; isLoading keeps the value that
                        // onStart set.
                        _transactionsList.update {
                            it.copy(
                                transactionsData = null,
                                totalTransactions = null
                            )
                        }
                    }
                }
            }.catch { _transactionsList.update { it.copy(isLoading = false) } }
            .launchIn(viewModelScope)
    }

    /**
     * Clears the selected pull id, then stores a null transaction. That store can set the id again
     * if its flow emits.
     */
    fun clearSelectedTransaction() {
        infoWrapper?.setSelectedPullId(null)
        storeCardTransaction(null)
    }

    fun getMerchants(): List<GarvoVanMerchant> = merchants

    fun initMerchantData() {
        // The selected pull is reset before any early return, so it is cleared even when no bill
        // is selected.
        val wrapper = infoWrapper ?: return
        val merchantData = wrapper.apply {
            setSelectedPull(null)
        }.selectedBill ?: return

        // The when is exhaustive: bills for BILLS and merchantBills for SUBSCRIPTION, with a null
        // list becoming empty.
        merchants = when (merchantData.merchantType) {
            MerchantType.BILLS -> wrapper.bills.orEmpty()
            MerchantType.SUBSCRIPTION -> wrapper.merchantBills.orEmpty()
        }

        // Stops without building the carousel if the selected bill is missing from the chosen
        // list.
        val selectedItem = merchants.find { it.id == merchantData.id } ?: return

        // The carousel is built with the selected id before the chart load starts, and the chart
        // load runs its own flow in viewModelScope.
        viewModelScope.launch {
            _cards.value =
                StateCards(merchantsCards = BillsMapper.toCarouselItems(getMerchants(), selectedItem.id))
            loadChartData(merchantData.id)
        }
    }

    fun refreshMonthlySubscriptions() {
        // Falls back to LAST_30_DAYS when the wrapper or its nordaRel is null.
        val nordaRel = infoWrapper?.nordaRel ?: NordaRelType.LAST_30_DAYS
        getMonthSubscriptionsUseCase.safePrepare(nordaRel)
            .onStart { loadingViewModelManager.showFooter() }
            .catch { loadingViewModelManager.showDelay() }
            .map { result ->
                if (result is Result.Failure) {
                    // map is used only for its side effect: success values are dropped, and every
                    // failure emits an event, even a NoError one, which becomes NoEvent.
                    _navigationEvent.emit(result.error.toNavigationEvent())
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * On success, stores the yearly data as both overdue and merchant bills and reselects the
     * current bill by id against that data.
     */
    fun refreshYearSubscriptions() {
        getYearSubscriptionsUseCase.safePrepare()
            .onStart { loadingViewModelManager.showFooter() }
            .catch { loadingViewModelManager.showDelay() }
            .onEach {
                var eventToEmit: NavigationEvent = NavigationEvent.NoEvent
                // The event is emitted inside apply, so nothing is sent when the wrapper is null.
                infoWrapper?.apply {
                    if (it is Result.Success) {
                        setOverdueBills(it.data)
                        setMerchantBills(it.data)
                        selectedBill?.let { currentBill ->
                            selectBillByMerchantId(currentBill.id)
                        }
                        eventToEmit = NavigationEvent.NavigateToSummaryDetailScreen
                    }

                    if (it is Result.Failure) {
                        eventToEmit = NavigationEvent.NoEvent
                    }

                    _navigationEvent.emit(eventToEmit)
                }
            }
            .launchIn(viewModelScope)
    }

    data class StateCards(val merchantsCards: List<MerchantCarouselItem> = emptyList())
    data class StateShortcuts(val items: List<NavigationOption>)
    data class StateTransactions(
        val isLoading: Boolean = true,
        val transactionsData: List<GarvoVanTransactionModel>? = null,
        val totalTransactions: Int? = null
    )

    /**
     * Defaults describe a visible, non-loading chart with no data and a MONTHLY periodicity.
     */
    data class StateChart(
        val isLoading: Boolean = false,
        val isHidden: Boolean = false,
        val average: AmountModel? = null,
        val graphData: List<MerchantDetailGraphPeriodModel>? = null,
        val dateSelected: Date? = null,
        val periodicity: PeriodicityTypeModel = PeriodicityTypeModel.MONTHLY
    )
}
