/*
 * Drives a fund home screen: it loads the fund list and the screen's shortcut options, keeps all
 * of it in one immutable State exposed as a StateFlow, and sends one-off navigation, share,
 * loading and error signals through a separate event flow. Loading starts in init through
 * loadDiscreetMode and runs again on every StartedEvent from the bus. Each load collects a
 * use-case flow in viewModelScope and writes its result into State with update. Options must reach
 * State before transactions are built, because the options load starts the fetches for expanded
 * sections and transaction rows are decorated with the transaction options held in State.
 * Transaction details are fetched one row at a time on demand and cached by transaction id.
 */
package com.calnono.one.funds.ui.feature.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.CoreNavigation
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
import fund.FundTransactionDetailModel
import fund.FundTransactionFilterModel
import app.items2.ListItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.mapGroupedTransactions
import mapper.toExtendedDetails
import navigation10.Category
import fund.presentation.CategoryNavigationOptions
import fund.presentation.FundPresenter
import fund.presentation.ShareNavigationOptions
import app.core.result.Result2 as Result
import injection.config.AppScope
import app.shortcut.CommonOptionView
import app.resources5.LocalizedStrings

/**
 * Anvil contributes this class into the ViewModel multibinding of AppScope. The class implements
 * SafeFlowUseCaseDelegate and ProductHomeDiscreetModeDelegate by forwarding to the injected
 * instances.
 */
@Suppress("TooManyFunctions", "LongParameterList")
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class VelvoNiaComposeViewModel(
    private val fundHomeOptionsUseCase: GetFundHomeOptionsUseCase,
    private val fundListUseCase: GetFundListUseCase,
    private val setSelectedFundUseCase: SetSelectedFundUseCase,
    private val fundDetailsUseCase: GetFundDetailsUseCase,
    private val fundTransactionsUseCase: GetFundTransactionsUseCase,
    private val fundTransactionDetailUseCase: GetFundTransactionDetailUseCase,
    private val setVelbeRiaUseCase: SetVelbeRiaUseCase,
    private val fundsConfig: ProductFlags,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val fundHomeOptionDecorator: CategoryNavigationOptions,
    private val productHomeDiscreetModeDelegate: ProductHomeDiscreetModeDelegate,
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager,
    private val fundDecorator: FundPresenter,
    private val detailsOptionDecorator: ShareNavigationOptions,
    coreEventBus: CoreEventBus
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate,
    ProductHomeDiscreetModeDelegate by productHomeDiscreetModeDelegate {
    /**
     * Cache of fetched transaction details keyed by transaction id. It is written only in
     * getFundTransactionDetails and is passed to mapGroupedTransactions each time the transaction
     * list is rebuilt. Nothing in this class removes entries, so it lasts as long as the
     * ViewModel.
     */
    private val fundTransactionDetails = mutableMapOf<String, FundTransactionDetailModel>()

    /**
     * Every write below goes through update with copy, so writes from the several launched
     * collectors are applied atomically and do not overwrite each other's fields.
     */
    private val _state = MutableStateFlow(State())
    val state = _state.asStateFlow()
    /**
     * Created with no replay and no buffer, so an event emitted while nothing collects is dropped,
     * and emit suspends until current collectors take it. Because emit suspends, every call below
     * runs inside a launched coroutine or a flow operator.
     */
    private val _events = MutableSharedFlow<VelvoNiaEvent>()
    val events = _events.asSharedFlow()

    init {
        // Passes loadAll as a callback, together with the savings flag, to the discreet-mode
        // delegate.
        loadDiscreetMode(this::loadAll, fundsConfig.isSavingsEnabled)
        // Reload the whole screen whenever a start event is published on the bus
        coreEventBus
            .sharedEventFlow
            .filterIsInstance<StartedEvent>()
            .onEach {
                // Each StartedEvent launches new collections for both loads. Collections started
                // by earlier loads are not cancelled here and keep running until their flows
                // complete.
                loadAll()
            }
            .launchIn(viewModelScope)
    }

    /**
     * The two loads are launched side by side and not awaited, so funds and options may land in
     * State in either order.
     */
    private fun loadAll() {
        loadFunds()
        loadVelvoNiaOptions()
    }

    /**
     * Each emission replaces optionsState and transactionDetailOptions, then re-fetches the
     * sections that are currently expanded. The re-fetch comes after the update because
     * getFundTransactions reads transactionDetailOptions from State to decorate each row.
     */
    private fun loadVelvoNiaOptions() =
        fundHomeOptionsUseCase.safePrepare()
            .onEach { velvoNiaOptions ->
                val transactionsOptions = velvoNiaOptions.transactionOptions
                val detailsOptions = velvoNiaOptions.homeOptions.options
                val moreOptions = velvoNiaOptions.homeOptions.moreOptions
                // Builds one decorated view per option, in the same order as detailsOptions, so
                // options and optionsView line up by index.
                val newCreditCardOptions =
                    detailsOptions.map {
                        fundHomeOptionDecorator.decorate(it)
                    }
                _state.update {
                    it.copy(
                        optionsState = State.OptionsState.Data(
                            options = detailsOptions,
                            optionsView = newCreditCardOptions,
                            moreOptions = moreOptions
                        ),
                        transactionDetailOptions = transactionsOptions
                    )
                }

                // The expansion flags are read after the update. With the State defaults, details
                // start collapsed and transactions expanded, so a first load fetches only
                // transactions.
                if (_state.value.isDetailsExpanded) getFundDetails()
                if (_state.value.isTransactionsExpanded) getFundTransactions()
            }.launchIn(viewModelScope)

    private fun loadFunds() =
        fundListUseCase.safePrepare()
            .onEach {
                // selectedFundPosition is the index of the selected fund in the new list, falling
                // back to 0 when the fund is absent. For funds with ids a, b, c and selected b it
                // is 1. For selected d, indexOfFirst gives -1, which becomes 0.
                _state.update { current ->
                    current.copy(
                        fundModels = it.fundModels,
                        selectedFund = it.selectedFund,
                        selectedFundPosition = it.fundModels.indexOfFirst { fund ->
                            fund.id == it.selectedFund.id
                        }.takeIf { it != -1 } ?: 0,
                        carouselState = State.CarouselState.Data(
                            initialSelectedFund = it.selectedFund,
                            funds = it.fundModels
                        )
                    )
                }
            }
            .launchIn(viewModelScope)

    /**
     * SHOW_MORE_OPTIONS opens the overflow list of shortcuts. Any other option is forwarded, with
     * the optional item, in a NavigationOpened event.
     */
    fun handleShortcutButtonClicked(
        item: ListItem.OrderAndTransactionItemCompose? = null,
        navigationOption: NavigationOption
    ) {
        // While options are still Loading, a SHOW_MORE_OPTIONS click emits nothing, because
        // moreOptions exists only in OptionsState.Data.
        if (navigationOption.navigation ==
            CoreNavigation.SHOW_MORE_OPTIONS
        ) {
            (_state.value.optionsState as? State.OptionsState.Data)?.let {
                viewModelScope.launch {
                    _events.emit(
                        VelvoNiaEvent.NavigationMoreShortcuts(
                            moreOptions = it.moreOptions
                        )
                    )
                }
            }
        } else {
            viewModelScope.launch {
                _events.emit(
                    VelvoNiaEvent.NavigationOpened(
                        item = item,
                        navigationOption = navigationOption
                    )
                )
            }
        }
    }

    /**
     * navigationIndex indexes transactionDetailOptions directly, and that list is empty until
     * options load. The index must be within that list when the coroutine reads it.
     */
    fun onTransactionDetailsButtonClicked(
        item: ListItem.OrderAndTransactionItemCompose?,
        navigationIndex: Int
    ) {
        viewModelScope.launch {
            _events.emit(
                VelvoNiaEvent.NavigationOpened(
                    item = item,
                    navigationOption = _state.value.transactionDetailOptions[navigationIndex]
                )
            )
        }
    }

    /**
     * An id that is not in fundModels returns without any call. After the use case emits, only
     * selectedFund changes; selectedFundPosition and carouselState keep the values from the last
     * loadFunds. Each emission then reloads the options, which in turn re-fetches the expanded
     * sections.
     */
    fun setSelectedFund(fundId: String) {
        val fundModel = _state.value.fundModels.firstOrNull { it.id == fundId } ?: return

        setSelectedFundUseCase.safePrepare(
            input = fundModel
        ).onEach {
            _state.update { current ->
                current.copy(selectedFund = fundModel)
            }

            loadVelvoNiaOptions()
        }.launchIn(viewModelScope)
    }

    fun onVerificationEventPrimaryClick() {
        viewModelScope.launch {
            _events.emit(VelvoNiaEvent.NavigateToGalveNia)
        }
    }

    /**
     * Resets the transaction filter to a default FundTransactionFilterModel, then signals
     * navigation from onCompletion. onCompletion runs when the flow ends, whether it finished
     * normally or with an error.
     */
    fun clearFiltersAndNavigateToOrderAndTransactions() {
        setVelbeRiaUseCase.safePrepare(
            input = FundTransactionFilterModel()
        ).onCompletion {
            _events.emit(VelvoNiaEvent.NavigateToOrderAndTransactions)
        }.launchIn(viewModelScope)
    }

    /**
     * Sets Loading in onStart before the use case runs, so a repeated call first replaces any
     * shown details. Success stores the data. Failure always sets LoadError but emits an Error
     * event only for FundDetailFailure; other failures show nothing beyond LoadError. The
     * onGenericError callback given to safePrepare also sets LoadError.
     */
    fun getFundDetails() {
        fundDetailsUseCase.safePrepare(
            onGenericError = {
                _state.update { it.copy(detailsState = State.DetailsState.LoadError) }
            }
        ).onStart {
            _state.update { it.copy(detailsState = State.DetailsState.Loading) }
        }.onEach { result ->
            when (result) {
                is Result.Success -> {
                    _state.update {
                        it.copy(
                            detailsState = State.DetailsState.Data(result.data)
                        )
                    }
                }

                is Result.Failure -> {
                    _state.update { it.copy(detailsState = State.DetailsState.LoadError) }
                    when (val error = result.error) {
                        is FundError.FundDetailFailure ->
                            _events.emit(
                                VelvoNiaEvent.Error(
                                    code = error.code,
                                    message = error.message
                                )
                            )

                        else -> {}
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Requests transactions with no product id and without itemizing by fund, then shows at most
     * fundsConfig.minimumAge entries of the result.
     */
    fun getFundTransactions() =
        fundTransactionsUseCase.safePrepare(
            input = GetFundTransactionsUseCase.GetFundTransactionsInput(
                productId = null,
                itemizeByFund = false
            )
        ).onStart {
            _state.update { it.copy(transactionsState = State.TransactionsState.Loading) }
        }.onEach { result ->
            when (result) {
                is Result.Success -> {
                    val fundTransactions = result.data
                    _state.update { current ->
                        val transactionsState =
                            if (fundTransactions.entries.isNotEmpty()) {
                                // The number of rows to show, capped at the number of entries.
                                // With minimumAge 3 and 5 entries it is 3 and showViewMore is
                                // true. With 2 entries it is 2 and showViewMore is false.
                                val transactionMinimumAge =
                                    fundsConfig.minimumAge.coerceAtMost(fundTransactions.entries.size)

                                val transactions = fundTransactions.entries.take(transactionMinimumAge)
                                State.TransactionsState.Data(
                                    showViewMore = fundTransactions.entries.size > transactionMinimumAge,
                                    transactions = transactions.mapGroupedTransactions(
                                        fundTransactionDetails,
                                        _state.value.transactionDetailOptions.map {
                                            detailsOptionDecorator
                                                .decorate(it)
                                        },
                                        timeManager,
                                        stringLoader,
                                        fundDecorator,
                                        isDiscreetModeEnabled(),
                                        fundTransactions.entries.size > transactionMinimumAge,
                                    )
                                )
                            } else {
                                // A successful result with no entries becomes Empty rather than
                                // Data with an empty list.
                                State.TransactionsState.Empty
                            }
                        current.copy(transactionsState = transactionsState)
                    }
                }

                is Result.Failure -> {
                    _state.update { it.copy(transactionsState = State.TransactionsState.LoadError) }
                    // FundTransactionFailure passes its own code and message to the screen.
                    // FundTransactionDoesNotExist becomes a generic global error. Any other
                    // failure only sets LoadError.
                    when (val error = result.error) {
                        is FundError.FundTransactionFailure -> {
                            _events.emit(
                                VelvoNiaEvent.Error(
                                    error.code,
                                    error.message
                                )
                            )
                        }

                        is FundError.FundTransactionDoesNotExist -> {
                            _events.emit(VelvoNiaEvent.GlobalError(GlobalErrorType.GENERIC_ERROR))
                        }

                        else -> {}
                    }
                }
            }
        }.launchIn(viewModelScope)

    /**
     * Loads the detail of one shown transaction row and writes it into that row. It does nothing
     * when the isTutorialShown flag is false, the id is blank, the list is not in Data, no row has
     * the id, or the row already has a detail.
     */
    fun getFundTransactionDetails(transactionId: String) {
        if (!fundsConfig.isTutorialShown || transactionId.isBlank()) return

        // The list is captured here, and the updated list below is built from this snapshot, not
        // from the list held in State when the result arrives.
        val currentState = _state.value.transactionsState
        if (currentState !is State.TransactionsState.Data) return

        val transaction =
            currentState.transactions.filterIsInstance<ListItem.OrderAndTransactionItemCompose>().find {
                it.id == transactionId
            }

        // Details are fetched only once per transaction
        if (transaction == null || transaction.detail != null) return

        fundTransactionDetailUseCase.safePrepare(
            input = transactionId
        ).onStart {
            // Loading true is sent before the request and false from onCompletion. The pair is
            // emitted on success, on Failure (which is otherwise ignored) and on error.
            _events.emit(VelvoNiaEvent.TransactionDetailLoading(true))
        }.onEach { result ->
            when (result) {
                is Result.Success -> {
                    val transactionDetail = result.data
                    // Stored in the cache that getFundTransactions passes to
                    // mapGroupedTransactions on its next rebuild.
                    fundTransactionDetails[transaction.id] = transactionDetail
                    val newList =
                        currentState.transactions.map {
                            if (it is ListItem.OrderAndTransactionItemCompose && it.id == transaction.id) {
                                // Only the row with the matching id gets the detail. Every other
                                // item, including items that are not transaction rows, is kept as
                                // is.
                                it.copy(detail = transactionDetail.toExtendedDetails())
                            } else {
                                it
                            }
                        }
                    _state.update {
                        it.copy(
                            transactionsState = State.TransactionsState.Data(
                                transactions = newList,
                                showViewMore = (_state.value.transactionsState as State.TransactionsState.Data).showViewMore
                            )
                        )
                    }
                }

                is Result.Failure -> {
                }
            }
        }.onCompletion {
            _events.emit(VelvoNiaEvent.TransactionDetailLoading(false))
        }.launchIn(viewModelScope)
    }

    /**
     * Forwards the text exactly as given; nothing is read from State.
     */
    fun shareFundDetailsClicked(fundDetails: CharSequence) {
        viewModelScope.launch {
            _events.emit(VelvoNiaEvent.ShareFundDetails(fundDetails))
        }
    }

    /**
     * Flips the flag only and starts no fetch. The new value is read on the next options load.
     */
    fun toggleDetailsExpanded() {
        _state.update { it.copy(isDetailsExpanded = !it.isDetailsExpanded) }
    }

    fun toggleTransactionsExpanded() {
        _state.update { it.copy(isTransactionsExpanded = !it.isTransactionsExpanded) }
    }

    /**
     * The defaults describe the screen before any load: every section Loading, details collapsed
     * and transactions expanded.
     */
    data class State(
        val selectedFund: FundModel? = null,
        val selectedFundPosition: Int = 0,
        val fundModels: List<FundModel> = emptyList(),
        val transactionDetailOptions: List<NavigationOption> = emptyList(),
        val carouselState: CarouselState = CarouselState.Loading,
        val optionsState: OptionsState = OptionsState.Loading,
        val detailsState: DetailsState = DetailsState.Loading,
        val isDetailsExpanded: Boolean = false,
        val transactionsState: TransactionsState = TransactionsState.Loading,
        val isTransactionsExpanded: Boolean = true
    ) {
        sealed interface CarouselState {
            data class Data(val initialSelectedFund: FundModel, val funds: List<FundModel>) :
                CarouselState

            data object Loading : CarouselState
        }

        sealed interface OptionsState {
            data class Data(
                val options: List<NavigationOption>,
                val moreOptions: Map<Category, List<NavigationOption>>,
                val optionsView: List<CommonOptionView>
            ) : OptionsState

            data object Loading : OptionsState
        }

        sealed interface DetailsState {
            /**
             * details may be null, and Data() with no argument is a valid value.
             */
            data class Data(val details: FundDetailsModel? = null) : DetailsState

            data object LoadError : DetailsState

            data object Loading : DetailsState
        }

        /**
         * Empty is set only for a successful result without entries, and LoadError only on a
         * failed fetch, so the two stay distinct.
         */
        sealed interface TransactionsState {
            data class Data(val transactions: List<ListItem>, val showViewMore: Boolean) :
                TransactionsState

            data object Empty : TransactionsState

            data object LoadError : TransactionsState

            data object Loading : TransactionsState
        }
    }

    /**
     * One-off signals. Because the event flow does not replay, they reach only collectors that are
     * active when they are emitted.
     */
    sealed interface VelvoNiaEvent {
        data class Error(val code: String, val message: String) : VelvoNiaEvent

        data class GlobalError(val error: GlobalErrorType) : VelvoNiaEvent

        data object NavigateToOrderAndTransactions : VelvoNiaEvent

        data object NavigateToGalveNia : VelvoNiaEvent

        data class NavigationMoreShortcuts(
            val moreOptions: Map<Category, List<NavigationOption>>
        ) : VelvoNiaEvent

        data class NavigationOpened(
            val item: ListItem.OrderAndTransactionItemCompose?,
            val navigationOption: NavigationOption
        ) : VelvoNiaEvent

        data class ShareFundDetails(val value: CharSequence) : VelvoNiaEvent

        /**
         * Sent in true/false pairs around each transaction detail request.
         */
        data class TransactionDetailLoading(val loading: Boolean) : VelvoNiaEvent
    }
}
