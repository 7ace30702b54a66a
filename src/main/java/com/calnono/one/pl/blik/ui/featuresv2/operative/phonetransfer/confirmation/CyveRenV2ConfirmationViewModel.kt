/*
 * Drives the phone-transfer confirmation step: updateForm copies a BlikFormModel into the
 * observable state, while fetchScaScenario and confirmTransfer each run a use case through the
 * delegated safePrepare and turn its Result into a one-shot TransferEffect. Screen data leaves
 * through state, and navigation or error signals leave through events. Each call launches its own
 * collection in viewModelScope, so it is cancelled when the ViewModel is cleared, and repeated
 * calls run side by side.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikFormModel
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.ConfirmBlikTransferUseCase
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.FetchBlikScaScenarioUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import blik.domain.BlikAuthError
import app.format2.formatPln
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.core.result.Result2 as Result
import injection.config.AppScope
import blik.transfer.CyveRenV2ConfirmationViewState as CyveRenConfirmationState
import blik.transfer.TransferEffect

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
internal class CyveRenV2ConfirmationViewModel(
    private val fetchScaScenarioUseCase: FetchBlikScaScenarioUseCase,
    private val confirmTransferUseCase: ConfirmBlikTransferUseCase,
    private val loadingManager: LoadingViewModelManager,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val mutableState = MutableStateFlow(CyveRenConfirmationState.empty)
    val state: StateFlow<CyveRenConfirmationState> = mutableState
    /**
     * Channel() has no buffer, so each send suspends the use-case flow until a collector of events
     * takes the effect; receiveAsFlow hands every effect to just one collector.
     */
    private val eventChannel: Channel<TransferEffect> = Channel()
    val events: Flow<TransferEffect> = eventChannel.receiveAsFlow()

    /**
     * Only LimitExceeded gets its own effect; every other auth error falls back to the generic
     * error.
     */
    private fun BlikAuthError.toConfirmationEvent(): TransferEffect = when (this) {
        is BlikAuthError.LimitExceeded -> TransferEffect.LimitExceededError
        else -> TransferEffect.Error(GlobalErrorType.GENERIC_ERROR)
    }

    fun confirmTransfer(formModel: BlikFormModel) {
        // The loader is shown as collection starts; success and failure only emit an effect, and
        // showDelay runs only when catch sees an exception thrown upstream or while sending.
        confirmTransferUseCase.safePrepare(input = formModel)
            .onStart { loadingManager.showCustom() }
            .onEach {
                if (it is Result.Success) {
                    eventChannel.send(TransferEffect.NavigateToSummary)
                }
                if (it is Result.Failure) {
                    eventChannel.send(it.error.toConfirmationEvent())
                }
            }.catch {
                loadingManager.showDelay()
            }.launchIn(viewModelScope)
    }

    fun fetchScaScenario(formModel: BlikFormModel) {
        fetchScaScenarioUseCase.safePrepare(input = formModel)
            .onStart { loadingManager.showCustom() }
            .onEach {
                if (it is Result.Success) {
                    // The success data travels inside NavigateToSca; a failure here, unlike in
                    // confirmTransfer, always becomes the generic error whatever its type.
                    eventChannel.send(TransferEffect.NavigateToSca(it.data))
                }
                if (it is Result.Failure) {
                    eventChannel.send(TransferEffect.Error(GlobalErrorType.GENERIC_ERROR))
                }
            }.catch {
                loadingManager.showDelay()
            }.launchIn(viewModelScope)
    }

    /**
     * copy keeps every other state field; the phone number comes from the destination account
     * alias, and the amount is stored already formatted by formatPln.
     */
    fun updateForm(formModel: BlikFormModel) = mutableState.update {
        it.copy(
            amount = formModel.amount.formatPln(),
            recipient = formModel.recipient,
            phoneNumber = formModel.destinationAccount.alias.number,
            title = formModel.title
        )
    }
}
