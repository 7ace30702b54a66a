/*
 * Keeps an in-memory list of basket transactions with a selection flag on each item, and publishes
 * every change through one state flow. `initialize` records the batch date and id from the first
 * given transaction plus a timestamp, then loads the basket through a use case. Each successful
 * load is filtered by the stored filter, mapped, has the passed items re-marked as selected, and
 * is emitted as a loaded list. Selection methods change that list in place and emit either the
 * whole list or just a counter. Deletion builds a request from the batch fields and the selected
 * items, and reloads the basket when it succeeds.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import basket.PackageErrorStampModel
import packages.model.TransactionItemModel
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionStateModel
import com.calnono.one.pl.transfer.packages.domain.usecase.DeletePackageTransactionUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.GetBasketTransactionsUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.TransactionsListFilter
import com.squareup.anvil.annotations.ContributesMultibinding
import deletion.DeleteTransactionBatchModel
import deletion.PackageDeleteErrorModel
import deletion.PackageIdModel
import deletion.PackageTransactionIdModel
import deletion.TransactionToDeleteModel
import deletion.TransactionsDeleteModel
import packages.model2.PackageErrorWithTypeModel
import transactions.filter.TransactionsListSelectedFilterModel
import items.BasketTransaction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.transaction.mapping.BasketTransactionsMapper
import app.core.result.Result2 as Result
import injection.config.AppScope
/**
 * ViewModel for the basket transactions edit list screen.
 * Handles state management and business logic for editing a transaction basket.
 */
@ContributesMultibinding(AppScope::class, ViewModel::class)
class BasketTransactionsEditListViewModel(
    private val basketTransactionsEditMapper: BasketTransactionsMapper,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val deletePackageTransactionUseCase: DeletePackageTransactionUseCase,
    private val filterTransactionsUseCase: TransactionsListFilter,
    private val getBasketTransactionsUseCase: GetBasketTransactionsUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Passed to `filterTransactionsUseCase` on every successful load. It is null until
     * `setSelectedFilter` runs, and a new value only takes effect on the next fetch.
     */
    private var selectedFilter: TransactionsListSelectedFilterModel? = null

    /**
     * Set only by `initialize`. `batchDate` and `batchId` stay null when the transactions given
     * there are null or empty.
     */
    private var batchDate: String? = null
    private var batchId: Long? = null
    private var batchTimeStamp: Long? = null

    /**
     * Starts idle. Because this is a `MutableStateFlow`, emitting a value equal to the current
     * one, such as `IdleState` twice in a row, reaches collectors only once.
     */
    private val _viewState = MutableStateFlow<BasketTransactionsEditViewState>(
        BasketTransactionsEditViewState.IdleState
    )
    val viewState: StateFlow<BasketTransactionsEditViewState> = _viewState

    /**
     * Current list of transactions
     */
    private val tempEditBasketTransactions = mutableListOf<BasketTransaction>()

    /**
     * True when no item is selected, which includes an empty list. It is the negation of
     * `hasSelectedItems`.
     */
    fun hasNoSelectedItems() =
        !tempEditBasketTransactions.any { it.isSelected }

    /**
     * A null list leads to the error state. Otherwise the moved items are the given models whose
     * ids are currently selected, e.g. all = [1, 2, 3] with only 2 selected gives
     * `MoveTransactions([2])`.
     */
    fun moveTransactions(allTransactions: List<TransactionItemModel>?) {
        viewModelScope.launch {
            // only the currently selected transactions are moved
            allTransactions?.let {
                // The result keeps the order of `allTransactions` and contains the given models,
                // not the mapped `BasketTransaction` items.
                val selectedItems = filterSelectedTransactions(allTransactions)
                _viewState.emit(
                    BasketTransactionsEditViewState.MoveTransactions(selectedItems)
                )
            } ?: run {
                emitErrorState()
            }
        }
    }

    /**
     * Closing the popup resets the screen to `EmptyState`.
     */
    fun onClosedPopup() {
        viewModelScope.launch {
            _viewState.emit(
                BasketTransactionsEditViewState.EmptyState
            )
        }
    }

    /**
     * Only signals `DoneState`; the request itself is sent by `deleteSelectedTransactions`.
     */
    fun onDeleteClicked() {
        viewModelScope.launch {
            _viewState.emit(
                BasketTransactionsEditViewState.DoneState
            )
        }
    }

    fun selectAll() {
        // Flags are changed in place, and `forceRefresh` asks for the whole list to be
        // re-rendered. On an empty list, `transactionsLoaded` emits `LoadingState` instead.
        tempEditBasketTransactions.forEach { it.isSelected = true }
        transactionsLoaded(
            forceRefresh = true
        )
    }

    fun deselectAll() {
        tempEditBasketTransactions.forEach { it.isSelected = false }
        transactionsLoaded(
            forceRefresh = true
        )
    }

    /**
     * Sets the selected filter model
     */
    fun setSelectedFilter(selectedFilter: TransactionsListSelectedFilterModel) {
        // Only stored here; it is applied by `handleTransactionsListResponse` on the next load.
        this.selectedFilter = selectedFilter
    }

    fun changeSelection(itemId: Long, isChecked: Boolean) {
        // An unknown id changes nothing, but a counter update is still emitted.
        tempEditBasketTransactions.firstOrNull { it.id == itemId }?.isSelected = isChecked
        // This flag is computed before launching, while the count is computed inside the
        // coroutine. Example: two items selected, one SIGNED, gives `UpdateSelectedCounter(2,
        // true)`.
        val canShowRemoveTransaction = computeShowRemoveTransaction()

        viewModelScope.launch {
            _viewState.emit(
                BasketTransactionsEditViewState.UpdateSelectedCounter(
                    countSelectedItems(),
                    canShowRemoveTransaction
                )
            )
        }
    }

    /**
     * Uses the batch fields captured by `initialize`.
     */
    fun deleteSelectedTransactions() {
        deletePackageTransactions(
            batchDate = batchDate,
            batchId = batchId,
            batchTimestamp = batchTimeStamp
        )
    }

    private fun deletePackageTransactions(
        batchDate: String?,
        batchId: Long?,
        batchTimestamp: Long?
    ) {
        // Errors out only when a batch field is missing and the list is also empty. With missing
        // batch fields but items present, the request still goes ahead with a null batch list.
        if ((batchDate == null || batchId == null || batchTimestamp == null) &&
            tempEditBasketTransactions.isEmpty()
        ) {
            viewModelScope.launch { emitErrorState() }
            return
        }

        val selectedTransactions = tempEditBasketTransactions.filter { it.isSelected }
        // With nothing selected, an error is shown and no request is sent.
        if (selectedTransactions.isEmpty()) {
            viewModelScope.launch { emitErrorState() }
            return
        }

        // The batch list has exactly one entry when all three batch fields are present, and is
        // null otherwise.
        val batch = if (batchTimestamp != null && batchDate != null && batchId != null) {
            listOf(
                DeleteTransactionBatchModel(
                    packageIdModel = PackageIdModel(
                        batchDate = batchDate,
                        batchId = batchId
                    ),
                    creationDate = batchTimestamp
                )
            )
        } else {
            null
        }

        val transactions = selectedTransactions.map {
            // Each selected item supplies its id, date, stamp and state to its delete entry.
            TransactionToDeleteModel(
                transactionIdEntity = PackageTransactionIdModel(
                    transactionId = it.id,
                    batchDate = it.date
                ),
                creationDate = it.stamp,
                transactionStatus = it.state
            )
        }

        val request = TransactionsDeleteModel(
            packageIdModelList = batch,
            transactionList = transactions
        )
        // Failures outside the `Result` are reported through `onGenericError`, and `onStart`
        // resets the view to idle before any response.
        deletePackageTransactionUseCase.safePrepare(
            request,
            onGenericError = { emitErrorState() }
        ).onStart {
            _viewState.emit(BasketTransactionsEditViewState.IdleState)
        }.onEach { response ->
            if (response is Result.Success) {
                // Shadows the outer `response`. The size of its data counts as deleted and the
                // rest of the selection as not deleted, e.g. 5 selected and 3 returned gives
                // `TransactionsDeleted(3, 2)`.
                val response = response.data
                _viewState.emit(
                    BasketTransactionsEditViewState.TransactionsDeleted(
                        response.size,
                        selectedTransactions.size - response.size
                    )
                )
                // Reloads with null, so no item comes back selected after a delete.
                fetchTransactionsListForBasket(null)
                return@onEach
            }
            if (response is Result.Failure) {
                // A `GeneralError` carries its own error model. Any other error falls back to the
                // default one from `emitErrorState`.
                when (val error = response.error) {
                    is PackageDeleteErrorModel.GeneralError -> {
                        _viewState.emit(
                            BasketTransactionsEditViewState.Error(
                                packageErrorWithTypeModel = error.error
                            )
                        )
                    }

                    else -> {
                        emitErrorState()
                    }
                }
                return@onEach
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Re-emits the current list from memory without fetching again. It emits idle first.
     */
    fun getBasketTransactionsItems() {
        viewModelScope.launch {
            _viewState.emit(
                BasketTransactionsEditViewState.IdleState
            )
        }
        transactionsLoaded()
    }

    fun hasSelectedItems() = tempEditBasketTransactions.any { it.isSelected }

    /**
     * Also true for an empty list, since `all` holds on no elements.
     */
    fun areAllItemsSelected() = tempEditBasketTransactions.all { it.isSelected }

    fun initialize(
        transactions: List<TransactionItemModel>?,
        batchTimeStamp: Long?,
        selectedTransactions: List<TransactionItemModel>?
    ) {
        // Batch identity comes from the first transaction only.
        batchDate = transactions?.firstOrNull()?.batchDate
        batchId = transactions?.firstOrNull()?.batchId
        this.batchTimeStamp = batchTimeStamp
        fetchTransactionsListForBasket(selectedTransactions)
    }

    /**
     * Only WAIT_ROOM, SIGNED and CANCELLED items count as editable for showing the remove action.
     */
    private fun isStateEditable(editBasketTransactionItem: BasketTransaction) =
        editBasketTransactionItem.state == TransactionStateModel.WAIT_ROOM ||
            editBasketTransactionItem.state == TransactionStateModel.SIGNED ||
            editBasketTransactionItem.state == TransactionStateModel.CANCELLED

    private fun countSelectedItems() = tempEditBasketTransactions.filter { it.isSelected }.size

    private fun getSelectedIds() = tempEditBasketTransactions.filter { it.isSelected }.map { it.id }

    /**
     * An empty list is shown as loading rather than as an empty list. `forceRefresh` is false
     * unless a caller asks for a full re-render.
     */
    private fun transactionsLoaded(forceRefresh: Boolean = false) {
        viewModelScope.launch {
            if (tempEditBasketTransactions.isEmpty()) {
                _viewState.emit(
                    BasketTransactionsEditViewState.LoadingState
                )
            } else {
                _viewState.emit(
                    BasketTransactionsEditViewState.LoadedBasketTransactionsList(
                        transactions = tempEditBasketTransactions,
                        totalSelectedItems = countSelectedItems(),
                        onRenderWholeList = forceRefresh,
                        showRemoveTransaction = computeShowRemoveTransaction()
                    )
                )
            }
        }
    }

    /**
     * Uses the default model from `PackageErrorWithTypeModel.create()` for errors that carry no
     * specific model.
     */
    private suspend fun emitErrorState() {
        _viewState.emit(
            BasketTransactionsEditViewState.Error(
                PackageErrorWithTypeModel.create()
            )
        )
    }

    /**
     * `selectedTransactions` is passed through so that selection can be restored once the new list
     * arrives.
     */
    private fun fetchTransactionsListForBasket(selectedTransactions: List<TransactionItemModel>?) {
        getBasketTransactionsUseCase.safePrepare(
            onGenericError = { emitErrorState() }
        ).onStart {
            _viewState.emit(
                BasketTransactionsEditViewState.IdleState
            )
        }.onEach { response ->
            handleTransactionsListResponse(response, selectedTransactions)
        }.launchIn(viewModelScope)
    }

    private fun filterSelectedTransactions(allTransactions: List<TransactionItemModel>): List<TransactionItemModel> {
        // Matches by id between the given models and the selected mapped items.
        val selectedIds = getSelectedIds()
        return allTransactions.filter { transaction ->
            selectedIds.any { it == transaction.id }
        }
    }

    /**
     * Success replaces the list. A general failure shows its error, and any other failure shows
     * loading.
     */
    private suspend fun handleTransactionsListResponse(
        response: Result<List<TransactionItemModel>, PackageErrorStampModel>,
        selectedTransactions: List<TransactionItemModel>?
    ) {
        if (response is Result.Success) {
            // The stored filter is applied before mapping, so filtered-out items are never added
            // to the list.
            val filteredList = filterTransactionsUseCase.filter(
                selectedFilter,
                response.data
            )
            // Clearing drops every earlier selection. Only ids in `selectedTransactions` are
            // selected again.
            tempEditBasketTransactions.clear()
            tempEditBasketTransactions += basketTransactionsEditMapper.mapItems(filteredList)
            // Example: a loaded list [10, 11, 12] with selectedTransactions [11, 99] marks only
            // 11; 99 is ignored.
            selectedTransactions?.forEach {
                tempEditBasketTransactions.firstOrNull { item -> item.id == it.id }?.apply {
                    isSelected = true
                }
            }
            transactionsLoaded(forceRefresh = true)
        }

        // Non-general failures leave the screen in `LoadingState` instead of showing an error.
        if (response is Result.Failure) {
            when (val error = response.error) {
                is PackageErrorStampModel.GeneralError -> {
                    _viewState.emit(
                        BasketTransactionsEditViewState.Error(
                            packageErrorWithTypeModel = error.error
                        )
                    )
                }
                else -> _viewState.emit(
                    BasketTransactionsEditViewState.LoadingState
                )
            }
        }
    }

    /**
     * True when at least one selected item is in an editable state, e.g. [SIGNED, other] gives
     * true while selections with only non-editable states give false.
     */
    private fun computeShowRemoveTransaction(): Boolean {
        val selectedTransactions = tempEditBasketTransactions.filter { it.isSelected }
        // remove with remove states condition
        return selectedTransactions.isNotEmpty() &&
            selectedTransactions.any { isStateEditable(it) } &&
            countSelectedItems() > 0
    }
}
