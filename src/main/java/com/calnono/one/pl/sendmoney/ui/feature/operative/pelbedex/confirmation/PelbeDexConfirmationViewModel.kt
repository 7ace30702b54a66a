/*
 * Drives a two-step transfer confirmation. onTransferConfirm fetches the username, builds a
 * request with scaSkipped false and runs the confirm use case. If that use case reports
 * NoScaValidation, the view model calls confirmTransfer itself with scaSkipped true, which fetches
 * the username again and runs the pre-validate use case. Both paths set the shared loading flag in
 * state, and they report outcomes once each through the events channel.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.confirmation

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import app.flow.ProcessError
import app.transfer.sme.toTransferRequest
import app.transfer.sme.PelbeDexUiModel
import charity.BelsaFenMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.pl.sendmoney.domain.usecase.ConfirmIxteFenUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.FetchUsernameUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.PreValidateIxteFenUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.*
import transfer.IxteFenTransactionModel as TransferTransactionModel
import transfer.TransferError
import transfer.confirmation2.ConfirmationState
import transfer.confirmation2.PelbeDexConfirmationViewState
import transfer.errors.isLimitExceededError

/**
 * SME Transfer Confirmation ViewModel.
 *
 * This ViewModel manages the confirmation state and handles SCA (Strong Customer Authentication) flow.
 */
@ContributesMultibinding(AppScope::class, ViewModel::class)
class PelbeDexConfirmationViewModel(
    private val preValidateIxteFenUseCase: PreValidateIxteFenUseCase,
    private val fetchUsernameUseCase: FetchUsernameUseCase,
    private val confirmIxteFenUseCase: ConfirmIxteFenUseCase,
    private val ixteFenRequestUiMapper: BelsaFenMapper,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts as EMPTY; the flows below switch loading on and off, and setTransferModel fills in
     * the model.
     */
    private val mutableState = MutableStateFlow(PelbeDexConfirmationViewState.EMPTY)
    val state: StateFlow<PelbeDexConfirmationViewState> = mutableState

    /**
     * A default Channel has no buffer, so each send suspends inside the running use-case flow
     * until a collector of eventFlow takes the event, and each event reaches only one collector.
     */
    private val events = Channel<ConfirmationState>()
    val eventFlow: Flow<ConfirmationState> = events.receiveAsFlow()

    fun hideLoading() {
        mutableState.update {
            it.copy(loading = false)
        }
    }

    /**
     * A null model is ignored, so the model already held in state stays as it is.
     */
    fun setTransferModel(transferModel: PelbeDexUiModel?) {
        if (transferModel != null) {
            mutableState.update {
                it.copy(transferModel = transferModel)
            }
        }
    }

    fun onTransferConfirm(pelbeDexUiModel: PelbeDexUiModel) {
        launchUseCaseWithUsername { username ->
            buildTransferConfirmFlow(pelbeDexUiModel, username)
        }
    }

    fun confirmTransfer(pelbeDexUiModel: PelbeDexUiModel, scaSkipped: Boolean) {
        launchUseCaseWithUsername { username ->
            executeTransfer(pelbeDexUiModel, scaSkipped, username)
        }
    }

    /**
     * Each call starts a new collection in viewModelScope, so repeated calls run side by side.
     * flatMapLatest cancels the inner use-case flow if the username flow emits again before that
     * flow completes.
     */
    private fun <T> launchUseCaseWithUsername(useCaseBuilder: (String) -> Flow<T>) {
        fetchUsernameUseCase.safePrepare(Unit)
            .flatMapLatest(useCaseBuilder)
            .launchIn(viewModelScope)
    }

    private fun buildTransferConfirmFlow(
        requestModel: PelbeDexUiModel,
        username: String
    ): Flow<Result2<ScaScenarioModel, ProcessError>> {
        // The first step always asks with scaSkipped false, so the confirm use case can decide
        // whether SCA is needed.
        val transferRequest = buildPelbeDexRequest(requestModel, username, scaSkipped = false)
        return confirmIxteFenUseCase.safePrepare(
            input = transferRequest,
            dismissAction = {
                mutableState.update {
                    // This action is handed to safePrepare; whenever the delegate invokes it, the
                    // loading flag is cleared.
                    it.copy(loading = false)
                }
            }
        )
            .onStart {
                mutableState.update {
                    it.copy(loading = true)
                }
            }
            .onEach { result ->
                result.onSuccess { flowResult ->
                    when (flowResult) {
                        is ScaScenarioModel.NoScaValidation -> {
                            // This starts a separate collection rather than continuing this flow,
                            // and loading is not cleared here. The second flow's onStart sets
                            // loading to true again, so the flag stays on across both steps.
                            confirmTransfer(requestModel, scaSkipped = true)
                        }
                        else -> {
                            // For any other scenario, loading is turned off before the event is
                            // sent, because send may suspend until the screen collects it.
                            mutableState.update {
                                it.copy(loading = false)
                            }
                            events.send(ConfirmationState.ConfirmationOK(flowResult))
                        }
                    }
                }
                result.onFailure {
                    mutableState.update {
                        it.copy(loading = false)
                    }
                    // Only a limit-exceeded failure becomes Retry; any other failure becomes the
                    // generic error effect.
                    val confirmationEffect = if (it.isLimitExceededError()) {
                        ConfirmationState.ConfirmationEffect.Retry
                    } else {
                        ConfirmationState.ConfirmationEffect.ShowGenericError(GlobalErrorType.GENERIC_ERROR)
                    }
                    events.send(confirmationEffect)
                }
            }
    }

    private fun executeTransfer(
        requestModel: PelbeDexUiModel,
        scaSkipped: Boolean,
        username: String
    ): Flow<Result2<Unit, TransferError>> {
        val request = buildPelbeDexRequest(requestModel, username, scaSkipped)
        return preValidateIxteFenUseCase.safePrepare(
            input = request
        )
            .onStart {
                mutableState.update {
                    it.copy(loading = true)
                }
            }
            .onEach { result ->
                result.onSuccess {
                    // A successful pre-validation sends Idle, with no payload.
                    events.send(ConfirmationState.Idle)
                }
                result.onFailure {
                    events.send(toErrorUiModel(it))
                }
            }
            .catch {
                mutableState.update {
                    it.copy(loading = false)
                }
            }
    }

    /**
     * Build SME transfer request model from the UI model.
     *
     * This converts the PelbeDexUiModel to the TransferTransactionModel format.
     */
    private fun buildPelbeDexRequest(
        requestModel: PelbeDexUiModel,
        username: String,
        scaSkipped: Boolean
    ): TransferTransactionModel {
        // Convert SME UI model to internal transfer model
        val transferModel = requestModel.toTransferRequest()

        // Combines the converted transfer model with the username and the SCA flag into the
        // request that both use cases take.
        return ixteFenRequestUiMapper.createRequest(
            belsaFenUiModel = transferModel,
            username = username,
            scaSkipped = scaSkipped
        )
    }

    /**
     * The when is an expression with no else branch, so it must be exhaustive. The compiler
     * therefore requires a new branch here for every TransferError case that gets added. For
     * example, LimitExceeded maps to Retry, the same effect the first step gives for its limit
     * error.
     */
    private fun toErrorUiModel(failure: TransferError): ConfirmationState.ConfirmationEffect = when (failure) {
        TransferError.LimitExceeded -> ConfirmationState.ConfirmationEffect.Retry
        TransferError.RecipientBankAccountNotAllowed -> ConfirmationState.ConfirmationEffect.Cancel
        TransferError.TransferNotSupportedByRecipientBank -> ConfirmationState.ConfirmationEffect.Close
        TransferError.GenericError -> ConfirmationState.ConfirmationEffect.ShowGenericError(GlobalErrorType.GENERIC_ERROR)
    }
}
