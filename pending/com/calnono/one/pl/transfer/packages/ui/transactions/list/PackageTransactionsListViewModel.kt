/*
 * Backs a screen that lists the transactions of one batch and lets the user delete or cancel them.
 * Each action runs a use case flow through `safePrepare` in `viewModelScope` and maps its result
 * onto a single `StateFlow` of `Loading`, `Loaded`, `Empty` or `Error`. Cancelling a signed
 * transaction chains into deleting it, and a successful delete sends `Back` and then reloads the
 * same batch. One-off navigation events go through a separate channel. The stored filter only
 * affects the next load, and the unfiltered list from that load is what `findTransactionById`
 * searches.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.list

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import app.core.result.Result2.Failure
import app.core.result.Result2.Success
import app.packages.model.DeleteTransactionBatch
import app.packages.model.DeleteTransactionBatchKey
import app.packages.model.PackageDeleteError
import app.packages.model.PackageTransaction
import app.packages.model.PackageTransactionDeleteRequest
import app.packages.model.TransactionDate
import app.transaction.mapping.PackageTransactionListMapper
import app.transactions2.PackageTransactionTransactionDateModel as TransactionDateModel
import packageaction.PackageActionRequest as TransactionDateRequest
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionStateModel
import com.calnono.one.pl.transfer.packages.domain.usecase.CancelTransactionsUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.DeletePackageTransactionUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.GetPackageTransactionsUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.TransactionsListFilter
import com.calnono.one.pl.transfer.packages.ui.transactions.list.PackageTransactionsListState.Empty
import com.calnono.one.pl.transfer.packages.ui.transactions.list.PackageTransactionsListState.Error
import com.calnono.one.pl.transfer.packages.ui.transactions.list.PackageTransactionsListState.Loaded
import com.calnono.one.pl.transfer.packages.ui.transactions.list.PackageTransactionsListState.Loading
import com.squareup.anvil.annotations.ContributesMultibinding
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
import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType
import packages.model.PackageError
import packages.model.PackageTransactionMultipleRequestModel
import packages.model.TransactionItemModel
import transactions.filter.TransactionsListSelectedFilterModel

/**
 * Anvil contributes this class to the `ViewModel` multibinding of `AppScope` rather than exposing
 * it as its own binding.
 */
@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
/**
 * `SafeFlowUseCaseDelegate` is implemented by delegating to the injected instance, which is why
 * `safePrepare` can be called directly on each use case here.
 */
class PackageTransactionsListViewModel(
    private val getPackageTransactionsUseCase: GetPackageTransactionsUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val packageTransactionsListMapper: PackageTransactionListMapper,
    private val deletePackageTransactionUseCase: DeletePackageTransactionUseCase,
    private val cancelTransactionsUseCase: CancelTransactionsUseCase,
    private val filterTransactionsUseCase: TransactionsListFilter,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Stays null until `updateSelectedFilter` is called, and null is passed to the filter use case
     * unchanged.
     */
    private var selectedFilter: TransactionsListSelectedFilterModel? = null
    /**
     * Starts as `Loading`, so the screen shows loading until the first load, action or error emits
     * something else.
     */
    private val mutableState: MutableStateFlow<PackageTransactionsListState> =
        MutableStateFlow(Loading)
    val state: StateFlow<PackageTransactionsListState> = mutableState.asStateFlow()

    /**
     * A rendezvous channel, so `send` suspends until a collector of `navigationFlow` takes the
     * event. `receiveAsFlow` hands each event to only one collector.
     */
    private val navigationChannel = Channel<TransactionsListAction>()
    val navigationFlow: Flow<TransactionsListAction> = navigationChannel.receiveAsFlow()

    /**
     * Replaced only when a load returns a non-empty list. Empty results and errors leave the
     * previous list in place.
     */
    var transactions: List<TransactionItemModel> = emptyList()
        private set

    private fun cancelTransaction(
        transactionItemModel: TransactionItemModel,
        batch: SelraRioItemModel?,
    ) {
        // The cancel request carries only the transaction's key id and key date. The batch is kept
        // so the delete that follows can use it.
        cancelTransactionsUseCase.safePrepare(
            input = TransactionDateRequest(
                TransactionDateModel(
                    transactionItemModel.keyId,
                    transactionItemModel.keyDate
                )
            ),
            onGenericError = {
                mutableState.emit(
                    Error(
                        PackageErrorWithType.create()
                    )
                )
            }
        )
            .onStart { mutableState.emit(Loading) }
            .onEach {
                // A successful cancel emits no state of its own. The chained delete emits
                // `Loading` again through its own `onStart`.
                if (it is Success) {
                    deleteTransaction(transactionItemModel, batch)
                }
                if (it is Failure) {
                    // Only `PackageError.GeneralError` carries a specific error model. Any other
                    // failure falls back to `PackageErrorWithType.create()`.
                    val errorWithType =
                        if (it.error is PackageError.GeneralError)
                            (it.error as PackageError.GeneralError).packageErrorWithTypeModel
                        else
                            PackageErrorWithType.create()
                    mutableState.emit(Error(errorWithType))
                }
            }.launchIn(viewModelScope)
    }

    private fun deleteTransaction(
        transactionItemModel: TransactionItemModel,
        batch: SelraRioItemModel?,
    ) {
        // With no batch, the request gets a null batch list rather than an empty one.
        val batchModel = if (batch != null) {
            listOf(
                DeleteTransactionBatch(
                    batchKey = DeleteTransactionBatchKey(
                        batchId = batch.batchId,
                        batchDate = batch.batchDate,
                    ),
                    batchTimestamp = batch.timestamp,
                )
            )
        } else {
            null
        }
        // The request always holds exactly one transaction, sent with its current state as
        // `status`.
        val transactionModel = listOf(
            PackageTransaction(
                transactionKey = TransactionDate(
                    transactionId = transactionItemModel.keyId,
                    transactionDate = transactionItemModel.keyDate,
                ),
                transactionTimestamp = transactionItemModel.timestamp,
                status = transactionItemModel.state,
            )
        )
        deletePackageTransactionUseCase.safePrepare(
            input = PackageTransactionDeleteRequest(
                batchModel = batchModel,
                transactionModel = transactionModel,
            ),
            onGenericError = {
                mutableState.emit(
                    Error(
                        PackageErrorWithType.create()
                    )
                )
            }
        )
            .onStart { mutableState.emit(Loading) }
            .onEach {
                if (it is Success) {
                    // Because the channel is rendezvous, the reload on the next line starts only
                    // after a collector has received `Back`.
                    navigationChannel.send(TransactionsListAction.Back)
                    // With a null batch nothing is reloaded, so the state stays at the `Loading`
                    // that this delete's `onStart` emitted.
                    loadBatchTransactions(batch)
                }
                if (it is Failure) {
                    // Mirrors the cancel path, but the specific model comes from
                    // `PackageDeleteError.GeneralError.error`.
                    val errorModel =
                        if (it.error is PackageDeleteError.GeneralError)
                            (it.error as PackageDeleteError.GeneralError).error
                        else
                            PackageErrorWithType.create()

                    mutableState.emit(Error(errorModel))
                }
            }.launchIn(viewModelScope)
    }

    private fun fetchTransactionsListForBatch(
        batchId: Long,
        batchDate: String,
        listSize: Int,
    ) {
        // `listSize` comes from the batch's `entryCount`. For example, a batch with 12 entries
        // requests a list of size 12.
        getPackageTransactionsUseCase.safePrepare(
            input = PackageTransactionMultipleRequestModel(
                batchId = batchId,
                batchDate = batchDate,
                listSize = listSize,
            ),
            onGenericError = {
                mutableState.emit(
                    Error(
                        PackageErrorWithType.create()
                    )
                )
            }
        )
            .onStart { mutableState.emit(Loading) }
            .onEach { response -> handleTransactionsListResponse(response) }
            .launchIn(viewModelScope)
    }

    private suspend fun emitEmptyState() {
        mutableState.emit(Empty)
    }

    /**
     * Success and failure are checked separately. A `Result` that is neither emits nothing here,
     * leaving the `Loading` from `onStart`.
     */
    private suspend fun handleTransactionsListResponse(response: Result<List<TransactionItemModel>, PackageError>) {
        if (response is Success) {
            val batchTransactions = response.data
            // An empty response emits `Empty` before filtering and does not touch `transactions`.
            if (batchTransactions.isNotEmpty()) {
                // The unfiltered list is kept for lookups by id; only the filtered one is shown.
                transactions = batchTransactions

                // The filter runs after emptiness is checked. If it removes every item, `Loaded`
                // is emitted with whatever the mapper returns for an empty list, not `Empty`.
                val filteredTransactions =
                    filterTransactionsUseCase.filter(selectedFilter, batchTransactions)
                val items = packageTransactionsListMapper.mapItems(filteredTransactions)
                mutableState.emit((Loaded(items)))
            } else {
                emitEmptyState()
            }
        }
        if (response is Failure) {
            when (response.error) {
                is PackageError.GeneralError -> {
                    mutableState.emit(
                        Error(
                            (response.error as PackageError.GeneralError).packageErrorWithTypeModel
                        )
                    )
                }

                is PackageError.NoError -> {
                    // `NoError` is treated the same as an empty batch.
                    emitEmptyState()
                }
            }
        }
    }

    fun updateSelectedFilter(selectedFilter: TransactionsListSelectedFilterModel) {
        // Only stores the filter. The list already shown is not refiltered until
        // `loadBatchTransactions` runs again.
        this.selectedFilter = selectedFilter
    }

    fun deleteOrCancelTransaction(
        it: TransactionItemModel,
        batch: SelraRioItemModel?,
    ) {
        // `WAIT_ROOM` and `CANCELLED` are deleted directly, while `SIGNED` is cancelled first and
        // deleted after a successful cancel. Any other state emits a default `Error` without
        // calling either use case.
        when (it.state) {
            TransactionStateModel.WAIT_ROOM,
            TransactionStateModel.CANCELLED ->
                deleteTransaction(it, batch)

            TransactionStateModel.SIGNED ->
                cancelTransaction(it, batch)

            else ->
                viewModelScope.launch {
                    mutableState.emit(
                        Error(
                            PackageErrorWithType.create()
                        )
                    )
                }
        }
    }

    fun loadBatchTransactions(data: SelraRioItemModel?) {
        // A null batch starts no request and emits nothing, so the current state stays as it is.
        data?.let {
            fetchTransactionsListForBatch(
                batchId = data.batchId,
                batchDate = data.batchDate,
                listSize = data.entryCount
            )
        }
    }

    fun findTransactionById(id: Long): TransactionItemModel =
        transactions.first { it.keyId == id }

    fun moveTransaction(it: TransactionItemModel) {
        // Launched in a coroutine because `send` suspends until the navigation collector receives
        // the event.
        viewModelScope.launch {
            navigationChannel.send(
                TransactionsListAction.MoveTransaction(it)
            )
        }
    }

    fun openTransactionsDetailsFragment(transactionKeyId: Long) {
        // Only the key id is sent, and the receiver resolves it, for example through
        // `findTransactionById`.
        viewModelScope.launch {
            navigationChannel.send(
                TransactionsListAction.OpenPackageTransactionsDetails(transactionKeyId)
            )
        }
    }

    fun remove() {
        // Sends a `Refresh` event only. Nothing is deleted or reloaded here.
        viewModelScope.launch { navigationChannel.send(TransactionsListAction.Refresh) }
    }
}
