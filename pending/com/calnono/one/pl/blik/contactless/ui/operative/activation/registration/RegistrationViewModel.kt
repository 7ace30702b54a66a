/*
 * Drives the alias registration screen. Continuing confirms the registration and sends the UI a
 * ScaRequired event; onOapSuccess then registers the alias and watches the registration event bus,
 * provisioning the SDK for each delivered push until success, error or timeout. UI state lives in
 * a StateFlow that starts as loading, and one-shot actions go through a channel exposed as
 * eventFlow. A single attempt counter feeds every error state and decides whether a retry is
 * offered.
 */
package com.calnono.one.pl.blik.contactless.ui.operative.activation.registration

import injection.config.AppScope
import logging.Logger
import app.core.result.Result2 as Result
import uistate.AmountAndRecipientAction
import app.uistate.UiState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import blik.result.PushResult
import com.calnono.one.pl.blik.contactless.ui.extensions.logMessage
import com.calnono.one.pl.blik.contactless.ui.extensions.takeWhileIncludingFailing
import com.calnono.one.pl.contactlesspayment.blik.domain.usecase.ConfirmAliasRegistrationUseCase
import com.calnono.one.pl.contactlesspayment.blik.domain.usecase.ProvisionSdkUseCase
import com.calnono.one.pl.contactlesspayment.blik.domain.usecase.RegisterAliasUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import eventbus.RegistrationEventBus
import initializer.BlikContactlessInitializer
import java.util.Date
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch
import util.extensions.logTag

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class RegistrationViewModel(
    private val blikContactlessInitializer: BlikContactlessInitializer,
    private val registrationEventBus: RegistrationEventBus,
    private val confirmAliasRegistrationUseCase: ConfirmAliasRegistrationUseCase,
    private val registerAliasUseCase: RegisterAliasUseCase,
    private val provisionSdkUseCase: ProvisionSdkUseCase,
    safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate,
) : ViewModel(), PolandSafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    companion object {
        /**
         * The timeout counts between emissions of the push stream; if none arrives in time, the
         * flow fails and the catch in verifyRegistrationStatus shows an error.
         */
        private val registrationTimeout = 90.toDuration(DurationUnit.SECONDS)
        private const val maxAttempts = 3
    }

    private val mutableState = MutableStateFlow<UiState>(UiState.LoadingState)
    val state: StateFlow<UiState> = mutableState

    private val eventChannel = Channel<AmountAndRecipientAction>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Numbers the current attempt from one. With maxAttempts at 3, attempts 1 and 2 report retries
     * left; after two calls to retryRegistration the count is 3 and error states offer no retry.
     */
    private var attemptCount = 1
    private fun hasAttemptsLeft(): Boolean = attemptCount < maxAttempts

    private fun showRegistrationError(throwable: Throwable) {
        Logger.logMessage(logTag(), "Alias registration failed", throwable)
        mutableState.value = UiState.ErrorState(hasAttemptsLeft())
    }

    private fun showRegistrationSuccess(expirationDate: Date) {
        Logger.i(logTag(), "Successful alias registration, expiration date: $expirationDate")
        mutableState.value = UiState.SuccessState
    }

    /**
     * The channel has default capacity, so send suspends until the UI collects. Launching the send
     * keeps click handlers from waiting on it.
     */
    private fun sendAsync(channel: Channel<AmountAndRecipientAction>, event: AmountAndRecipientAction) {
        viewModelScope.launch {
            channel.send(event)
        }
    }

    // Provisions the SDK for each delivered push until a final result arrives or the timeout expires.
    private fun verifyRegistrationStatus(expirationDate: Date) {
        // A timeout, or an exception thrown inside onEach during provisioning, reaches the catch
        // and becomes an error state. Provisioning is collected inline, so the next push is
        // handled only after it completes.
        registrationEventBus.eventFlow
            .takeWhileIncludingFailing { it is PushResult.PushDelivered }
            .timeout(registrationTimeout)
            .onEach { pushResult ->
                when (pushResult) {
                    is PushResult.PushDelivered -> provisionSdkUseCase.prepare(pushResult.payload).collect()
                    is PushResult.Success -> showRegistrationSuccess(expirationDate)
                    is PushResult.Error -> showRegistrationError(pushResult.cause)
                }
            }
            .catch { throwable -> showRegistrationError(throwable) }
            .launchIn(viewModelScope)
    }

    private fun confirmAliasRegistration() {
        confirmAliasRegistrationUseCase.safePrepareNoInput()
            .onStart { mutableState.value = UiState.LoadingState }
            .onEach {
                // On success, the data is passed to the UI as ScaRequired. The send suspends this
                // collection until the event is received.
                when (it) {
                    is Result.Success -> eventChannel.send(AmountAndRecipientAction.ScaRequired(it.data))
                    is Result.Failure -> mutableState.value = UiState.ErrorState(hasAttemptsLeft())
                }
            }.launchIn(viewModelScope)
    }

    /**
     * The action is forwarded only when the current state allows navigating back; otherwise Ignore
     * is sent, so the UI still receives an event.
     */
    fun onConfirmClicked() {
        sendAsync(
            eventChannel,
            if (state.value.canNavigateBack) AmountAndRecipientAction.Confirm else AmountAndRecipientAction.Ignore,
        )
    }

    fun onCancelClicked() {
        sendAsync(
            eventChannel,
            if (state.value.canNavigateBack) AmountAndRecipientAction.Cancel else AmountAndRecipientAction.Ignore,
        )
    }

    fun onContinueClicked() {
        blikContactlessInitializer.onSecondaryAction()
        // Resets the bus before confirming, ahead of any push listening that a later onOapSuccess
        // starts.
        registrationEventBus.clear()
        confirmAliasRegistration()
    }

    fun updateRetryState() {
        mutableState.value = UiState.ErrorState(hasAttemptsLeft())
    }

    /**
     * On success, the expiration date from registration goes to verifyRegistrationStatus, which
     * only logs it once registration succeeds.
     */
    fun onOapSuccess() {
        registerAliasUseCase.safePrepareNoInput()
            .onEach { result ->
                when (result) {
                    is Result.Success -> verifyRegistrationStatus(result.data)
                    is Result.Failure -> mutableState.value = UiState.ErrorState(hasAttemptsLeft())
                }
            }.launchIn(viewModelScope)
    }

    fun retryRegistration() {
        // The count goes up before the attempt starts, so a failure in this attempt already sees
        // the new count in hasAttemptsLeft.
        attemptCount++
        confirmAliasRegistration()
    }
}
