/*
 * Runs the confirmation screen of a transfer. It keeps a state flow with a loading flag and the
 * transfer model, and sends one-shot outcomes through an effect channel. Every action first
 * fetches the username and then switches into a use-case flow collected in viewModelScope.
 * onTransferConfirm runs the confirm use case. A NoScaValidation result goes straight on to
 * executeTransfer with SCA skipped, and any other scenario is sent as ConfirmationOK.
 * executeTransfer pre-validates the request and turns each failure into an error state.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import injection.config.AppScope
import app.transfer.confirmation.ConfirmationState
import app.transfer.confirmation.IxteFenConfirmationViewState
import charity.BelsaFenMapper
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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import transfer.TransferError
import transfer.TransferTransactionModel
import transfer.errors.TransferErrors
import zus.transfer.IxteFenUiModel

/**
 * Binds this class into the AppScope ViewModel multibinding, so it is looked up as a plain
 * ViewModel.
 */
@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class IxteFenConfirmationViewModel(
    private val preValidateIxteFenUseCase: PreValidateIxteFenUseCase,
    private val fetchUsernameUseCase: FetchUsernameUseCase,
    private val confirmIxteFenUseCase: ConfirmIxteFenUseCase,
    private val ixteFenRequestUiMapper: BelsaFenMapper,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val mutableState = MutableStateFlow(value = IxteFenConfirmationViewState.EMPTY)
    val state: StateFlow<IxteFenConfirmationViewState> = mutableState

    /**
     * A rendezvous channel, so send suspends the use-case flow until a collector of effects takes
     * the value. Each effect reaches only one collector.
     */
    private val effectChannel = Channel<ConfirmationState>()
    val effects: Flow<ConfirmationState> = effectChannel.receiveAsFlow()

    fun executeTransfer(ixteFenUiModel: IxteFenUiModel, scaSkipped: Boolean) {
        // Each call starts a new, independent collection. Earlier runs are not cancelled, so
        // repeated taps can overlap.
        launchUseCaseWithUsername { username ->
            preValidateIxteFenUseCase.safePrepare(
                input = buildTransferRequest(
                    ixteFenUiModel = ixteFenUiModel,
                    username = username,
                    scaSkipped = scaSkipped
                )
            ).onStart {
                // Set before the first result arrives. Success and Failure results here do not
                // clear the flag.
                mutableState.update { currentState ->
                    currentState.copy(
                        loading = true
                    )
                }
            }.onEach { result ->
                when (result) {
                    is Result2.Success -> {
                        effectChannel.send(ConfirmationState.Success)
                    }
                    is Result2.Failure -> {
                        // Failures are turned into screen outcomes through toErrorState instead of
                        // the simpler mapping used in onTransferConfirm.
                        effectChannel.send(result.error.toErrorState())
                    }
                }
            }.catch {
                // An exception thrown upstream or inside onEach ends this flow and only clears
                // loading. No effect is sent for it.
                mutableState.update { currentState -> currentState.copy(loading = false) }
            }
        }
    }

    fun onTransferConfirm(ixteFenUiModel: IxteFenUiModel) {
        // The dismissAction passed below clears loading, so the spinner goes away when the
        // delegate's error handling dismisses the flow.
        launchUseCaseWithUsername { username ->
            confirmIxteFenUseCase.safePrepare(
                input = buildTransferRequest(ixteFenUiModel, username),
                dismissAction = {
                    mutableState.update { currentState -> currentState.copy(loading = false) }
                }
            ).onStart {
                mutableState.update { currentState -> currentState.copy(loading = true) }
            }.onEach { result ->
                when (result) {
                    is Result2.Success -> {
                        result.data.let { model ->
                            // Without SCA the transfer is executed right away
                            if (model is ScaScenarioModel.NoScaValidation) {
                                // Loading stays true here because executeTransfer's onStart takes
                                // over the spinner for the second step. scaSkipped = true marks
                                // the request as executed without strong authentication.
                                executeTransfer(ixteFenUiModel, true)
                            } else {
                                mutableState.update { currentState ->
                                    currentState.copy(loading = false)
                                }
                                // The scenario model is handed to the collector, which is expected
                                // to run SCA before calling executeTransfer.
                                effectChannel.send(ConfirmationState.ConfirmationOK(model))
                            }
                        }
                    }
                    is Result2.Failure -> {
                        mutableState.update { currentState -> currentState.copy(loading = false) }
                        // Only two outcomes are possible here: a limit-exceeded error dismisses
                        // the flow, and every other error shows the generic message. Retry and
                        // Cancelled are never produced on this path.
                        val errorState =
                            if (TransferErrors.isLimitExceededError(result.error)) {
                                ConfirmationState.ErrorState.Dismissed
                            } else {
                                ConfirmationState.ErrorState.ShowGenericError(
                                    GlobalErrorType.GENERIC_ERROR
                                )
                            }

                        effectChannel.send(errorState)
                    }
                }
            }
        }
    }

    fun hideLoading() {
        mutableState.update { currentState -> currentState.copy(loading = false) }
    }

    /**
     * A null model leaves the current state untouched instead of clearing it.
     */
    fun setTransferModel(transferModel: IxteFenUiModel?) {
        transferModel?.run {
            mutableState.update { currentState ->
                currentState.copy(transferModel = transferModel)
            }
        }
    }

    /**
     * flatMapLatest cancels the running use-case flow and rebuilds it if the username flow emits
     * again. The returned Job is not kept, so the work can only be stopped by clearing
     * viewModelScope.
     */
    private fun <T> launchUseCaseWithUsername(useCaseBuilder: (username: String) -> Flow<T>) {
        fetchUsernameUseCase.safePrepare(
            input = Unit
        ).flatMapLatest { username ->
            useCaseBuilder(username)
        }.launchIn(viewModelScope)
    }

    /**
     * The when is exhaustive over the four TransferError cases, so adding a case forces a decision
     * here.
     */
    private fun TransferError.toErrorState(): ConfirmationState.ErrorState {
        return when (this) {
            TransferError.LimitExceeded -> ConfirmationState.ErrorState.Dismissed
            TransferError.RecipientBankAccountNotAllowed -> ConfirmationState.ErrorState.Retry
            TransferError.TransferNotSupportedByRecipientBank -> ConfirmationState.ErrorState.Cancelled
            TransferError.GenericError -> {
                ConfirmationState.ErrorState.ShowGenericError(GlobalErrorType.GENERIC_ERROR)
            }
        }
    }

    /**
     * scaSkipped defaults to false, so the confirm step always builds a request that expects SCA.
     */
    private fun buildTransferRequest(
        ixteFenUiModel: IxteFenUiModel,
        username: String,
        scaSkipped: Boolean = false
    ): TransferTransactionModel = ixteFenRequestUiMapper.createRequest(
        ixteFenUiModel = ixteFenUiModel,
        username = username,
        scaSkipped = scaSkipped
    )
}
