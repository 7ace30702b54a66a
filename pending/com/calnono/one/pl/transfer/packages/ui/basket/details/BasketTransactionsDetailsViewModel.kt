/*
 * Holds a basket's transaction items and publishes screen state through a StateFlow. initData
 * seeds the list and picks the first selection by keyId. selectTransaction loads one item's
 * details and stores them at its position. If that item lacks a fee amount or currency but has a
 * feeId, the fee is loaded and merged in before an UpdateItem with the whole mapped list is
 * emitted. Each load emits Loading when it starts, and a failure becomes an Error state. That
 * Error carries the model from a GeneralError, or a generic model for any other error.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.transfer.packages.domain.usecase.GetBasketTransactionDetailsUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.GetTransactionFeeUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType
import fee.FeeRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.transaction.mapping.TransactionMapper
import packages.model.PackageError
import packages.model.TransactionItemModel
import request.TransactionDetailsRequest
import app.core.result.Result2 as Result

@ContributesMultibinding(
    AppScope::class,
    boundType = ViewModel::class
)
/**
 * safePrepare and its onGenericError callback come from the delegated SafeFlowUseCaseDelegate.
 */
class BasketTransactionsDetailsViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getTransactionFeeUseCase: GetTransactionFeeUseCase,
    private val getBasketTransactionDetailsUseCase: GetBasketTransactionDetailsUseCase,
    private val basketTransactionsDetailsMapper: TransactionMapper
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts as Loading, so collectors see Loading until initData's launched emit delivers the
     * list.
     */
    private val mutableState =
        MutableStateFlow<BasketTransactionsDetailsState>(BasketTransactionsDetailsState.Loading)

    val state = mutableState.asStateFlow()

    /**
     * This list is indexed by the positions passed to selectTransaction, and initData appends to
     * it rather than replacing it.
     */
    private val transactionItems = mutableListOf<TransactionItemModel>()

    /**
     * -1 means nothing is selected; selectTransaction sets the requested position before its
     * details arrive.
     */
    var selectedIndex: Int = -1
        private set

    /**
     * Only amount and currency are checked; feeAmount2Sac and the payment account number may still
     * be null.
     */
    private fun hasRequiredFields(transactionItemModel: TransactionItemModel): Boolean = with(transactionItemModel) {
        feeAmount != null && feeCurrency != null
    }

    private suspend fun emitGenericError() {
        mutableState.emit(
            BasketTransactionsDetailsState.Error(
                PackageErrorWithType.create()
            )
        )
    }

    /**
     * Sends the full mapped list plus the changed position, e.g. position 2, so the view can
     * refresh that row from a complete list.
     */
    private suspend fun emitItemAt(position: Int) {
        mutableState.emit(
            BasketTransactionsDetailsState.UpdateItem(
                basketTransactionsDetailsMapper.mapTransactions(
                    transactionItems
                ),
                position
            )
        )
    }

    // Items without fee details but with a fee id get their fee loaded first
    private suspend fun processTransactionItem(
        transactionItemModel: TransactionItemModel,
        position: Int
    ) {
        // A complete item needs no fee call and is shown at once.
        if (hasRequiredFields(transactionItemModel)) {
            emitItemAt(position)
            return
        } else {
            // The fee is fetched only with a feeId; with no feeId the incomplete item is still
            // emitted unchanged.
            transactionItemModel.feeId?.let {
                getTorneBexFee(it, position)
            }
                ?: run {
                    emitItemAt(position)
                }
        }
    }

    private fun fetchBasketTransactionDetails(
        transactionId: Long,
        transactionDate: String,
        position: Int
    ) {
        getBasketTransactionDetailsUseCase.safePrepare(
            TransactionDetailsRequest(transactionId, transactionDate),
            onGenericError = {
                emitGenericError()
            }
        ).onStart {
            // Emitted each time the flow starts, before any result, so the screen shows Loading
            // during the details request.
            mutableState.emit(BasketTransactionsDetailsState.Loading)
        }.onEach { result ->
            when (result) {
                is Result.Success -> {
                    val data = result.data
                    // Guards the write, e.g. with 3 items, position 3 yields a generic error
                    // instead of an index exception.
                    if (transactionItems.size > position) {
                        transactionItems[position] = data
                        processTransactionItem(data, position)
                    } else {
                        emitGenericError()
                    }

                }

                is Result.Failure -> {
                    // Only GeneralError carries its own error model; every other failure maps to
                    // the generic one.
                    if (result.error is PackageError.GeneralError) {
                        mutableState.emit(
                            BasketTransactionsDetailsState.Error(
                                (result.error as PackageError.GeneralError).packageErrorWithTypeModel
                            )
                        )
                    } else {
                        emitGenericError()
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun getTorneBexFee(
        feeId: Long,
        position: Int
    ) {
        getTransactionFeeUseCase.safePrepare(
            FeeRequest(feeId, 3, 0),
            onGenericError = {
                emitGenericError()
            }
        ).onStart {
            mutableState.emit(BasketTransactionsDetailsState.Loading)
        }.onEach { result ->
            when (result) {
                is Result.Success -> {
                    // Only the first returned fee is used; with no fees the item keeps its old
                    // values but is still emitted.
                    val verifiedFeeModel = result.data.fees.firstOrNull()
                    verifiedFeeModel?.let { feeModel ->
                        val transactionItem = transactionItems[position]
                        val feeTotalAmount = feeModel.feeTotalAmount.amount
                        val feeTotalAmount2Sac = feeModel.feeTotalAmount2Sac.amount
                        // copy keeps every other field; the currency comes from feeTotalAmount
                        // only, not from the 2Sac amount.
                        transactionItems[position] = with(transactionItem) {
                            copy(
                                feeCurrency = feeModel.feeTotalAmount.currency,
                                feeAmount = feeTotalAmount,
                                feeAmount2Sac = feeTotalAmount2Sac,
                                feePaymentAccountNumber = feeModel.feeAccountNo
                            )
                        }
                    }
                    emitItemAt(position)
                }

                is Result.Failure -> {
                    if (result.error is PackageError.GeneralError) {
                        mutableState.emit(
                            BasketTransactionsDetailsState.Error(
                                (result.error as PackageError.GeneralError).packageErrorWithTypeModel
                            )
                        )
                    } else {
                        emitGenericError()
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The selection changes immediately, even if the later fetch fails.
     */
    fun selectTransaction(transactionId: Long, transactionDate: String, position: Int) {
        selectedIndex = position
        fetchBasketTransactionDetails(transactionId, transactionDate, position)
    }

    fun initData(transactionItemModels: List<TransactionItemModel>, selectedKeyId: Long?) {
        transactionItems.addAll(transactionItemModels)
        // A missing or unmatched key leaves the selection at -1
        val transactionItem = transactionItems.firstOrNull {
            if (selectedKeyId == null) {
                return@firstOrNull false
            }
            it.keyId == selectedKeyId
        }
        // indexOf returns -1 when no item matched.
        selectedIndex = transactionItems.indexOf(transactionItem)
        // emit suspends, so it runs in viewModelScope; the list is sent after this function
        // returns.
        viewModelScope.launch {
            mutableState.emit(
                BasketTransactionsDetailsState.LoadedTransactionsList(
                    basketTransactionsDetailsMapper.mapTransactions(
                        transactionItems
                    )
                )
            )
        }
    }

    companion object
}
