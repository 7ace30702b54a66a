/*
 * Drives the confirmation screen of an SME transfer. confirmTransfer and executeTransfer each
 * fetch the username first, then build a TransferTransactionModel from the screen model and run a
 * use case flow in viewModelScope. Confirmation either hands an SCA scenario to the screen or,
 * when no SCA validation is needed, goes straight into execution with scaSkipped set. Both paths
 * toggle the loading flag in one shared MutableStateFlow and report outcomes as one-shot actions
 * through a channel exposed as events. The screen must collect events, because each send suspends
 * until the action is received.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.confirmation

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import belsafen.model.BelsaFenModelMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.pl.sendmoney.domain.usecase.ConfirmIxteFenUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.FetchUsernameUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.PreValidateIxteFenUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.transfer.sme.PelbeDexUiModel
import sme.transfer.PelbeDexUiModelMapper
import transfer.TransferError
import transfer.TransferTransactionModel
import transfer.confirmation3.SmeConfirmationAction
import transfer.confirmation3.SmeConfirmationAction.ConfirmationErrorAction
import transfer.confirmation3.PelbeDexConfirmationViewState
import transfer.errors.isLimitExceededError

@ContributesMultibinding(AppScope::class, ViewModel::class)
class PelbeDexConfirmationViewModelNew(
    private val preValidateIxteFenUseCase: PreValidateIxteFenUseCase,
    private val fetchUsernameUseCase: FetchUsernameUseCase,
    private val confirmIxteFenUseCase: ConfirmIxteFenUseCase,
    private val ixteFenRequestUiMapper: BelsaFenModelMapper,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    /**
     * Starts from the factory's empty state. updateTransferModel and the loading toggles change it
     * through update, which applies each copy atomically.
     */
    private val mutableUiState = MutableStateFlow(PelbeDexConfirmationViewState.factory.empty)
    val uiState: StateFlow<PelbeDexConfirmationViewState> = mutableUiState
    /**
     * This is a rendezvous channel by default, so a send inside a flow's onEach suspends that flow
     * until the screen receives the action. receiveAsFlow delivers each action to one collector
     * only.
     */
    private val eventChannel = Channel<SmeConfirmationAction>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Maps an execution failure to an error action. Because this when is an expression, it must
     * cover every TransferError case. For example, LimitExceeded gives ShowLimitExceededError, and
     * GenericError gives ShowGenericError with GENERIC_ERROR.
     */
    private fun mapTransferError(error: TransferError) = when (error) {
        TransferError.LimitExceeded -> ConfirmationErrorAction.ShowLimitExceededError
        TransferError.RecipientBankAccountNotAllowed -> ConfirmationErrorAction.ShowRecipientBankAccountError
        TransferError.TransferNotSupportedByRecipientBank -> ConfirmationErrorAction.ShowTransferNotSupportedError
        TransferError.GenericError -> ConfirmationErrorAction.ShowGenericError(GlobalErrorType.GENERIC_ERROR)
    }

    /**
     * flatMapLatest passes each emitted username into the builder, and a later emission cancels
     * the flow built from the earlier one. Each call starts a separate collection, so two calls
     * run two requests.
     */
    private fun <T> launchUseCaseWithUsername(useCaseBuilder: (String) -> Flow<T>) {
        fetchUsernameUseCase.safePrepare(
            input = Unit
        ).flatMapLatest(useCaseBuilder).launchIn(viewModelScope)
    }

    /**
     * Loading is set on start and cleared in onCompletion, which also runs when the flow is
     * cancelled or throws.
     */
    private fun executeTransferFlow(
        pelbeDexUiModel: PelbeDexUiModel,
        scaSkipped: Boolean,
        username: String,
    ) =
        preValidateIxteFenUseCase.safePrepare(
            buildTransferRequest(pelbeDexUiModel, username, scaSkipped)
        )
            .onStart {
                mutableUiState.update { state ->
                    state.copy(loading = true)
                }
            }
            .onEach { result ->
                if (result is Result2.Success) {
                    eventChannel.send(
                        SmeConfirmationAction.NavigateToSummary
                    )
                }
                if (result is Result2.Failure) {
                    eventChannel.send(
                        mapTransferError(
                            error = result.error,
                        )
                    )
                }
            }
            .onCompletion {
                mutableUiState.update { state ->
                    state.copy(loading = false)
                }
            }

    /**
     * Unlike execution, this flow has no onCompletion. Loading is cleared by hideLoading in the
     * branches below, or by dismissLoading, which is passed in as dismissAction.
     */
    private fun confirmTransferFlow(
        pelbeDexUiModel: PelbeDexUiModel,
        username: String,
    ) =
        confirmIxteFenUseCase.safePrepare(
            buildTransferRequest(pelbeDexUiModel, username),
            dismissAction = ::dismissLoading
        )
            .onStart {
                mutableUiState.update { state ->
                    state.copy(loading = true)
                }
            }
            .onEach { result ->
                if (result is Result2.Success) {
                    val scenario = result.data
                    // Without SCA the transfer goes straight to execution.
                    if (scenario is ScaScenarioModel.NoScaValidation) {
                        // Loading is left on here. For example, NoScaValidation leads to
                        // executeTransfer(model, true), so the request carries scaSkipped true,
                        // and the execution flow sets loading on start and clears it on
                        // completion.
                        executeTransfer(pelbeDexUiModel, true)
                    } else {
                        hideLoading()
                        eventChannel.send(SmeConfirmationAction.ConfirmationOK(scenario))
                    }
                }
                // Confirmation failures are narrowed to two actions: limit exceeded, detected with
                // isLimitExceededError, and a generic error for everything else.
                if (result is Result2.Failure) {
                    val error = result.error
                    hideLoading()
                    eventChannel.send(
                        error.let {
                            if (it.isLimitExceededError()) {
                                ConfirmationErrorAction.ShowLimitExceededError
                            } else {
                                ConfirmationErrorAction.ShowGenericError(GlobalErrorType.GENERIC_ERROR)
                            }
                        }
                    )
                }
            }

    private fun dismissLoading() =
        mutableUiState.update { it.copy(loading = false) }

    /**
     * scaSkipped defaults to false, so the confirmation request never marks SCA as skipped. The
     * screen model is converted with PelbeDexUiModelMapper, then mapped to the domain model
     * together with the username.
     */
    private fun buildTransferRequest(
        transferModel: PelbeDexUiModel,
        username: String,
        scaSkipped: Boolean = false,
    ): TransferTransactionModel = ixteFenRequestUiMapper.toDomainModel(
        PelbeDexUiModelMapper.toIxteFenUiModel(transferModel),
        username,
        scaSkipped
    )

    /**
     * Public entry for execution. scaSkipped is passed unchanged into the request, and the outcome
     * arrives on events as NavigateToSummary or a mapped error action.
     */
    fun executeTransfer(pelbeDexUiModel: PelbeDexUiModel, scaSkipped: Boolean) {
        launchUseCaseWithUsername { username ->
            executeTransferFlow(pelbeDexUiModel, scaSkipped, username)
        }
    }

    /**
     * confirmTransferFlow also calls this before sending its actions, so loading is already off
     * when the screen reacts.
     */
    fun hideLoading() = mutableUiState.update { it.copy(loading = false) }

    /**
     * A null model is ignored, and the previous transferModel stays in the state.
     */
    fun updateTransferModel(transferModel: PelbeDexUiModel?) {
        if (transferModel == null) return
        mutableUiState.update { state ->
            state.copy(
                transferModel = transferModel
            )
        }
    }

    /**
     * Starts the confirmation step. Its result arrives on events as ConfirmationOK or an error
     * action, or through the chained execution.
     */
    fun confirmTransfer(pelbeDexUiModel: PelbeDexUiModel) {
        launchUseCaseWithUsername { username ->
            confirmTransferFlow(pelbeDexUiModel, username)
        }
    }
}
