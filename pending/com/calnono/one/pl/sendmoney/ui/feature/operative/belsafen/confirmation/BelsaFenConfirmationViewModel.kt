/*
 * A view model for a charity transfer confirmation screen. It shows the loading flag through a
 * StateFlow and sends one-time effects through a Channel that is read as a flow. authorizeTransfer
 * runs the authorization use case and turns the result into a confirmation effect.
 * onTransferConfirm fetches the username, builds the request with the mapper and runs the confirm
 * use case. Both paths set the shared loading flag around their flows and run in viewModelScope.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import elrara.CharityMobileAuthorizationDataModel
import elrara.BelsaFenStep
import elrara.BelsaFenTransactionModel
import meldemex.BelsaFenRequestMapper
import charity.transfer.CharityTransferModel
import belrerio.BelsaFenConfirmationViewState
import belrerio.TransferConfirmationEffect
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.pl.sendmoney.domain.usecase.belsafen.AuthorizeCharityUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.belsafen.ConfirmBelsaFenUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.belsafen.FetchUsernameUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.core.result.Result2 as Result

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class BelsaFenConfirmationViewModel(
    private val confirmBelsaFenUseCase: ConfirmBelsaFenUseCase,
    private val fetchUsernameUseCase: FetchUsernameUseCase,
    private val belsaFenRequestUiMapper: BelsaFenRequestMapper,
    private val authoriseCharityUseCase: AuthorizeCharityUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val mutableState = MutableStateFlow(BelsaFenConfirmationViewState.initial)
    val state: StateFlow<BelsaFenConfirmationViewState> = mutableState

    /**
     * A default Channel is rendezvous, so each send suspends until a collector takes the effect.
     * receiveAsFlow gives each effect to one collector only.
     */
    private val eventChannel = Channel<TransferConfirmationEffect>()
    val eventFlow = eventChannel.receiveAsFlow()

    fun authorizeTransfer(authData: CharityMobileAuthorizationDataModel) {
        // onStart sets loading before the upstream starts. onCompletion clears it on normal end,
        // error or cancellation. Each call launches its own collection, and a later call does not
        // cancel an earlier one.
        authoriseCharityUseCase.safePrepare(authData)
            .onStart { mutableState.update { it.withLoading(true) } }
            .onCompletion { mutableState.update { it.withLoading(false) } }
            .onEach { result ->

                if (result is Result.Success) {
                    // The success payload is passed on unchanged inside the confirmation effect.
                    eventChannel.send(TransferConfirmationEffect.ConfirmationOkEffect(result.data))
                }

                if (result is Result.Failure) {
                    // Every failure becomes the same generic error, whatever its content.
                    eventChannel.send(TransferConfirmationEffect.ConfirmationErrorEffect(GlobalErrorType.GENERIC_ERROR))
                }

            }
            .launchIn(viewModelScope)
    }

    /**
     * flatMapLatest cancels an in-flight confirm request if the username flow emits again, and it
     * builds a fresh request from the new username.
     */
    fun onTransferConfirm(belsaFenUiModel: CharityTransferModel) {

        // The username is needed to build the transfer request
        fetchUsernameUseCase.safePrepare(Unit)
            .onStart { mutableState.update { it.withLoading(true) } }
            .flatMapLatest { username ->
                confirmBelsaFenUseCase.safePrepare(createTransferRequest(belsaFenUiModel, username))
            }
            .onStart { mutableState.update { it.withLoading(true) } }
            .onEach { result ->

                if (result is Result.Success) {
                    // The success data is ignored, and the screen is always told that no SCA
                    // validation is needed.
                    eventChannel.send(TransferConfirmationEffect.TransferOkEffect(ScaScenarioModel.NoScaValidation()))
                }

                if (result is Result.Failure) {
                    // A failure carries a BelsaFenStep, which toUiEvent turns into a navigation or
                    // error effect.
                    eventChannel.send(result.data.toUiEvent())
                }

            }
            .onCompletion { mutableState.update { it.withLoading(false) } }
            .launchIn(viewModelScope)
    }

    /**
     * The when has no else branch, so any new BelsaFenStep must be mapped here before it
     * compiles.
     */
    private fun BelsaFenStep.toUiEvent(): TransferConfirmationEffect {
        // For example, a failure at Processing sends CloseEffect. Only Input falls back to the
        // generic error.
        return when (this) {
            BelsaFenStep.Confirmation -> TransferConfirmationEffect.DismissEffect
            BelsaFenStep.Processing -> TransferConfirmationEffect.CloseEffect
            BelsaFenStep.Completed -> TransferConfirmationEffect.BackEffect
            BelsaFenStep.Input -> TransferConfirmationEffect.GenericErrorEffect(GlobalErrorType.GENERIC_ERROR)
        }
    }

    /**
     * The username from fetchUsernameUseCase is passed to the mapper together with the UI model to
     * build the request.
     */
    private fun createTransferRequest(
        belsaFenUiModel: CharityTransferModel,
        username: String
    ): BelsaFenTransactionModel {
        return belsaFenRequestUiMapper.map(belsaFenUiModel, username)
    }
}
