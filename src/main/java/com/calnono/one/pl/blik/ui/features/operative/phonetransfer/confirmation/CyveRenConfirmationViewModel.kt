/*
 * Drives a phone-transfer confirmation screen. Each public method first fetches the username,
 * builds a transfer request from it and the screen's inputs, then runs either validation or
 * confirmation. The outcome becomes a one-shot navigation event sent through a channel rather than
 * stored in state. Both pipelines share the loading flag in state, and their safePrepare calls
 * resolve to the injected SafeFlowUseCaseDelegate through interface delegation.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer.confirmation

import app.blik.confirmation.CyveRenConfirmationViewState
import app.blik.confirmation.NavigationEvent
import app.blik.transfer2.CyveRenUiModel
import app.core.result.Result2
import blik.confirmation.BlikConfirmationMapper
import blik2.BlikBankAccountModel
import blik2.BlikConfirmPhoneTransferNumberModel
import blik2.BlikLoadState
import blik2.CyveRenModel
import injection.config.AppScope
import ui.phone.format.formatPhoneNumber
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.ConfirmCyveRenUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchUsernameUseCase
import com.calnono.one.pl.blik.domain.usecase.ValidateCyveRenUseCase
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

/**
 * Anvil binds this class into the ViewModel multibinding of AppScope, so its constructor arguments
 * come from that dependency graph.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class CyveRenConfirmationViewModel(
    private val validateCyveRenUseCase: ValidateCyveRenUseCase,
    private val fetchUsernameUseCase: FetchUsernameUseCase,
    private val cyveRenRequestUiMapper: BlikConfirmationMapper,
    private val confirmCyveRenUseCase: ConfirmCyveRenUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Only the loading flag is changed here. It is set when a pipeline starts and cleared only
     * when that pipeline throws.
     */
    private val mutableState = MutableStateFlow(CyveRenConfirmationViewState.getInitialState())
    val state: StateFlow<CyveRenConfirmationViewState> = mutableState

    /**
     * With default rendezvous capacity, each send suspends the pipeline until a collector of
     * events takes the event. receiveAsFlow hands each event to a single collector, so events are
     * never replayed.
     */
    private val eventChannel = Channel<NavigationEvent>()
    val events: Flow<NavigationEvent> = eventChannel.receiveAsFlow()

    fun executeTransfer(
        uiModel: CyveRenUiModel,
        selectedAccount: BlikBankAccountModel,
        confirmPhoneNumberModel: BlikConfirmPhoneTransferNumberModel
    ) {
        // flatMapLatest means a new username emission cancels any validation still running for the
        // previous one. A Success becomes a summary navigation event, and a Failure is mapped
        // through mapErrorToState.
        safePrepare(fetchUsernameUseCase, Unit)
            .onStart { mutableState.update { it.copy(loading = true) } }
            .flatMapLatest { result ->
                safePrepare(
                    validateCyveRenUseCase,
                    buildTransferRequest(uiModel, selectedAccount, confirmPhoneNumberModel, result)
                )
            }
            .onEach { result ->
                when (result) {
                    is Result2.Success -> eventChannel.send(mapTransferToState(result.data))
                    is Result2.Failure -> eventChannel.send(mapErrorToState(result.error))
                }
            }
            .catch {
                // Only an exception reaches this block. It clears loading and ends the pipeline
                // without sending any event.
                mutableState.update { it.copy(loading = false) }
            }
            .launchIn(viewModelScope)
    }

    fun onTransferConfirm(
        uiModel: CyveRenUiModel,
        selectedAccount: BlikBankAccountModel,
        confirmPhoneNumberModel: BlikConfirmPhoneTransferNumberModel
    ) {
        // This is the same chain as executeTransfer but runs the confirm use case, and a Success
        // passes its data straight into NavigateToSca. The later onStart runs first on collection,
        // so loading is set true twice before the username fetch begins.
        safePrepare(fetchUsernameUseCase, Unit)
            .onStart { mutableState.update { it.copy(loading = true) } }
            .flatMapLatest { result ->
                safePrepare(
                    confirmCyveRenUseCase,
                    buildTransferRequest(uiModel, selectedAccount, confirmPhoneNumberModel, result)
                )
            }
            .onStart { mutableState.update { it.copy(loading = true) } }
            .onEach { result ->
                when (result) {
                    is Result2.Success -> eventChannel.send(NavigationEvent.NavigateToSca(result.data))
                    is Result2.Failure -> eventChannel.send(mapErrorToState(result.error))
                }
            }
            .catch {
                mutableState.update { it.copy(loading = false) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Rebuilds a CyveRenUiModel for the summary screen, formatting the phone number and unwrapping
     * the amount to its raw value, alongside the debit account name and number.
     */
    private fun mapTransferToState(model: CyveRenModel): NavigationEvent.NavigateToSummary =
        with(model) {
            NavigationEvent.NavigateToSummary(
                CyveRenUiModel(
                    recipientName,
                    phoneNumber.formatPhoneNumber(),
                    amount.value,
                    title
                ),
                debitAccountName,
                debitAccountNumber,
            )
        }

    /**
     * The when is the function's value, so it must cover every BlikLoadState. For example,
     * BlikLoadIdle yields a generic-error event.
     */
    private fun mapErrorToState(state: BlikLoadState) =
        when (state) {
            BlikLoadState.BlikLoadError -> NavigationEvent.CancelEvent
            BlikLoadState.BlikLoadLoading -> NavigationEvent.ResetEvent
            BlikLoadState.BlikLoadSuccess -> NavigationEvent.RefreshEvent
            BlikLoadState.BlikLoadIdle -> NavigationEvent.ShowGenericError(GlobalErrorType.GENERIC_ERROR)
        }

    /**
     * Both pipelines build their request here, so validation and confirmation get the same mapping
     * of the inputs plus the fetched username.
     */
    private fun buildTransferRequest(
        uiModel: CyveRenUiModel,
        selectedAccount: BlikBankAccountModel,
        confirmPhoneNumber: BlikConfirmPhoneTransferNumberModel,
        username: String
    ) = cyveRenRequestUiMapper.map(uiModel, selectedAccount, confirmPhoneNumber, username)
}
