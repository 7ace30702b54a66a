/*
 * Loads a loan's transaction list and current selection into an observable state, then turns
 * detail lookups, PDF requests and selection changes into one-off events for the screen. Detail
 * data is loaded once, when the view model is created. Each public action starts its own flow in
 * viewModelScope from the matching use case's safePrepare. The held state is read back to decide
 * whether a detail failure concerns the selected transaction, and the selection stored in it is
 * updated in place.
 */
package com.calnono.one.loans.ui.feature.transactiondetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import app.core.result.getOrNull
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.loans.domain.usecase.selected.StoreSelectedLoanTransactionUseCase
import com.calnono.one.loans.domain.usecase.transaction.detail.GetLoanTransactionDetailDataUseCase
import com.calnono.one.loans.domain.usecase.transaction.detail.GetLoanTransactionDetailUseCase
import com.calnono.one.loans.domain.usecase.transaction.pdf.GetLoanPdfTransactionUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import loanresult.LoanTransactionDetailResult
import injection.config.AppScope
import loan.model2.LoanTransactionDetailModel
import loan.model2.LoanTransactionModel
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

/**
 * Anvil contributes this class to the AppScope multibinding set of ViewModel.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class LoanTransactionDetailViewModel(
    private val detailDataUseCase: GetLoanTransactionDetailDataUseCase,
    private val detailUseCase: GetLoanTransactionDetailUseCase,
    private val storeSelectedUseCase: StoreSelectedLoanTransactionUseCase,
    private val pdfUseCase: GetLoanPdfTransactionUseCase,
    safeFlowDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowDelegate {

    /**
     * Stays null until the detail-data flow first emits, so readers must handle a missing state.
     */
    private val mutableState = MutableStateFlow<State?>(null)
    val state: StateFlow<State?> = mutableState.asStateFlow()
    /**
     * A default Channel is a rendezvous channel: send suspends until a collector receives.
     * receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<LoanTransactionDetailEvent>()
    val events: Flow<LoanTransactionDetailEvent> = eventChannel.receiveAsFlow()

    init {
        loadLoanTransactionDetailData()
    }

    private fun loadLoanTransactionDetailData() = detailDataUseCase
        .safePrepare()
        .onEach {
            // The list is stored newest operation date first, as ReverseOrderComparator orders it.
            mutableState.value = State(
                it.options,
                it.loanTransactionModelList.sortedWith(ReverseOrderComparator()),
                it.selectedLoanTransactionModel
            )
        }.launchIn(viewModelScope)

    /**
     * Returns the selected transaction's loanAlias, or an empty string while no state has loaded.
     */
    fun getSelectedLoanTransactionId() = state.value?.selectedLoanTransactionModel?.loanAlias ?: ""

    fun loadLoanTransactionDetail(identifiable: Identifiable) = detailUseCase
        .safePrepare(identifiable)
        .onEach {
            if (it is Result2.Success) {
                eventChannel.send(
                    LoanTransactionDetailEvent.LoanTransactionDetail(
                        identifiable,
                        it.getOrNull()
                    )
                )
            }

            if (it is Result2.Failure) {
                when (val exception = it.error) {
                    is LoanTransactionDetailResult.DetailDoesNotExists -> {
                        // A missing detail is reported only when it belongs to the transaction
                        // selected right now. Misses for any other transaction are dropped without
                        // an event.
                        if (exception.transaction.id == mutableState.value?.selectedLoanTransactionModel?.id) {
                            eventChannel.send(LoanTransactionDetailEvent.GlobalError(error = GlobalErrorType.GENERIC_ERROR))
                        }
                    }
                    is LoanTransactionDetailResult.DetailServerFailure -> {
                        // On a server failure for the selected transaction, the transaction
                        // carried by the exception is sent in place of a detail model.
                        if (exception.transaction.id == mutableState.value?.selectedLoanTransactionModel?.id) {
                            eventChannel.send(LoanTransactionDetailEvent.LoanTransactionDetail(
                                identifiable,
                                exception.transaction
                            ))
                        }
                    }
                    else -> Unit
                }
            }
        }.launchIn(viewModelScope)

    fun loadLoanTransactionPdf() = pdfUseCase
        .safePrepare()
        .onStart {
            // Loading(true) is sent before the use case runs, and Loading(false) is sent in
            // onCompletion. Completion runs whether the flow ends normally or with an error.
            eventChannel.send(LoanTransactionDetailEvent.Loading(true))
        }
        .onEach {
            if (it is Result2.Success) {
                eventChannel.send(
                    LoanTransactionDetailEvent.PdfReadyEvent
                )
            }

            if (it is Result2.Failure) {
                eventChannel.send(
                    LoanTransactionDetailEvent.GlobalError(error = GlobalErrorType.GENERIC_ERROR)
                )
            }
        }
        .onCompletion {
            eventChannel.send(LoanTransactionDetailEvent.Loading(false))
        }
        .launchIn(viewModelScope)

    fun selectLoanTransaction(loanTransactionModel: LoanTransactionModel) =
        storeSelectedUseCase
            .safePrepare(loanTransactionModel)
            .onEach {
                // Only the existing State is changed, and no new value is assigned. The StateFlow
                // therefore emits nothing, but later reads of state.value see the new selection.
                // Nothing is stored while state is still null.
                mutableState.value?.selectedLoanTransactionModel = loanTransactionModel
            }.launchIn(viewModelScope)

    /**
     * selectedLoanTransactionModel is a var so selectLoanTransaction can replace it in place. It
     * also takes part in this data class's equals.
     */
    data class State(
        val options: List<NavigationOption>,
        val loanTransactionModelList: List<LoanTransactionModel>,
        var selectedLoanTransactionModel: LoanTransactionModel
    )

    sealed class LoanTransactionDetailEvent {
        object PdfReadyEvent : LoanTransactionDetailEvent()
        data class Loading(val loading: Boolean) : LoanTransactionDetailEvent()
        data class GlobalError(
            val error: GlobalErrorType
        ) : LoanTransactionDetailEvent()

        data class LoanTransactionDetail(
            val identifiable: Identifiable,
            val loanTransactionDetailModel: LoanTransactionDetailModel?
        ) : LoanTransactionDetailEvent()
    }
}
