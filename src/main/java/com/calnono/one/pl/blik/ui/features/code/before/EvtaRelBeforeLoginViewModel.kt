/*
 * Drives the pre-login code screen. onInit fetches info, then looks for a transaction awaiting
 * confirmation, and otherwise asks the screen to fetch a code. Code state arrives through
 * updateCodeState, which stores it in the StateFlow and starts polling while a code is active or
 * stops polling when it expires. Results reach the screen as one-shot events on a channel, and
 * pollJob is the one shared handle to the running poll.
 */
package com.calnono.one.pl.blik.ui.features.code.before

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import blik2.BlikPermissionState
import blik2.PollBlikTransactionToConfirmModel
import cyravia.EvtaRelBeforeLoginViewState
import cyravia.EvtaRelEvent
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel
import com.calnono.one.pl.blik.domain.usecase.FetchBlikInfoUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchBlikTransactionToConfirmUseCase
import com.calnono.one.pl.blik.domain.usecase.PollBlikTransactionToConfirmUseCase
import com.calnono.one.pl.blik.ui.features.code.service.EvtaRelState
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.core.result.Result2 as Result

@ContributesMultibinding(AppScope::class, ViewModel::class)
internal class EvtaRelBeforeLoginViewModel(
    private val fetchBlikInfoUseCase: FetchBlikInfoUseCase,
    private val fetchTransactionToConfirmUseCase: FetchBlikTransactionToConfirmUseCase,
    private val pollTransactionToConfirmUseCase: PollBlikTransactionToConfirmUseCase,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val mutableState = MutableStateFlow(EvtaRelBeforeLoginViewState.getInitialState())
    val state: StateFlow<EvtaRelBeforeLoginViewState> = mutableState

    /**
     * Created with no capacity argument, so this is a rendezvous channel: each send suspends until
     * the screen collects, which is why non-suspending callers go through sendAsync.
     */
    private val eventChannel = Channel<EvtaRelEvent>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Null until the first poll starts; kept after cancellation so isActive and isCompleted can
     * still be read.
     */
    private var pollJob: Job? = null

    fun onInit() {
        fetchBlikInfoUseCase.safePrepare(
            dismissAction = ::onUnrecoverableErrorDismissed
        ).onEach { result ->
            if (result is Result.Success) {
                checkTransactionToConfirm()
            }
            // A failure marks the code as errored and turns the permission state carried in the
            // error into an event.
            if (result is Result.Failure) {
                val type = result.error
                mutableState.update { it.withCodeState(EvtaRelState.ErrorState) }
                eventChannel.send(mapResultToEvent(type))
            }
        }.launchIn(viewModelScope)
    }

    fun resetTransactionState() {
        // A null job gives false here, so nothing is sent before polling has ever started.
        if (pollJob?.isCompleted == true) {
            sendAsync(
                eventChannel, EvtaRelEvent.NavigateToTransactionConfirmation()
            )
        }
    }

    fun onDismissRequested() {
        // Polling stops first so a stale poll cannot emit a confirmation after a fresh code is
        // requested.
        cancelPolling()
        sendAsync(eventChannel, EvtaRelEvent.FetchCode(forceReload = true))
    }

    fun resumePollingIfCodeAvailable() {
        // currentCode is non-null only while the state is Active.
        if (currentCode() != null) {
            pollTransactionToConfirm(includeInitialDelay = false)
        }
    }

    fun cancelPolling() {
        pollJob?.cancel()
    }

    fun updateCodeState(codeState: EvtaRelState) {
        mutableState.update { it.withCodeState(codeState) }
        // State is stored before dispatch so currentCode() sees the new code during handling.
        when (codeState) {
            is EvtaRelState.Active -> handleActiveCodeState(codeState)
            is EvtaRelState.ExpiredState -> cancelPolling()
            else -> Unit
        }
    }

    private fun mapResultToEvent(result: BlikPermissionState) = when (result) {
        BlikPermissionState.BlikPermissionGranted -> EvtaRelEvent.BlikNotAvailableError
        BlikPermissionState.BlikPermissionDenied -> EvtaRelEvent.UnrecoverableError(type = GlobalErrorType.GENERIC_ERROR)
    }

    /**
     * requireNotNull throws IllegalArgumentException when the state is not Active.
     */
    fun submitCode() = sendAsync(eventChannel, EvtaRelEvent.CopyCode(requireNotNull(currentCode())))

    private fun checkTransactionToConfirm() {
        fetchTransactionToConfirmUseCase.safePrepare(
            dismissAction = ::onUnrecoverableErrorDismissed
        ).onEach { result ->
            if (result is Result.Success) {
                eventChannel.send(buildConfirmEvent(transaction = result.data))
            }
            // A failed lookup falls back to asking the screen to fetch a code, with domain errors
            // silenced.
            if (result is Result.Failure) {
                eventChannel.send(
                    EvtaRelEvent.FetchCode(silenceDomainErrors = true)
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun buildConfirmEvent(transaction: BlikTransactionModel): EvtaRelEvent.NavigateToTransactionConfirmation {
        return EvtaRelEvent.NavigateToTransactionConfirmation(
            transaction = transaction,
            shouldInvalidateCode = currentCode() != null && !transaction.hasAuthLabel()
        )
    }

    private fun currentCode(): String? = (state.value.codeState as? EvtaRelState.Active)?.code

    private fun handleActiveCodeState(codeState: EvtaRelState.Active) {
        val currentJob = pollJob
        // Repeated Active updates for the same code do not restart a running poll; a cancelled or
        // finished job counts as not running.
        if (currentJob == null || !currentJob.isActive) {
            pollTransactionToConfirm(includeInitialDelay = true)
        }
        // Warn once the code has 30 seconds left
        if (codeState.timeLeft.inWholeSeconds == 30L) {
            sendAsync(eventChannel, EvtaRelEvent.CodeAlmostExpired)
        }
    }

    private fun onUnrecoverableErrorDismissed() {
        sendAsync(eventChannel, EvtaRelEvent.UnrecoverableErrorDismissed)
    }

    private fun pollTransactionToConfirm(includeInitialDelay: Boolean) {
        // Cancelling first keeps at most one poll collecting, since the old handle is overwritten
        // next.
        pollJob?.cancel()
        pollJob = pollTransactionToConfirmUseCase.safePrepare(
            input = PollBlikTransactionToConfirmModel(includeInitialDelay)
        ).onEach { result ->
            if (result is Result.Success) {
                eventChannel.send(buildConfirmEvent(transaction = result.data))
            }
        }.launchIn(viewModelScope)
    }

    private fun sendAsync(channel: Channel<EvtaRelEvent>, event: EvtaRelEvent) {
        // A pending send is cancelled when the view model is cleared.
        viewModelScope.launch {
            channel.send(event)
        }
    }
}
