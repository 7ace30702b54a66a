/*
 * Drives a fund home screen. On creation it runs the discreet mode load, whose callback fetches
 * the fund list and home options, and it repeats that fetch whenever a StartedEvent appears on the
 * core event bus. Each use case flow is collected in viewModelScope and written to one of four
 * StateFlows (funds, options, details, transactions) that the screen observes. One-off outcomes
 * such as navigation, errors and transaction detail results go through a single event channel.
 * Click handlers read option lists stored by the options load, so they need that load to have
 * emitted first.
 */
package com.calnono.one.funds.ui.feature.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.funds.domain.usecase.detail.GetFundDetailsUseCase
import com.calnono.one.funds.domain.usecase.filter.SetVelbeRiaUseCase
import com.calnono.one.funds.domain.usecase.home.GetFundHomeOptionsUseCase
import com.calnono.one.funds.domain.usecase.home.GetFundListUseCase
import com.calnono.one.funds.domain.usecase.selected.SetSelectedFundUseCase
import com.calnono.one.funds.domain.usecase.transactions.GetFundTransactionDetailUseCase
import com.calnono.one.funds.domain.usecase.transactions.GetFundTransactionsUseCase
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.storage.product.ProductHomeDiscreetModeDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.ProductFlags
import app.fund.error.FundError
import app.events6.StartedEvent
import fund.FundDetailsModel
import fund.FundModel
import fund.FundTransactionEntryModel
import fund.FundTransactionFilterModel
import app.items2.ListItem.OrderAndTransactionItem
import app.items2.ListItem.TransactionDetail
import bradaren.TransactionListMapper
import navigation10.Category
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Anvil adds this class to the app-scope multibinding of ViewModel, and the two `by` clauses
 * expose the members of SafeFlowUseCaseDelegate and ProductHomeDiscreetModeDelegate directly on
 * this view model.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class VelvoNiaViewModel(
    private val getFundHomeOptionsUseCase: GetFundHomeOptionsUseCase,
    private val getFundListUseCase: GetFundListUseCase,
    private val setSelectedFundUseCase: SetSelectedFundUseCase,
    private val getFundDetailsUseCase: GetFundDetailsUseCase,
    private val getFundTransactionsUseCase: GetFundTransactionsUseCase,
    private val getFundTransactionDetailUseCase: GetFundTransactionDetailUseCase,
    private val setVelbeRiaUseCase: SetVelbeRiaUseCase,
    private val fundsConfig: ProductFlags,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val productHomeDiscreetModeDelegate: ProductHomeDiscreetModeDelegate,
    coreEventBus: CoreEventBus,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate,
    ProductHomeDiscreetModeDelegate by productHomeDiscreetModeDelegate {

    /**
     * Set only inside getFundList's collector; setSelectedFund reads it, so calling that before
     * the first fund list emission throws UninitializedPropertyAccessException.
     */
    private lateinit var funds: List<FundModel>
    /**
     * Filled by getVelvoNiaOptions; onHomeShortcutClicked indexes into it, so the same ordering
     * rule applies.
     */
    private lateinit var homeOptions: List<NavigationOption>

    /**
     * Starts as FundsLoading and becomes FundsLoaded on each fund list emission; funds have no
     * error state.
     */
    private val mutableFundsState = MutableStateFlow<FundsState>(FundsState.FundsLoading)
    val fundsState = mutableFundsState.asStateFlow()

    private val mutableOptionsState =
        MutableStateFlow<OptionsState>(OptionsState.OptionsLoading)
    val optionsState = mutableOptionsState.asStateFlow()

    private val mutableDetailsState =
        MutableStateFlow<DetailsState>(DetailsState.DetailsLoading)
    val detailsState = mutableDetailsState.asStateFlow()

    private val mutableTransactionsState =
        MutableStateFlow<TransactionsState>(TransactionsState.TransactionsLoading)
    val transactionsState = mutableTransactionsState.asStateFlow()

    /**
     * With no capacity given this is a rendezvous channel: send suspends until the events
     * collector takes the value, and receiveAsFlow hands each event to only one collector, so
     * events are consumed once and never replayed.
     */
    private val eventChannel = Channel<ViewEvent>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Written both by the fund list load and by setSelectedFund; only the first also publishes it
     * in fundsState.
     */
    lateinit var selectedFund: FundModel
        private set

    lateinit var navigationOptions: List<NavigationOption>
        private set

    /**
     * Holds (index, detail) pairs for rows the user has expanded; a null detail marks a row
     * expanded without a fetched detail. As a set it stores an identical pair once, but two
     * different details for the same index can coexist until that index is collapsed.
     */
    var transactionDetails = mutableSetOf<Pair<Int, TransactionDetail?>>()
        private set

    init {
        // loadData runs from the discreet mode callback, with isSavingsEnabled passed as enable.
        loadDiscreetMode(
            discreetModeLoaded = {
                loadData()
            },
            enable = fundsConfig.isSavingsEnabled
        )

        // Every StartedEvent reloads funds and options; each reload launches new collections in
        // viewModelScope alongside any earlier ones.
        coreEventBus.sharedEventFlow
            .filterIsInstance<StartedEvent>()
            .onEach { loadData() }
            .launchIn(viewModelScope)
    }

    /**
     * The two loads run concurrently and neither waits for the other.
     */
    private fun loadData() {
        getFundList()
        getVelvoNiaOptions()
    }

    private fun getFundList() {
        getFundListUseCase.safePrepare()
            .onEach { model ->
                funds = model.fundModels
                selectedFund = model.selectedFund
                // The selection published here comes from the use case output, not from an earlier
                // setSelectedFund call.
                mutableFundsState.value = FundsState.FundsLoaded(selectedFund, model.fundModels)
            }
            .launchIn(viewModelScope)
    }

    /**
     * On each successful emission the expanded-detail set is replaced by an empty one, so rows
     * expanded against an earlier list are forgotten.
     */
    fun getFundTransactions() = getFundTransactionsUseCase.safePrepare(GetFundTransactionsUseCase.GetFundTransactionsInput(null, false))
        .onStart {
            // Loading is published whenever collection starts, so a repeated call shows the
            // loading state again first.
            mutableTransactionsState.value = TransactionsState.TransactionsLoading
        }
        .onEach { result ->
            result.onSuccess { output ->
                transactionDetails = mutableSetOf()
                // An empty list yields TransactionsEmpty rather than an empty TransactionsLoaded.
                // Otherwise the list is capped at minimumAge entries: with minimumAge 3 and five
                // entries, three are shown and showViewMore is true; with exactly three,
                // showViewMore is false.
                mutableTransactionsState.value = if (output.entries.isNotEmpty()) {
                    TransactionsState.TransactionsLoaded(
                        transactions = output.entries.take(fundsConfig.minimumAge),
                        showViewMore = output.entries.size > fundsConfig.minimumAge
                    )
                } else {
                    TransactionsState.TransactionsEmpty
                }
            }
            result.onFailure { error ->
                mutableTransactionsState.value = TransactionsState.TransactionsLoadError
                // Every failure sets TransactionsLoadError; only a transaction failure (an
                // ErrorEvent with its code and message) or a missing transaction (a generic
                // GlobalErrorEvent) also sends an event, and other errors show through the state
                // alone.
                when(error) {
                    is FundError.FundTransactionFailure -> {
                        eventChannel.send(ViewEvent.ErrorEvent(error.code, error.message))
                    }
                    is FundError.FundTransactionDoesNotExist -> {
                        eventChannel.send(ViewEvent.GlobalErrorEvent(GlobalErrorType.GENERIC_ERROR))
                    }
                    else -> {}
                }
            }
        }
        .launchIn(viewModelScope)

    /**
     * Follows the transactions pattern without an empty state: Loading on start, then Loaded or
     * LoadError per emission. Only FundDetailFailure also sends an ErrorEvent.
     */
    fun getFundDetails() {
        getFundDetailsUseCase.safePrepare()
            .onStart {
                mutableDetailsState.value = DetailsState.DetailsLoading
            }
            .onEach { result ->
                result.onSuccess { detailsModel ->
                    mutableDetailsState.value = DetailsState.DetailsLoaded(detailsModel)
                }
                result.onFailure { error ->
                    mutableDetailsState.value = DetailsState.DetailsLoadError
                    when(error) {
                        is FundError.FundDetailFailure -> {
                            eventChannel.send(ViewEvent.ErrorEvent(error.code, error.message))
                        }
                        else -> {}
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * navigationIndex must lie within navigationOptions, which an options load must already have
     * set; otherwise the lookup throws inside the launched coroutine. item may be null and is
     * passed through unchanged.
     */
    fun onButtonClicked(item: OrderAndTransactionItem?, navigationIndex: Int) {
        viewModelScope.launch {
            eventChannel.send(ViewEvent.NavigationOpenedEvent(item, navigationOptions[navigationIndex]))
        }
    }

    /**
     * Sends a loading event before the request. On success it maps the model with
     * TransactionListMapper, records it under index and sends it with that same index so the view
     * can place it. Failures change no state and send no event here.
     */
    private fun getFundTransactionDetail(index: Int, transactionId: String) =
        getFundTransactionDetailUseCase.safePrepare(transactionId)
        .onStart {
            eventChannel.send(ViewEvent.TransactionDetailLoadingEvent)
        }
        .onEach { result ->
            result.onSuccess { model ->
                val transactionDetail = TransactionListMapper.toDetails(model)
                transactionDetails.add(index to transactionDetail)
                eventChannel.send(ViewEvent.TransactionDetailDataEvent(index, transactionDetail))
            }
        }
        .launchIn(viewModelScope)

    /**
     * item.isExpandedUnits picks the direction: true adds an entry for index, false removes every
     * entry with that index.
     */
    fun toggleTransactionDetail(index: Int, item: OrderAndTransactionItem) {
        if (item.isExpandedUnits) {
            // Without the flag no detail is requested; the index is kept with an empty detail
            if (fundsConfig.isTutorialShown) {
                getFundTransactionDetail(index, item.id)
            } else {
                transactionDetails.add(index to null)
            }
        } else {
            transactionDetails.removeAll { it.first == index }
        }
    }

    /**
     * Works like onButtonClicked but indexes homeOptions, the list published as
     * OptionsLoaded.options.
     */
    fun onHomeShortcutClicked(item: OrderAndTransactionItem? = null, navigationIndex: Int) {
        viewModelScope.launch {
            eventChannel.send(ViewEvent.NavigationOpenedEvent(item, homeOptions[navigationIndex]))
        }
    }

    fun onVerificationEventPrimaryClick() {
        viewModelScope.launch {
            eventChannel.send(ViewEvent.NavigateToGalveNiaEvent)
        }
    }

    fun setSelectedFund(id: String) {
        // An unknown id returns silently.
        val fund = funds.firstOrNull { it.id == id } ?: run { return }
        // Each emission updates selectedFund and reloads the home options; fundsState is not
        // republished, so it keeps the selection from the last fund list load.
        setSelectedFundUseCase.safePrepare(fund)
            .onEach {
                selectedFund = fund
                getVelvoNiaOptions()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Stores an empty FundTransactionFilterModel, then navigates.
     */
    fun clearFiltersAndNavigateToOrderAndTransactions() {
        setVelbeRiaUseCase.safePrepare(FundTransactionFilterModel())
            .onCompletion {
                eventChannel.send(ViewEvent.NavigateToOrderAndTransactionsEvent)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Both option lists are stored before OptionsLoaded is published, so an index taken from the
     * published state can be looked up at once. VelvoNiaLoadedEvent follows every emission.
     */
    private fun getVelvoNiaOptions() = getFundHomeOptionsUseCase.safePrepare()
        .onEach { output ->
            homeOptions = output.fundOptions.options
            navigationOptions = output.transactionDetailOptions
            mutableOptionsState.value =
                OptionsState.OptionsLoaded(homeOptions, output.fundOptions.moreOptions)
            eventChannel.send(ViewEvent.VelvoNiaLoadedEvent)
        }
        .launchIn(viewModelScope)

    /**
     * The toString overrides here and in the other sealed types give short labels in place of the
     * generated data class text.
     */
    sealed interface FundsState {
        data object FundsLoading : FundsState {
            override fun toString() = "Loading"
        }

        // initialSelectedFund is the selection at the time of the load and does not follow later
        // setSelectedFund calls.
        data class FundsLoaded(
            val initialSelectedFund: FundModel,
            val funds: List<FundModel>
        ) : FundsState {
            override fun toString() = "Data(initialSelectedFund=$initialSelectedFund, funds=$funds)"
        }
    }

    sealed interface OptionsState {
        data object OptionsLoading : OptionsState {
            override fun toString(): String {
                return "Loading"
            }
        }

        /**
         * moreOptions groups further options by Category, next to the main options list.
         */
        data class OptionsLoaded(
            val options: List<NavigationOption>,
            val moreOptions: Map<Category, List<NavigationOption>>
        ) : OptionsState {
            override fun toString() = "Data(options=$options, moreOptions=$moreOptions)"
        }
    }

    sealed interface DetailsState {
        data object DetailsLoading : DetailsState {
            override fun toString() = "Loading"
        }

        data class DetailsLoaded(val details: FundDetailsModel) : DetailsState {
            override fun toString() = "Data(details=$details)"
        }
        data object DetailsLoadError : DetailsState {
            override fun toString() = "LoadError"
        }
    }

    sealed interface TransactionsState {
        data object TransactionsLoading : TransactionsState {
            override fun toString() = "Loading"
        }

        data object TransactionsEmpty : TransactionsState {
            override fun toString() = "Empty"
        }

        data object TransactionsLoadError : TransactionsState {
            override fun toString() = "LoadError"
        }

        /**
         * transactions holds at most minimumAge entries; showViewMore is true when the source
         * returned more than were kept.
         */
        data class TransactionsLoaded(
            val transactions: List<FundTransactionEntryModel>,
            val showViewMore: Boolean,
        ) : TransactionsState {
            override fun toString() = "Data(transactions=$transactions, showViewMore=$showViewMore)"
        }
    }

    sealed interface ViewEvent {
        data object VelvoNiaLoadedEvent : ViewEvent {
            override fun toString(): String {
                return "VelvoNiaLoaded"
            }
        }

        data class NavigationOpenedEvent(
            val item: OrderAndTransactionItem?,
            val navigationOption: NavigationOption
        ) : ViewEvent {
            override fun toString() = "NavigationOpened(item=$item, navigationOption=$navigationOption)"
        }

        data object TransactionDetailLoadingEvent : ViewEvent {
            override fun toString() = "TransactionDetailLoading"
        }

        /**
         * The detail is non-null here, although transactionDetails can store null for rows
         * expanded without a fetch.
         */
        data class TransactionDetailDataEvent(
            val index: Int,
            val transactionDetail: TransactionDetail
        ) : ViewEvent {
            override fun toString() = "TransactionDetailData(index=$index, transactionDetail=$transactionDetail)"
        }

        /**
         * Carries the code and message of a FundTransactionFailure or FundDetailFailure.
         */
        data class ErrorEvent(val code: String, val message: String) : ViewEvent {
            override fun toString() = "Error(code=$code, message=$message)"
        }

        data object NavigateToOrderAndTransactionsEvent : ViewEvent {
            override fun toString() = "NavigateToOrderAndTransactions"
        }

        data object NavigateToGalveNiaEvent: ViewEvent {
            override fun toString() = "NavigateToGalveNia"
        }

        /**
         * Sent for a missing transaction, always with GENERIC_ERROR.
         */
        data class GlobalErrorEvent(val error: GlobalErrorType): ViewEvent {
            override fun toString() = "GlobalError(error=$error)"
        }
    }
}
