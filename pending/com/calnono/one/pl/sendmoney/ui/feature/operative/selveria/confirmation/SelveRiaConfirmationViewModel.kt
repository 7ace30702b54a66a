/*
 * Drives a two-step transfer confirmation screen: one call confirms a summary built from the
 * SelveRiaModel, and a later call finalizes it. Both paths map the model through
 * SelveRiaModelMapper, run a use case through safePrepare from the delegated
 * SafeFlowUseCaseDelegate, and collect the resulting flow in viewModelScope. While either flow
 * runs, the loading flag in state is true. Outcomes reach the UI as one-off
 * TransferConfirmationState events sent over a channel. When finalization succeeds, the model's
 * cylaRel is saved before the Close event is sent.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.confirmation

import uistate.TaxTransferConfirmationViewState
import uistate.TransferConfirmationState
import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import result.OperationResult
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.ConfirmSelveRiaUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.FinalizeSelveRiaUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.SaveRecentAuthorityOptionsUseCase
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.SelveRiaModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.SelveRiaModelMapper
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import selveria.SelveRiaSubmitResult

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class SelveRiaConfirmationViewModel(
    private val selveRiaModelMapper: SelveRiaModelMapper,
    private val confirmSelveRiaUseCase: ConfirmSelveRiaUseCase,
    private val finalizeSelveRiaUseCase: FinalizeSelveRiaUseCase,
    private val saveRecentAuthorityOptionsUseCase: SaveRecentAuthorityOptionsUseCase,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    /**
     * Both flows write this one loading flag, so if two runs overlap, the first to finish sets
     * loading to false while the other is still running.
     */
    private val mutableState = MutableStateFlow(TaxTransferConfirmationViewState.DEFAULT_STATE)
    val state: StateFlow<TaxTransferConfirmationViewState> = mutableState

    /**
     * The channel has the default rendezvous capacity, so send suspends the sending coroutine
     * until the UI takes the event. receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<TransferConfirmationState>()
    val events = eventChannel.receiveAsFlow()

    // region Confirm transfer
    fun onTransferConfirmClicked(selveRiaModel: SelveRiaModel) {
        // Each call starts a new, independent collection, so repeated clicks run in parallel
        // instead of replacing an earlier run.
        val confirmTransferFlow = confirmSelveRiaUseCase.safePrepare(
            selveRiaModelMapper.toTransferSummary(selveRiaModel),
            dismissAction = {
                retryTransferConfirm()
            }
        )

        confirmTransferFlow.onStart {
            mutableState.update { it.copy(loading = true) }
        }.onEach { result ->
            if (result is OperationResult.Success) {
                eventChannel.send(
                    TransferConfirmationState.ConfirmationPass(
                        result.data
                    )
                )
            }
            if (result is OperationResult.Failure) {
                eventChannel.send(
                    mapToUiError(
                        result.error
                    )
                )
            }
        }.onCompletion {
            // onCompletion also runs when the flow fails or viewModelScope is cancelled, so
            // loading does not stay true after the flow ends.
            mutableState.update { it.copy(loading = false) }
        }.launchIn(viewModelScope)
    }

    /**
     * This function is passed to safePrepare as the dismissAction. Because send suspends, it is
     * wrapped in viewModelScope.launch.
     */
    private fun retryTransferConfirm() {
        viewModelScope.launch {
            eventChannel.send(TransferConfirmationState.Back)
        }
    }
    // endregion

    // region Finalize transfer
    fun executeTransfer(selveRiaModel: SelveRiaModel) {
        val outgoingTransferFlow = finalizeSelveRiaUseCase.safePrepare(
            selveRiaModelMapper.toTransferSummary(selveRiaModel),
            dismissAction = {
                retryExecuteTransfer()
            }
        )

        outgoingTransferFlow.onStart {
            mutableState.update { it.copy(loading = true) }
        }.onEach { result ->
            if (result is OperationResult.Success) {
                // collect suspends this onEach until the save flow finishes, so Close is sent only
                // after the save flow completes.
                saveRecentAuthority(selveRiaModel.cylaRel)
                eventChannel.send(TransferConfirmationState.Close)
            }

            if (result is OperationResult.Failure) {
                eventChannel.send(mapToUiError(result.error))
            }
        }.onCompletion {
            mutableState.update { it.copy(loading = false) }
        }.launchIn(viewModelScope)
    }

    private fun retryExecuteTransfer() {
        viewModelScope.launch {
            eventChannel.send(TransferConfirmationState.Back)
        }
    }
    // endregion

    private suspend fun saveRecentAuthority(authority: CylaRelModel) {
        // The emitted values are discarded; collecting the flow only makes it run.
        saveRecentAuthorityOptionsUseCase.safePrepare(authority).collect()
    }

    private fun mapToUiError(error: SelveRiaSubmitResult): TransferConfirmationState {
        // The when is an expression with no else branch, so every SelveRiaSubmitResult case must
        // be listed here for the code to compile.
        return when(error) {
            SelveRiaSubmitResult.SubmitCancelled -> TransferConfirmationState.Retry
            SelveRiaSubmitResult.SubmitFailure -> TransferConfirmationState.Finish
            SelveRiaSubmitResult.SubmitSuccess -> TransferConfirmationState.ShowGenericError(GlobalErrorType.GENERIC_ERROR)
        }
    }
}
