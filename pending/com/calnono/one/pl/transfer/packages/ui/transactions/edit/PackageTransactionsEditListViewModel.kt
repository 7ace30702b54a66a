/*
 * Keeps an editable, selectable list of one batch's transactions and publishes every screen change
 * as a single PackageTransactionsEditState on uiState. loadBatchTransactions stores the batch date
 * and id from the first item it is given, along with the timestamp. It then fetches the batch,
 * filters the response with the stored filter, maps it into the shared transactions list and
 * restores any selections passed in. Selection calls flip flags on those items and emit either a
 * counter or the full list. onDeleteBatch sends the stored batch fields with the selected items,
 * then either closes the screen or fetches the list again. setSelectedFilter only takes effect on
 * fetches that finish after it is called.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import packages.model.PackageError
import packages.model.PackageTransactionMultipleRequestModel
import packages.model.TransactionItemModel
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionStateModel
import com.calnono.one.pl.transfer.packages.domain.usecase.DeletePackageTransactionUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.GetPackageTransactionsUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.TransactionsListFilter
import com.calnono.one.pl.transfer.packages.ui.transactions.edit.PackageTransactionsEditState.CloseScreenAfterDelete
import com.calnono.one.pl.transfer.packages.ui.transactions.edit.PackageTransactionsEditState.Dismiss
import com.calnono.one.pl.transfer.packages.ui.transactions.edit.PackageTransactionsEditState.DisplayConfirmDialog
import com.calnono.one.pl.transfer.packages.ui.transactions.edit.PackageTransactionsEditState.Error
import com.calnono.one.pl.transfer.packages.ui.transactions.edit.PackageTransactionsEditState.HideLoading
import com.calnono.one.pl.transfer.packages.ui.transactions.edit.PackageTransactionsEditState.LoadedPackagesList
import com.calnono.one.pl.transfer.packages.ui.transactions.edit.PackageTransactionsEditState.MoveTransactions
import com.calnono.one.pl.transfer.packages.ui.transactions.edit.PackageTransactionsEditState.NavigateBack
import com.calnono.one.pl.transfer.packages.ui.transactions.edit.PackageTransactionsEditState.ShowLoading
import com.calnono.one.pl.transfer.packages.ui.transactions.edit.PackageTransactionsEditState.TransactionsDeleted
import com.calnono.one.pl.transfer.packages.ui.transactions.edit.PackageTransactionsEditState.UpdateSelectedCounter
import com.squareup.anvil.annotations.ContributesMultibinding
import app.packages.model.DeleteTransactionBatch
import app.packages.model.DeleteTransactionBatchKey
import app.packages.model.PackageDeleteError
import app.packages.model.PackageTransaction
import app.packages.model.PackageTransactionDeleteRequest
import app.packages.model.TransactionDate
import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType
import transactions.filter.TransactionsListSelectedFilterModel
import app.packages.transactions.PackageTransactionsEditItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.transaction.mapping.PackageTransactionsMapper
import results.Outcome
import injection.config.AppScope
/**
 * Adds this class to the AppScope set of ViewModel bindings through Anvil.
 */
@ContributesMultibinding(
    scope = AppScope::class, boundType = ViewModel::class
)
/**
 * The SafeFlowUseCaseDelegate interface is met by forwarding to the injected instance.
 */
class PackageTransactionsEditListViewModel(
    private val packageTransactionsEditMapper: PackageTransactionsMapper,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val deletePackageTransactionUseCase: DeletePackageTransactionUseCase,
    private val getPackageTransactionsUseCase: GetPackageTransactionsUseCase,
    private val filterTransactionsUseCase: TransactionsListFilter
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    /**
     * The in-memory list that every selection method changes. Each successful fetch replaces its
     * contents, so selections survive a reload only when they are passed back in as
     * selectedTransactions.
     */
    private val transactions: MutableList<PackageTransactionsEditItem> = mutableListOf()

    /**
     * Read only when a fetch succeeds; null is handed to the filter use case unchanged.
     */
    private var selectedFilter: TransactionsListSelectedFilterModel? = null

    /**
     * batchDate and batchId come from the first item given to loadBatchTransactions and stay null
     * if that list is null or empty.
     */
    private var batchDate: String? = null
    private var batchId: Long? = null
    /**
     * onDeleteClicked shows the confirmation dialog only when this is non-null and emits Dismiss
     * otherwise.
     */
    private var batchTimeStamp: Long? = null

    /**
     * Starts as NavigateBack. As with any StateFlow, emitting a value equal to the current one
     * does not reach collectors again.
     */
    private val mutableStateFlow = MutableStateFlow<PackageTransactionsEditState>(NavigateBack)
    val uiState: StateFlow<PackageTransactionsEditState> = mutableStateFlow

    /**
     * Items in wait room, signed or cancelled state can be removed; any other state, partially
     * signed included, cannot.
     */
    private fun isRemovable(packageTransactionItemModel: PackageTransactionsEditItem): Boolean =
        packageTransactionItemModel.state == TransactionStateModel.WAIT_ROOM || packageTransactionItemModel.state == TransactionStateModel.SIGNED || packageTransactionItemModel.state == TransactionStateModel.CANCELLED

    /**
     * Used only to decide whether the screen closes after a delete.
     */
    private fun isPartiallyOrFullySigned(packageTransactionsEditItem: PackageTransactionsEditItem): Boolean =
        packageTransactionsEditItem.state == TransactionStateModel.PARTIALLY_SIGNED || packageTransactionsEditItem.state == TransactionStateModel.SIGNED

    /**
     * Scans the whole list on each call, so the count always matches the current flags.
     */
    private fun getSelectedCount(): Int = transactions.filter { it.selected }.size

    private fun getSelectedIds(): List<Long> = transactions.filter { it.selected }.map { it.keyId }

    /**
     * An empty list emits HideLoading instead of an empty LoadedPackagesList. forceRefresh only
     * sets clearFocus.
     */
    private fun loadTransactions(forceRefresh: Boolean = false) {
        viewModelScope.launch {
            if (transactions.isEmpty()) mutableStateFlow.emit(HideLoading)
            else {
                mutableStateFlow.emit(
                    LoadedPackagesList(
                        transactions = transactions,
                        selectedCount = getSelectedCount(),
                        clearFocus = forceRefresh,
                        canShowRemoveTransaction = canShowRemoveTransaction()
                    )
                )
            }
        }
    }

    /**
     * For example, selected items in SIGNED and PARTIALLY_SIGNED state give true, because one of
     * them is removable.
     */
    private fun canShowRemoveTransaction(): Boolean {
        return transactions.filter { it.selected }.any(::isRemovable) && getSelectedCount() > 0
    }

    fun isNoneSelected() = getSelectedCount() == 0

    /**
     * Keeps the caller's items whose keyId is selected here. A null list emits the generic error
     * instead.
     */
    fun moveTransactions(allTransactions: List<TransactionItemModel>?) {
        viewModelScope.launch {
            if (allTransactions != null) {
                val selectedTransactions = filterSelectedTransactions(allTransactions)
                mutableStateFlow.emit(
                    MoveTransactions(selectedTransactions)
                )
            } else {
                emitErrorState()
            }
        }
    }

    fun onClosedPopup() {
        viewModelScope.launch {
            mutableStateFlow.emit(ShowLoading)
        }
    }

    /**
     * The selected items are gathered before the launch, so the dialog gets the selection as it
     * stood at the click.
     */
    fun onDeleteClicked() {
        val actionState =
            if (batchTimeStamp != null) DisplayConfirmDialog(transactions.filter { it.selected }) else Dismiss
        viewModelScope.launch {
            mutableStateFlow.emit(actionState)
        }
    }

    /**
     * Passes true so the list that gets emitted asks the screen to clear focus.
     */
    fun selectAllTransactions() {
        transactions.forEach {
            it.isSelected = true
        }
        loadTransactions(true)
    }

    fun deselectAllTransactions() {
        transactions.forEach {
            it.isSelected = false
        }
        loadTransactions(true)
    }

    fun setSelectedFilter(selectedFilter: TransactionsListSelectedFilterModel?) {
        this.selectedFilter = selectedFilter
    }

    /**
     * An unknown itemId changes nothing, but a counter is still emitted.
     */
    fun changeSelection(itemId: Long, isChecked: Boolean) {
        transactions.firstOrNull { it.keyId == itemId }?.setSelected(isChecked)
        val canShowRemoveTransaction = canShowRemoveTransaction()
        viewModelScope.launch {
            mutableStateFlow.emit(UpdateSelectedCounter(getSelectedCount(), canShowRemoveTransaction))
        }
    }

    /**
     * Relies on the batch fields stored by loadBatchTransactions.
     */
    fun onDeleteBatch() {
        deletePackageTransactions(batchDate, batchId, batchTimeStamp)
    }

    private fun deletePackageTransactions(
        batchDate: String?, batchId: Long?, batchTimeStamp: Long?
    ) {
        // && binds tighter than ||, so this goes ahead when all three batch fields are set or when
        // the list has items. For example, a null batchId with three items still proceeds, and
        // batches is sent as null.
        if (batchDate != null && batchId != null && batchTimeStamp != null || transactions.isNotEmpty()) {
            val selectedTransactions = transactions.filter { it.selected }
            // With nothing selected, the generic error is emitted and no request is sent.
            if (selectedTransactions.isEmpty()) {
                viewModelScope.launch { emitErrorState() }
                return
            }
            val isAllTransactionsSelected = selectedTransactions.size == transactions.size
            // Checks the whole list, not only the selected items.
            val isNoneTransactionToCancel = transactions.none { isPartiallyOrFullySigned(it) }
            val batches = if (batchTimeStamp != null && batchDate != null && batchId != null) {
                listOf(
                    DeleteTransactionBatch(
                        DeleteTransactionBatchKey(batchDate, batchId), batchTimeStamp
                    )
                )
            } else null

            // onStart emits NavigateBack when collection begins, before any result arrives.
            safePrepare(
                deletePackageTransactionUseCase,
                PackageTransactionDeleteRequest(
                    batches, selectedTransactions.map {
                        PackageTransaction(
                            TransactionDate(
                                id = it.keyId, date = it.keyDate
                            ), it.timeStamp, it.state
                        )
                    }), onGenericError = {
                    emitErrorState()
                }).onStart {
                mutableStateFlow.emit(NavigateBack)
            }.onEach { result ->
                if (result is Outcome.Success) {
                    // The size of the returned list is taken as the number of deleted
                    // transactions.
                    val deletedTransactionsAmount = result.data.size
                    // The screen closes only when the whole unsigned list was selected and deleted
                    if (deletedTransactionsAmount - selectedTransactions.size != 0 || !isAllTransactionsSelected || !isNoneTransactionToCancel) {
                        mutableStateFlow.emit(
                            TransactionsDeleted(
                                deletedTransactionsAmount,
                                selectedTransactions.size - deletedTransactionsAmount
                            )
                        )
                        // The fetch size is the list size before the delete. Missing batch fields
                        // become -1 and an empty string, and passing null means no selection is
                        // restored.
                        fetchTransactionsListForBatch(
                            batchId ?: -1L,
                            batchDate ?: "",
                            transactions.size,
                            selectedTransactions = null
                        )
                    } else {
                        mutableStateFlow.emit(
                            CloseScreenAfterDelete(
                                deletedTransactionsAmount,
                                selectedTransactions.size - deletedTransactionsAmount
                            )
                        )
                    }
                }
                // Only GeneralError passes its own error on; every other delete error becomes the
                // generic one.
                if (result is Outcome.Failure) {
                    when (val error = result.error) {
                        is PackageDeleteError.GeneralError -> mutableStateFlow.emit(
                            Error(error.error)
                        )

                        else -> emitErrorState()
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            viewModelScope.launch { emitErrorState() }
        }
    }

    /**
     * Creates a new generic error value on each call.
     */
    private suspend fun emitErrorState() {
        mutableStateFlow.emit(Error(PackageErrorWithType.create()))
    }

    /**
     * Used by both the first load and the reload after a delete; listSize goes into the request.
     */
    private fun fetchTransactionsListForBatch(
        batchId: Long, batchDate: String, listSize: Int,
        selectedTransactions: List<TransactionItemModel>?,
    ) {
        safePrepare(
            getPackageTransactionsUseCase, PackageTransactionMultipleRequestModel(
                batchId, batchDate, listSize = listSize
            ), onGenericError = { mutableStateFlow.emit(Error(PackageErrorWithType.create())) }
        ).onStart {
            mutableStateFlow.emit(NavigateBack)
        }
            .onEach { response ->
                handleTransactionsListResponse(response, selectedTransactions)
            }.launchIn(viewModelScope)
    }

    /**
     * Compares every transaction against every selected id, so the order of allTransactions is
     * kept.
     */
    private fun filterSelectedTransactions(allTransactions: List<TransactionItemModel>): List<TransactionItemModel> {
        val ids = getSelectedIds()
        return allTransactions.filter { transaction ->
            ids.any { it == transaction.keyId }
        }
    }

    /**
     * Filters first, then maps, then reselects by keyId. Passed selections whose ids are not in
     * the filtered result are dropped.
     */
    private suspend fun handleTransactionsListResponse(
        response: Outcome<List<TransactionItemModel>, PackageError>,
        selectedTransactions: List<TransactionItemModel>?,
    ) {
        if (response is Outcome.Success) {
            val filteredList = filterTransactionsUseCase.filter(
                selectedFilter, response.data
            )
            // Clearing first leaves only this response's items in the list.
            transactions.clear()
            transactions.addAll(packageTransactionsEditMapper.mapItems(filteredList))
            if (selectedTransactions != null) {
                selectedTransactions.forEach { transaction ->
                    transactions.firstOrNull { it.keyId == transaction.keyId }?.setSelected(true)
                }
            }
            loadTransactions(true)
        }
        if (response is Outcome.Failure) {
            // A NoError failure only hides loading.
            when (val error = response.error) {
                is PackageError.GeneralError -> mutableStateFlow.emit(Error(error.packageErrorWithTypeModel))
                is PackageError.NoError -> mutableStateFlow.emit(HideLoading)
            }
        }
    }

    fun hasSelectedTransactions(): Boolean = transactions.any { it.selected }

    /**
     * Also true for an empty list, since 0 equals 0.
     */
    fun areAllSelected(): Boolean {
        return getSelectedCount() == transactions.size
    }

    /**
     * Emits NavigateBack and then re-emits the current list state without fetching.
     */
    fun getPackageTransactionsItems() {
        viewModelScope.launch {
            mutableStateFlow.emit(NavigateBack)
        }
        loadTransactions()
    }

    /**
     * Only the first item's batch fields are read; the other items only add to the size. A null or
     * empty list sends -1, an empty string and size 0.
     */
    fun loadBatchTransactions(
        transactions: List<TransactionItemModel>?,
        batchTimeStamp: Long?,
        selectedTransactions: List<TransactionItemModel>?
    ) {
        // Here transactions means the parameter, which hides the stored list, so the size below
        // also comes from the parameter.
        batchDate = transactions?.firstOrNull()?.batchDate
        batchId = transactions?.firstOrNull()?.batchId
        // The qualified this is needed because the parameter batchTimeStamp has the same name as
        // the property.
        this@PackageTransactionsEditListViewModel.batchTimeStamp = batchTimeStamp
        fetchTransactionsListForBatch(
            batchId ?: -1L, batchDate ?: "",
            transactions?.size ?: 0, selectedTransactions
        )
    }

    companion object
}
