/*
 * Drives a screen that shows whether the BLIK phone number is registered and lets the user remove
 * it. Screen state flows through the state LiveData: each resume or status retry collects the
 * check-status use case, resets state to Finished, then maps the returned registration state, or
 * any failure, to an ErrorState. One-shot navigation and dialog commands go out through a channel
 * exposed as events, so the view must collect events to receive them. Removal runs the unregister
 * use case and brackets its outcome with ShowLoading and Dismiss before a success or error event.
 */
package com.calnono.one.pl.blik.ui.features.settings.phonetransfer

import injection.config.AppScope
import app.core.result.Result2 as Result
import app.logging4.Logger2 as Logger
import app.navigation29.NavigationEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import blik2.BlikRegistrationState
import blik2.BlikRegistrationState.BlikRegistered
import blik2.BlikRegistrationState.BlikRegistrationFailed
import blik2.BlikRegistrationState.BlikRegistrationPending
import blik2.BlikRegistrationState.BlikRegistrationUnknown
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.blik.domain.usecase.CheckBlikPhoneNumberStatusUseCase
import com.calnono.one.pl.blik.domain.usecase.UnregisterPspAliasUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import error.ErrorState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import util.extensions.logTag

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class CyveRenSettingsViewModel(
    private val checkStatusUseCase: CheckBlikPhoneNumberStatusUseCase,
    private val unregisterAliasUseCase: UnregisterPspAliasUseCase
) : ViewModel() {

    /**
     * Starts at Finished, the same value checkBlikPhoneNumberStatus resets to before each check.
     */
    private val mutableState = MutableLiveData<ErrorState>(ErrorState.Finished)
    val state: LiveData<ErrorState> = mutableState

    /**
     * A Channel created with no arguments has no buffer, so send suspends until a collector of
     * events takes the event, and receiveAsFlow hands each event to just one collector.
     */
    private val eventChannel = Channel<NavigationEvent>()
    val events: Flow<NavigationEvent> = eventChannel.receiveAsFlow()

    private fun checkBlikPhoneNumberStatus() {
        // Every call starts a new collection in viewModelScope. Collections from earlier resumes
        // are not cancelled here, and each runs until its flow completes or the scope is cleared.
        checkStatusUseCase.prepare(Unit)
            .onStart {
                mutableState.value = ErrorState.Finished
            }.onEach { result ->
                if (result is Result.Success) {
                    updateNumberStatus(result.data)
                }

                if (result is Result.Failure) {
                    showGenericError()
                }
            }.catch { error ->
                Logger.logAny(logTag(), error)
                // Reached only for exceptions thrown upstream. The error is logged above, and the
                // screen shows the same generic error as a Failure result.
                showGenericError()
            }.launchIn(viewModelScope)
    }

    private fun updateNumberStatus(numberStatus: BlikRegistrationState) {
        // The when is an expression with no else, so a new registration state will not compile
        // until it is mapped here. For example, Pending yields the generic Error, the same state a
        // failed check produces.
        val state = when (numberStatus) {
            BlikRegistrationFailed -> ErrorState.Cancelled
            BlikRegistrationPending -> ErrorState.Error(type = GlobalErrorType.GENERIC_ERROR)
            BlikRegistrationUnknown -> ErrorState.Idle
            is BlikRegistered -> ErrorState.RegisteredNumber(accountNumber = numberStatus.accountNumber)
        }

        mutableState.value = state
    }

    private fun sendEvent(event: NavigationEvent) {
        // Sending in its own coroutine keeps callers from suspending while no collector is ready.
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    private fun showGenericError() {
        mutableState.value = ErrorState.Error(type = GlobalErrorType.GENERIC_ERROR)
    }

    fun onRetryClicked() {
        sendEvent(NavigationEvent.NavigateHome)
    }

    fun onBackClicked() {
        sendEvent(NavigationEvent.NavigateHome)
    }

    fun onAccountNumberEntered(accountNumber: String) {
        sendEvent(NavigationEvent.NavigateToNumberRemovalConfirmation(accountNumber))
    }

    fun onRemoveNumberConfirmationClicked() {
        unregisterAliasUseCase
            .prepare(Unit)
            .onStart {
                // Runs before the first result, so loading shows while the unregister call is in
                // flight. Each outcome below sends Dismiss before its success or error event.
                sendEvent(NavigationEvent.ShowLoading)
            }.onEach { result ->
                if (result is Result.Success) {
                    sendEvent(NavigationEvent.Dismiss)
                    sendEvent(NavigationEvent.ShowSuccess)
                }

                if (result is Result.Failure) {
                    sendEvent(NavigationEvent.Dismiss)
                    sendEvent(NavigationEvent.ShowError(GlobalErrorType.GENERIC_ERROR))
                }
            }.catch { error ->
                Logger.logAny(logTag(), error)
                sendEvent(NavigationEvent.Dismiss)
                sendEvent(NavigationEvent.ShowError(GlobalErrorType.GENERIC_ERROR))
            }.launchIn(viewModelScope)
    }

    fun onScreenResumed() {
        checkBlikPhoneNumberStatus()
    }

    fun onStatusRetryClicked() {
        checkBlikPhoneNumberStatus()
    }

    fun onCloseClicked() {
        sendEvent(NavigationEvent.NavigateHome)
    }
}
