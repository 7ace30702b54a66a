/*
 * Runs a basket screen: it loads basket transactions, filters and maps them into UI state, and
 * deletes or cancels one transaction at a time. Screen state is published through a state flow,
 * and one-shot navigation events go through a channel exposed as a flow. Each server call is a
 * flow that emits Empty when it starts, then a list, Loading or an Error. Cancelling a signed
 * transaction chains into the delete call on success, and a successful delete sends an Initial
 * event and then refetches the list. selectedFilter must be assigned before a fetch returns a
 * non-empty list, because the response handler reads it.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.transactions2.PackageTransactionTransactionDateModel as TransactionDateModel
import packageaction.PackageActionRequest as TransactionDateRequest
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionStateModel
import com.calnono.one.pl.transfer.packages.domain.usecase.CancelTransactionsUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.DeletePackageTransactionUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.GetBasketTransactionsUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.TransactionsListFilter
import com.squareup.anvil.annotations.ContributesMultibinding
import app.packages.model.DeleteTransactionBatch
import app.packages.model.DeleteTransactionBatchKey
import app.packages.model.PackageDeleteError
import app.packages.model.PackageTransaction
import app.packages.model.PackageTransactionDeleteRequest
import app.packages.model.TransactionDate
import injection.config.AppScope
import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType
import transactions.filter.TransactionsListSelectedFilterModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.transaction.mapping.TransactionListMapper
import packages.model.PackageError
import packages.model.TransactionItemModel
import app.core.result.Result2 as Result

/**
 * Contributed to the app-scope multibinding as a ViewModel, and implements SafeFlowUseCaseDelegate
 * by forwarding to the injected instance.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class BasketTransactionsListViewModel(
    private val getBasketTransactionsUseCase: GetBasketTransactionsUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val basketTransactionsListMapper: TransactionListMapper,
    private val deletePackageTransactionUseCase: DeletePackageTransactionUseCase,
    private val cancelTransactionsUseCase: CancelTransactionsUseCase,
    private val filterTransactionsUseCase: TransactionsListFilter
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    //<editor-fold desc="State">
    private val mutableUiState = MutableStateFlow<BasketTransactionsListState>(BasketTransactionsListState.Empty)
    /**
     * Read-only view of the screen state, which starts as Empty until the first request begins.
     */
    val uiState: StateFlow<BasketTransactionsListState> = mutableUiState.asStateFlow()

    /**
     * A channel created with no capacity argument is a rendezvous channel, so each send suspends
     * until a collector takes the event. receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<BasketNavigationEvent>()
    val eventFlow: Flow<BasketNavigationEvent> = eventChannel.receiveAsFlow()

    /**
     * Holds the unfiltered list from the last fetch that returned items. An empty result or a
     * failure leaves the previous list in place.
     */
    var transactions: List<TransactionItemModel> = emptyList()
        private set

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which would
     * happen in handleTransactionsListResponse on a non-empty result.
     */
    lateinit var selectedFilter: TransactionsListSelectedFilterModel
    //</editor-fold>

    //<editor-fold desc="Getter">
    fun findTransactionById(id: Long): TransactionItemModel =
        transactions.first { transaction -> transaction.keyId == id }
    //</editor-fold>

    //<editor-fold desc="Operations">
    fun deleteOrCancelTransaction(transactionItemModel: TransactionItemModel, batch: SelraRioItemModel?) {
        // The state decides which server path runs.
        when (transactionItemModel.state) {
            // Transactions in these two states are deleted directly, without a cancel call.
            TransactionStateModel.WAIT_ROOM,
            TransactionStateModel.CANCELLED -> deleteTransaction(transactionItemModel, batch)
            // A signed transaction must be cancelled first; cancelTransaction runs the delete
            // itself when the cancel succeeds.
            TransactionStateModel.SIGNED -> cancelTransaction(transactionItemModel, batch)
            else -> viewModelScope.launch {
                // Any other state makes no server call and only shows a generic error.
                mutableUiState.emit(
                    BasketTransactionsListState.Error(PackageErrorWithType.create())
                )
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Api Calls">
    private fun cancelTransaction(
        transactionItemModel: TransactionItemModel,
        batch: SelraRioItemModel?,
    ) {
        // The cancel request is keyed by the item's keyId and keyDate. Errors that reach
        // onGenericError become a generic error state.
        cancelTransactionsUseCase.safePrepare(
            input = TransactionDateRequest(
                key = TransactionDateModel(
                    id = transactionItemModel.keyId,
                    date = transactionItemModel.keyDate
                )
            ),
            onGenericError = {
                mutableUiState.emit(
                    BasketTransactionsListState.Error(PackageErrorWithType.create())
                )
            }
        ).onStart {
            // Replaces any shown list or error while the request is in flight.
            mutableUiState.emit(BasketTransactionsListState.Empty)
        }.onEach { response ->
            response.onSuccess {
                // The same batch is passed along, so the follow-up delete also removes the batch
                // entry when one was given.
                deleteTransaction(transactionItemModel, batch)
            }
            // A GeneralError carries its own typed error for display; every other failure falls
            // back to a generic one.
            response.onFailure { error ->
                val errorWithType = when (error) {
                    is PackageError.GeneralError -> error.packageErrorWithTypeModel

                    else -> PackageErrorWithType.create()
                }
                mutableUiState.emit(BasketTransactionsListState.Error(errorWithType))
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Builds a delete request for exactly one transaction and at most one batch, then refreshes
     * the screen on success.
     */
    private fun deleteTransaction(
        transactionItemModel: TransactionItemModel, batch: SelraRioItemModel?
    ) {
        // When no batch is given, batches is null rather than an empty list.
        val batches: List<DeleteTransactionBatch>? = batch?.let {
            listOf(
                DeleteTransactionBatch(
                    key = DeleteTransactionBatchKey(
                        it.batchDate,
                        it.batchId
                    ),
                    creationDate = it.timestamp
                )
            )
        }
        // The transaction's state is sent with its key and timestamp.
        val packageTransactions = listOf(
            PackageTransaction(
                TransactionDate(id = transactionItemModel.keyId, date = transactionItemModel.keyDate),
                transactionItemModel.timestamp, transactionItemModel.state
            )
        )
        deletePackageTransactionUseCase.safePrepare(
            input = PackageTransactionDeleteRequest(
                batches = batches,
                transactions = packageTransactions
            ),
            onGenericError = {
                mutableUiState.emit(
                    BasketTransactionsListState.Error(PackageErrorWithType.create())
                )
            }
        ).onStart {
            // Clears the screen while the delete runs, the same as the other calls.
            mutableUiState.emit(BasketTransactionsListState.Empty)
        }.onEach { response ->
            response.onSuccess {
                // Because the channel is rendezvous, this suspends until the screen collects the
                // event, so the refetch starts only after that.
                eventChannel.send(BasketNavigationEvent.Initial)
                // Reloads the list so the deleted item disappears; its own onStart emits Empty
                // again.
                fetchTransactionsListForBasket()
            }
            response.onFailure { error ->
                when (error) {
                    is PackageDeleteError.GeneralError -> {
                        mutableUiState.emit(BasketTransactionsListState.Error(error = error.error))
                    }

                    else -> mutableUiState.emit(
                        BasketTransactionsListState.Error(PackageErrorWithType.create())
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Public entry point for loading the list; it is also called after each successful delete.
     */
    fun fetchTransactionsListForBasket() {
        getBasketTransactionsUseCase.safePrepare(
            onGenericError = {
                mutableUiState.emit(
                    BasketTransactionsListState.Error(PackageErrorWithType.create())
                )
            }
        ).onStart {
            mutableUiState.emit(BasketTransactionsListState.Empty)
        }.onEach(::handleTransactionsListResponse)
            .launchIn(viewModelScope)
    }

    /**
     * Example: if 3 items arrive and the filter keeps 1, transactions stores all 3 and the UI
     * shows the single mapped item.
     */
    private suspend fun handleTransactionsListResponse(response: Result<List<TransactionItemModel>, PackageError>) {
        response.onSuccess { transactionsList ->
            if (transactionsList.isNotEmpty()) {
                transactions = transactionsList
                val filteredTransactions = filterTransactionsUseCase.filter(selectedFilter, transactionsList)
                val contentData = basketTransactionsListMapper.mapItems(filteredTransactions)
                mutableUiState.emit(BasketTransactionsListState.TransactionsList(contentData))
            } else {
                // An empty list shows Loading rather than an empty list, and leaves transactions
                // unchanged.
                emitLoading()
            }
        }
        // GeneralError shows its typed error, and NoData is treated like an empty list.
        response.onFailure {
            // This when is a statement, so any other PackageError subtype emits nothing and the
            // state stays Empty from onStart.
            when (it) {
                is PackageError.GeneralError -> mutableUiState.emit(
                    BasketTransactionsListState.Error(
                        it.packageErrorWithTypeModel
                    )
                )

                is PackageError.NoData -> emitLoading()
            }
        }
    }

    /**
     * Shared by the empty-list and NoData cases.
     */
    private suspend fun emitLoading() {
        mutableUiState.emit(BasketTransactionsListState.Loading)
    }
    //</editor-fold>

    //<editor-fold desc="Events">
    fun openTransactionsDetailsFragment(transactionKeyId: Long) {
        // A coroutine is launched because send suspends until the event is collected.
        viewModelScope.launch {
            eventChannel.send(BasketNavigationEvent.OpenTransactionsDetails(transactionKeyId = transactionKeyId))
        }
    }

    /**
     * Asks the screen to navigate back through the same event channel.
     */
    fun remove() {
        viewModelScope.launch {
            eventChannel.send(BasketNavigationEvent.Back)
        }
    }

    /**
     * Passes the whole item model in the event rather than only its key.
     */
    fun moveTransaction(transactionItemModel: TransactionItemModel) {
        viewModelScope.launch {
            eventChannel.send(BasketNavigationEvent.MoveTransaction(transactionItemModel = transactionItemModel))
        }
    }
    //</editor-fold>
}
