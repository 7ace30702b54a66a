/*
 * Drives a fund's orders-and-transactions screen: it publishes the selected fund and the
 * transaction list as state flows and sends one-off outcomes (errors, detail data, navigation) as
 * ViewEvents. init passes loadData to loadDiscreetMode. loadData reads the stored filter and the
 * fund data. Each fund-data emission stores the navigation options, publishes the fund and starts
 * a transaction load, whose results become TransactionsUiState. Expanded rows are tracked by list
 * index in expandedTransactions, and removeFilter saves the changed filter before it reloads.
 */
package com.calnono.one.funds.ui.feature.orderstransaction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.filter.DateFilter
import com.calnono.one.domain.model.pagination.PaginationModel
import com.calnono.one.funds.domain.usecase.filter.GetVelbeRiaUseCase
import com.calnono.one.funds.domain.usecase.filter.SetVelbeRiaUseCase
import com.calnono.one.funds.domain.usecase.transactions.GetFundOrdersTransactionsDataUseCase
import com.calnono.one.funds.domain.usecase.transactions.GetFundTransactionDetailUseCase
import com.calnono.one.funds.domain.usecase.transactions.GetFundTransactionsUseCase
import com.calnono.one.storage.product.ProductHomeDiscreetModeDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.ProductFlags
import errors.FundError.FundTransactionDoesNotExist
import errors.FundError.FundTransactionEmptyFailure
import errors.FundError.FundTransactionFailure
import filteritems.FilterEntry
import filteritems.FilterLabel
import fund.FundModel
import fund.FundTransactionEntryModel
import fund.FundTransactionFilterModel
import app.items2.ListItem
import mapper.toDetails
import app.core.result.Result2 as Result
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Anvil contributes this into AppScope's multibound ViewModel set. Class delegation lets the
 * members of SafeFlowUseCaseDelegate and ProductHomeDiscreetModeDelegate be called here as if they
 * were this class's own, forwarded to the injected instances.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
internal class FundsOrdersTransactionsViewModel(
    private val getFundOrdersTransactionsDataUseCase: GetFundOrdersTransactionsDataUseCase,
    private val getFundTransactionsUseCase: GetFundTransactionsUseCase,
    private val getFundTransactionDetailUseCase: GetFundTransactionDetailUseCase,
    private val getVelbeRiaUseCase: GetVelbeRiaUseCase,
    private val setVelbeRiaUseCase: SetVelbeRiaUseCase,
    private val fundsConfig: ProductFlags,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val productHomeDiscreetModeDelegate: ProductHomeDiscreetModeDelegate
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate,
    ProductHomeDiscreetModeDelegate by productHomeDiscreetModeDelegate {

    sealed interface FundUiState {
        object FundLoading : FundUiState
        data class Data(val fundModel: FundModel) : FundUiState
    }

    sealed interface ViewEvent {
        data class TransactionDetailData(val index: Int, val transactionDetail: ListItem.TransactionDetail) : ViewEvent
        object TransactionDetailLoading : ViewEvent
        data class NavigationOpened(val item: ListItem.OrderAndTransactionItem, val navigation: InternalNavigation) : ViewEvent
        data class GlobalError(val error: GlobalErrorType) : ViewEvent
        data class FundError(val code: String, val message: String): ViewEvent
        object NoResults : ViewEvent
    }

    private val fundState = MutableStateFlow<FundUiState>(FundUiState.FundLoading)
    val fundUiState: StateFlow<FundUiState> = fundState.asStateFlow()

    private val transactionsState = MutableStateFlow<TransactionsUiState>(TransactionsUiState.Loading)
    val transactionsUiState: StateFlow<TransactionsUiState> = transactionsState.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until a collector of viewEvents takes the
     * event. With receiveAsFlow, each event reaches only one collector.
     */
    private val eventChannel = Channel<ViewEvent>()
    val viewEvents: Flow<ViewEvent> = eventChannel.receiveAsFlow()

    // Transaction Detail
    var expandedTransactions: MutableSet<Pair<Int, ListItem.TransactionDetail?>> = linkedSetOf()
        /**
         * Only the setter is private; the set itself can still be changed through the getter. Each
         * entry pairs a list index with its loaded detail, or with null when the detail was not
         * fetched. linkedSetOf keeps insertion order.
         */
        private set

    // Filter
    var filterModel = FundTransactionFilterModel()
        /**
         * Starts as a default model. It is replaced when loadVelbeRia emits a non-null filter and
         * whenever removeFilter runs.
         */
        private set

    // Navigation Options
    lateinit var navigationOptions: List<NavigationOption>

    init {
        loadDiscreetMode(::loadData, fundsConfig.isSavingsEnabled)
    }

    private fun loadData() {
        loadVelbeRia()
        loadFundOrdersTransactionsData()
    }

    private fun loadFundOrdersTransactionsData() = getFundOrdersTransactionsDataUseCase.safePrepare(
    ).onEach {
        // onShortcutClicked reads this lateinit list, so it must run only after the first emission
        // here. Reading it earlier throws UninitializedPropertyAccessException.
        navigationOptions = it.transactionDetailOptions
        fundState.value = FundUiState.Data(it.selectedFund)
        // Every emission launches a new, separate collection of transactions in viewModelScope.
        loadFundTransactions()
    }.launchIn(viewModelScope)

    fun loadVelbeRia() = getVelbeRiaUseCase.safePrepare(
    ).onEach {
        // A null emission leaves the current filterModel untouched.
        it?.let { filter -> filterModel = filter }
    }.launchIn(viewModelScope)

    fun loadFundTransactions() = getFundTransactionsUseCase.safePrepare(
        GetFundTransactionsUseCase.GetFundTransactionsInput(
            paginationModel = null
        )
    ).onStart {
        // onStart runs before any value arrives, so every reload, including the one after
        // removeFilter, shows Loading first.
        transactionsState.value = TransactionsUiState.Loading
    }.onEach { transactionResult ->
        when (transactionResult) {
            is Result.Success -> {
                val output = transactionResult.data
                // A successful but empty page becomes Empty without sending any event.
                if (output.entries.isEmpty()) {
                    transactionsState.value = TransactionsUiState.Empty
                } else {
                    transactionsState.value = TransactionsUiState.Transactions(
                        transactions = output.entries,
                        paginationModel = output.paginationModel
                    )
                }
            }
            is Result.Failure -> {
                val error = transactionResult.error
                // Every failure sets Empty first. After that, only the three listed error types
                // send an event; any other error leaves just the Empty state.
                transactionsState.value = TransactionsUiState.Empty
                when (error) {
                    is FundTransactionFailure -> {
                        eventChannel.send(ViewEvent.FundError(error.code, error.message))
                    }

                    is FundTransactionDoesNotExist -> {
                        eventChannel.send(ViewEvent.GlobalError(GlobalErrorType.GENERIC_ERROR))
                    }

                    is FundTransactionEmptyFailure -> {
                        eventChannel.send(ViewEvent.NoResults)
                    }
                }
            }
        }
    }.launchIn(viewModelScope)

    private fun getFundTransactionDetail(index: Int, transactionId: String) = getFundTransactionDetailUseCase.safePrepare(
        transactionId
    ).onStart {
        // The loading event is sent before the detail request starts. Because the channel has no
        // buffer, this waits until the screen collects it.
        eventChannel.send(ViewEvent.TransactionDetailLoading)
    }.onEach { result ->
        if (result is Result.Success) {
            val transactionDetails = toDetails(result.data)
            // Adding a pair equal to one already stored does nothing. The same index with a
            // different detail adds a second entry.
            expandedTransactions.add(index to transactionDetails)
            eventChannel.send(ViewEvent.TransactionDetailData(index, transactionDetails))
        }
    }.launchIn(viewModelScope)

    private fun getMoreFundsTransactions(paginationModel: PaginationModel?) = getFundTransactionsUseCase.safePrepare(
        GetFundTransactionsUseCase.GetFundTransactionsInput(
            paginationModel = paginationModel
        )
    ).onStart {
        // LoadingMore replaces the current Transactions state while the next page loads.
        transactionsState.value = TransactionsUiState.LoadingMore
    }.onEach { result ->
        if (result is Result.Success) {
            val data = result.data
            // The state holds only this response's entries and pagination model, not the earlier
            // list joined with them.
            transactionsState.value = TransactionsUiState.Transactions(
                transactions = data.entries,
                paginationModel = data.paginationModel
            )
        }

        if (result is Result.Failure) {
            val error = result.error
            // A failure while paging sets Error and raises a generic global error.
            transactionsState.value = TransactionsUiState.Error
            eventChannel.send(ViewEvent.GlobalError(GlobalErrorType.GENERIC_ERROR))
        }

    }.launchIn(viewModelScope)

    fun onItemExpanded(index: Int, item: ListItem.OrderAndTransactionItem) {
        // A true isExpandedUnits means the row is being opened. Closing a row removes every entry
        // stored for that index.
        if (item.isExpandedUnits) {
            if (fundsConfig.isTutorialShown) {
                getFundTransactionDetail(index, item.id)
            } else {
                // When isTutorialShown is false, no request is made and the row is recorded with a
                // null detail.
                expandedTransactions.add(index to null)
            }
        } else expandedTransactions.removeAll { pair -> pair.first == index }
    }

    sealed interface TransactionsUiState {
        object Loading : TransactionsUiState
        object LoadingMore : TransactionsUiState
        data class Transactions(
            val transactions: List<FundTransactionEntryModel>,
            val paginationModel: PaginationModel?
        ) : TransactionsUiState
        object Empty : TransactionsUiState
        object Error : TransactionsUiState
    }

    fun loadMoreTransactions() {
        val state = transactionsState.value
        // A next page is fetched only from a Transactions state whose paginationModel is non-null
        // and has endList false. A null paginationModel makes the comparison null == false, which
        // is false, so nothing loads.
        if (state is TransactionsUiState.Transactions && state.paginationModel?.endList == false) {
            getMoreFundsTransactions(state.paginationModel)
        }
    }

    fun removeFilter(type: FilterEntry) {
        val current = transactionsState.value
        // Calls made during Loading or LoadingMore are ignored, so the filter cannot change while
        // a load is in flight.
        val canRemove = current is TransactionsUiState.Transactions ||
                current == TransactionsUiState.Empty ||
                current == TransactionsUiState.Error
        if (!canRemove) return

        // A Date label resets only the date filter. Any other entry replaces the whole filter with
        // a default model.
        filterModel = when (type) {
            is FilterLabel.Date -> filterModel.copy(dateFilter = DateFilter())
            else -> FundTransactionFilterModel()
        }

        setVelbeRiaUseCase.safePrepare(
            filterModel
        ).onCompletion {
            loadFundTransactions()
        }.launchIn(viewModelScope)
    }

    fun clearExpandedTransactions() {
        // Called from outside to forget every expanded row, for example before the list is
        // rebuilt.
        expandedTransactions.clear()
    }

    fun onShortcutClicked(item: ListItem.OrderAndTransactionItem, navigationIndex: Int) {
        viewModelScope.launch {
            // navigationIndex selects an entry in navigationOptions. That entry's navigation is
            // sent together with the tapped item.
            eventChannel.send(
                ViewEvent.NavigationOpened(
                item,
                navigationOptions[navigationIndex].navigation
            ))
        }
    }

}
