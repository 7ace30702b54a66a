/*
 * Runs the confirmation step of a transfer screen, holding a view state with a loading flag and
 * transfer model and sending one-off effects through a channel. Each public action first fetches
 * the username, then uses flatMapLatest to switch into a use-case flow built from the UI model,
 * launched in viewModelScope. onTransferConfirm runs the confirm use case, and when the result
 * needs no SCA validation it calls executeTransfer with scaSkipped set to true. executeTransfer
 * pre-validates the request, then either navigates to the summary or emits a mapped error. Loading
 * turns on when a use-case flow starts and is turned off again on its result or completion.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.confirmation

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import mapper.IxteFenRequestUiMapperNew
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
import transfer.TransferError
import transfer.TransferTransactionModel
import transfer.errors.TransferErrors
import zus.transfer.IxteFenUiModel
import zus.transfer.confirmation.ConfirmationEffect
import app.transfer.confirmation.IxteFenConfirmationViewState

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class IxteFenConfirmationViewModelNew(
    private val preValidateIxteFenUseCase: PreValidateIxteFenUseCase,
    private val fetchUsernameUseCase: FetchUsernameUseCase,
    private val confirmIxteFenUseCase: ConfirmIxteFenUseCase,
    private val ixteFenRequestUiMapperNew: IxteFenRequestUiMapperNew,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    private val mutableUiState = MutableStateFlow(IxteFenConfirmationViewState.EMPTY)
    val uiState: StateFlow<IxteFenConfirmationViewState> = mutableUiState

    /**
     * A default Channel has no buffer, so each send suspends the sending onEach until a collector
     * takes the effect. receiveAsFlow gives each effect to only one collector.
     */
    private val eventChannel = Channel<ConfirmationEffect>()
    val uiEvents = eventChannel.receiveAsFlow()

    fun hideLoading() {
        mutableUiState.update { it.copy(loading = false) }
    }

    /**
     * A null model is ignored, so the state keeps its previous transfer model.
     */
    fun updateTransferModel(transferModel: IxteFenUiModel?) {
        transferModel?.let { transfer ->
            mutableUiState.update { it.copy(transferModel = transfer) }
        }
    }

    /**
     * scaSkipped goes into the mapped request. The confirm path passes true here once the backend
     * reports no SCA validation.
     */
    fun executeTransfer(ixteFenUiModel: IxteFenUiModel, scaSkipped: Boolean) {
        launchUseCaseWithUsername { username ->
            buildTransferFlow(ixteFenUiModel, scaSkipped, username)
        }
    }

    fun onTransferConfirm(ixteFenUiModel: IxteFenUiModel) {
        launchUseCaseWithUsername { username ->
            confirmTransferFlow(ixteFenUiModel, username)
        }
    }

    private fun buildTransferFlow(
        ixteFenUiModel: IxteFenUiModel,
        scaSkipped: Boolean,
        username: String
    ): Flow<Result2<Unit, TransferError>> {
        val request = buildRequest(ixteFenUiModel, username, scaSkipped)

        // onStart sets loading before anything upstream runs. onCompletion clears it whether the
        // flow ends normally, fails or is cancelled.
        return preValidateIxteFenUseCase.safePrepare(request)
            .onStart {
                mutableUiState.update { it.copy(loading = true) }
            }
            .onEach { result ->
                when (result) {
                    is Result2.Success -> eventChannel.send(ConfirmationEffect.NavigateToSummary)
                    is Result2.Failure -> eventChannel.send(toUiError(result.error))
                }
            }
            .onCompletion {
                mutableUiState.update { it.copy(loading = false) }
            }
    }

    /**
     * Each call starts its own collection, so repeated calls run side by side. flatMapLatest
     * cancels the running inner flow only if this same username flow emits again.
     */
    private fun <T> launchUseCaseWithUsername(useCaseBuilder: (String) -> Flow<T>) {
        fetchUsernameUseCase.safePrepare(Unit)
            .flatMapLatest { username -> useCaseBuilder(username) }
            .launchIn(viewModelScope)
    }

    /**
     * The when is exhaustive over the four TransferError cases, so adding a case forces a mapping
     * here.
     */
    private fun toUiError(error: TransferError): ConfirmationEffect.ErrorEffect =
        when (error) {
            TransferError.LimitExceeded -> ConfirmationEffect.ErrorEffect.ShowLimitExceededError
            TransferError.RecipientBankAccountNotAllowed -> ConfirmationEffect.ErrorEffect.ShowRecipientBankAccountError
            TransferError.TransferNotSupportedByRecipientBank -> ConfirmationEffect.ErrorEffect.ShowTransferNotSupportedError
            TransferError.GenericError -> ConfirmationEffect.ErrorEffect.ShowGenericError(GlobalErrorType.GENERIC_ERROR)
        }

    private fun confirmTransferFlow(
        ixteFenUiModel: IxteFenUiModel,
        username: String
    ): Flow<Result2<ScaScenarioModel, *>> {
        val request = buildRequest(ixteFenUiModel, username)

        // The use case receives a callback that clears loading. Loading is also cleared explicitly
        // in the result branches below.
        return confirmIxteFenUseCase.safePrepare(
            input = request,
            dismissAction = { mutableUiState.update { it.copy(loading = false) } }
        )
            .onStart { mutableUiState.update { it.copy(loading = true) } }
            .onEach { result ->
                when (result) {
                    is Result2.Success -> {
                        val scaModel = result.data
                        // Without SCA validation the transfer is executed right away
                        if (scaModel is ScaScenarioModel.NoScaValidation) {
                            // This starts a separate collection. Loading is not cleared here,
                            // because buildTransferFlow sets it again on start and clears it when
                            // it completes.
                            executeTransfer(ixteFenUiModel, true)
                        } else {
                            mutableUiState.update { it.copy(loading = false) }
                            eventChannel.send(ConfirmationEffect.ConfirmationOK(scaModel))
                        }
                    }
                    is Result2.Failure -> {
                        mutableUiState.update { it.copy(loading = false) }
                        val error = result.error
                        // The failure error has an unknown type here, so it is checked with the
                        // TransferErrors helper instead of toUiError. Anything other than a limit
                        // error becomes the generic error.
                        if (TransferErrors.isLimitExceededError(error)) {
                            eventChannel.send(ConfirmationEffect.ErrorEffect.ShowLimitExceededError)
                        } else {
                            eventChannel.send(ConfirmationEffect.ErrorEffect.ShowGenericError(GlobalErrorType.GENERIC_ERROR))
                        }
                    }
                }
            }
    }

    /**
     * scaSkipped defaults to false, so requests from confirmTransferFlow are always mapped with
     * false.
     */
    private fun buildRequest(
        transferModel: IxteFenUiModel,
        username: String,
        scaSkipped: Boolean = false
    ): TransferTransactionModel =
        ixteFenRequestUiMapperNew.toDomainModel(
            transferModel, username, scaSkipped
        )
}
