/*
 * Drives a paged transaction details screen that starts from a list of transaction items and shows
 * their mapped form through a state flow. Selecting a page reloads that one transaction from the
 * package use case and writes it back into the in-memory list at the page's position. If the
 * reloaded item lacks a fee amount or currency but has a fee id, a fee request runs and updates
 * the item before the list is emitted again. Each request first emits Empty, and failures become
 * Error state. One-off UI events go through a channel, and initData must run before any selection
 * because selections index into the list it fills.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.details

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import app.transaction.details.PackageTransactionDetailsItem
import app.transaction.mapping.TransactionListMapper2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.transfer.packages.domain.usecase.GetPackageTransactionsUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.GetTransactionFeeUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import fee.TransactionFeeRequestModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import packages.model.PackageError
import packages.model.PackageTransactionMultipleRequestModel
import packages.model.TransactionItemModel
import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType

@ContributesMultibinding(AppScope::class, ViewModel::class)
internal class PackageTransactionsDetailsViewModel(
    private val delegate: SafeFlowUseCaseDelegate,
    private val getPackageTransactionsUseCase: GetPackageTransactionsUseCase,
    private val getTransactionFeeUseCase: GetTransactionFeeUseCase,
    private val packageTransactionsDetailsMapper: TransactionListMapper2
) : ViewModel(), SafeFlowUseCaseDelegate by delegate {

    sealed interface ViewModelEvent {
        data object CloseModule : ViewModelEvent
        data class CollapseViewPagerItem(val position: Int) : ViewModelEvent
    }

    /**
     * Starts as Empty and is reset to Empty when each request starts; mapped list states and
     * errors replace it.
     */
    private val mutableState = MutableStateFlow<TransactionDetailsState>(TransactionDetailsState.Empty)
    val state = mutableState.asStateFlow()
    /**
     * Shared by both request paths and indexed by pager position, so its order must match the
     * mapped list the UI shows.
     */
    private val transactionItems: ArrayList<TransactionItemModel> = arrayListOf()

    /**
     * -1 means no page is selected; onItemSelected skips the collapse event in that case.
     */
    private var selectedPosition: Int = -1
    fun getSelectedPosition() = selectedPosition

    /**
     * The default Channel() is rendezvous, so a send waits for the UI to collect, and
     * receiveAsFlow delivers each event to only one collector.
     */
    private val eventChannel = Channel<ViewModelEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Appends rather than replaces, so a second call keeps the earlier items. If no item's keyId
     * equals selectedKeyId, find returns null and indexOf(null) yields -1, which leaves nothing
     * selected.
     */
    fun initData(transactionItemModels: List<TransactionItemModel>, selectedKeyId: Long?) {
        transactionItems.addAll(transactionItemModels)
        val selectedOrder = transactionItems.find { it.keyId == selectedKeyId }
        selectedPosition = transactionItems.indexOf(selectedOrder)
        viewModelScope.launch {
            mutableState.emit(TransactionDetailsState.LoadedTransactionsList(
                packageTransactionsDetailsMapper.mapTransactions(transactionItems)))
        }
    }

    /**
     * Ignored unless the screen is currently showing an error.
     */
    fun closeModule() {
        if (state.value is TransactionDetailsState.Error) {
            sendEvent(ViewModelEvent.CloseModule)
        }
    }

    fun onItemSelected(position: Int, itemAtPosition: PackageTransactionDetailsItem) {
        // Collapses the previously open page only if there was one and it differs from the new
        // page. For example, moving from page 2 to page 4 sends CollapseViewPagerItem(2), while
        // reselecting page 4 sends nothing.
        if (selectedPosition != -1 && selectedPosition != position) {
            sendEvent(ViewModelEvent.CollapseViewPagerItem(selectedPosition))
        }
        selectItem(
            itemAtPosition.batchId,
            itemAtPosition.batchDate,
            itemAtPosition.keyId,
            itemAtPosition.keyDate,
            position
        )
    }

    private fun hasFeeData(transactionItemModel: TransactionItemModel): Boolean =
        transactionItemModel.feeAmount != null && transactionItemModel.feeCurrency != null

    private suspend fun emitGenericError() {
        mutableState.emit(TransactionDetailsState.Error(PackageErrorWithType.create()))
    }

    /**
     * Fee handling runs in this order: if the item already has both amount and currency, it is
     * emitted as is. Otherwise, if there is a fee id, the fee is fetched and emitted later.
     * Otherwise the item is emitted without a fee.
     */
    private suspend fun handleTransactionItem(transactionItemModel: TransactionItemModel, position: Int) {
        if (hasFeeData(transactionItemModel)) {
            emitUpdatedList(position)
            return
        }

        val feeId = transactionItemModel.feeId?.toLong()
        if (feeId != null) {
            fetchTransactionFee(feeId, position)
            return
        }

        emitUpdatedList(position)
    }

    private suspend fun emitUpdatedList(position: Int) {
        mutableState.emit(
            TransactionDetailsState.UpdateItem(
                packageTransactionsDetailsMapper.mapTransactions(transactionItems),
                position
            )
        )
    }

    private fun selectItem(
        batchId: Long,
        batchDate: String,
        idKey: Long,
        keyDate: String,
        selectedItemPosition: Int
    ) {
        selectedPosition = selectedItemPosition
        fetchTransactionsDetailsList(batchId, batchDate, idKey, keyDate, selectedItemPosition)
    }

    private fun fetchTransactionsDetailsList(
        batchId: Long,
        batchDate: String,
        idKey: Long,
        keyDate: String,
        selectedItemPosition: Int
    ) {
        // BATCH_SIZE is 1, so one transaction is requested starting at idKey, yet the response is
        // still searched by keyId below.
        getPackageTransactionsUseCase.safePrepare(
            PackageTransactionMultipleRequestModel(
                batchId,
                batchDate,
                idKey,
                keyDate,
                BATCH_SIZE
            ),
            onGenericError = { emitGenericError() }).onStart {
            // Clears the shown list before the reload result arrives.
            mutableState.emit(TransactionDetailsState.Empty)
        }.onEach { result ->
            when (result) {
                is Result2.Success -> {
                    val selectedOrder = result.data.find { it.keyId == idKey }
                    if (selectedOrder != null) {
                        // Guards the write below. For example, a position of 5 with 5 items yields
                        // a generic error instead of an index exception.
                        if (transactionItems.size > selectedItemPosition) {
                            transactionItems[selectedItemPosition] = selectedOrder
                            handleTransactionItem(selectedOrder, selectedItemPosition)
                        } else {
                            emitGenericError()
                        }
                    } else {
                        emitGenericError()
                    }
                }

                is Result2.Failure -> {
                    // Only GeneralError carries its own error model to show; every other failure
                    // maps to the generic error.
                    val error = result.error
                    if (error is PackageError.GeneralError) {
                        mutableState.emit(TransactionDetailsState.Error(error.packageErrorWithTypeModel))
                    } else {
                        emitGenericError()
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun fetchTransactionFee(id: Long, selectedItemPosition: Int) {
        getTransactionFeeUseCase.safePrepare(TransactionFeeRequestModel(
            id,
            CHANNEL_ID,
            DEFAULT_INITIALS_CODE_ID
        ), onGenericError = { emitGenericError() }).onStart {
            mutableState.emit(TransactionDetailsState.Empty)
        }.onEach { result ->
            when (result) {
                is Result2.Success -> {
                    // Only the first fee is used. If the list is empty, the item stays unchanged
                    // but the list is still re-emitted below.
                    result.data.fees.firstOrNull()?.let {
                        // There is no bounds check here because this path is only reached from
                        // handleTransactionItem, after the size check in the package request.
                        val selected = transactionItems[selectedItemPosition]
                        transactionItems[selectedItemPosition] = selected.copy(
                            feeCurrency = it.feeTotalAmount.currency,
                            transferFeeAmount = it.feeTotalAmount.amount,
                            transferFeeAmount2Sac = it.feeTotalAmount2Sac.amount,
                            okFeeAccountNumber = it.feeAccountNo
                        )
                    }
                    emitUpdatedList(selectedItemPosition)
                }

                is Result2.Failure -> {
                    val error = result.error
                    if (error is PackageError.GeneralError) {
                        mutableState.emit(TransactionDetailsState.Error(error.packageErrorWithTypeModel))
                    } else {
                        emitGenericError()
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Launching lets non-suspending callers send events even though the rendezvous send waits for
     * a collector.
     */
    private fun sendEvent(event: ViewModelEvent) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    /**
     * BATCH_SIZE limits each details request to one transaction. The other two values are fixed
     * fields of every fee request.
     */
    companion object {
        private const val BATCH_SIZE = 1
        private const val CHANNEL_ID = 3L
        private const val DEFAULT_INITIALS_CODE_ID = 0L
    }
}
