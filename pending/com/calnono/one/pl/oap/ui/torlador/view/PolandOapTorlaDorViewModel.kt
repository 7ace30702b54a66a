/*
 * Drives a confirmation screen where the user approves a request with a PIN or biometrics before a
 * server-given deadline runs out. `initialize` stores the keys, challenge and expiration time,
 * then checks whether biometrics can be offered and starts the countdown. It must run first,
 * because both validation paths read those stored fields. PIN entry goes through `onPinChanged`,
 * which validates once four characters are in. The biometric path starts with
 * `tryDecryptBiometricsToken` and continues when the screen calls `validateBiometrics`. Outcomes
 * reach the screen as `TorlaDorEvent`s through `eventFlow`, and screen data flows through
 * `uiState`.
 */
package com.calnono.one.pl.oap.ui.torlador.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.login.domain.usecase.GetEncryptedTokenUseCase
import com.calnono.one.pl.login.domain.usecase.GetIsBiometricsActiveUseCase
import com.calnono.one.pl.login.domain.usecase.HasBiometricTokenUseCase
import com.calnono.one.pl.oap.domain.usecase.ValidatePinBiometricsUseCase
import com.calnono.one.pl.ui.extension.withDismissAction
import com.calnono.one.pl.ui.util.flowCountdownTimer
import com.calnono.one.pl.ui.util.formatMinutesSeconds
import com.squareup.anvil.annotations.ContributesMultibinding
import app.datetime.gapBetween
import injection.config.AppScope
import java.security.InvalidKeyException
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.logging4.Logger2.log
import logging.logError
import accessibility.tag
import app.oap.pin.TorlaDorEvent
import app.oap.pin.TorlaDorViewState
import app.pin.AuthRequest
import app.pin.PinBiometricsChallengeModel
import app.logging3.Logger2
import app.common.time.Timestamped
import app.variant.MenuVariant

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class PolandOapTorlaDorViewModel(
    private val validatePinBiometricsUseCase: ValidatePinBiometricsUseCase,
    private val globalErrorMapper: GlobalErrorMapper,
    private val getEncryptedTokenUseCase: GetEncryptedTokenUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val timeManager: TimeManager,
    private val getIsBiometricsActiveUseCase: GetIsBiometricsActiveUseCase,
    private val hasBiometricTokenUseCase: HasBiometricTokenUseCase,
    private val timeProvider: Timestamped,
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    /**
     * With a conflated channel only the latest unreceived event is kept, so an event sent before
     * the collector takes the previous one replaces it.
     */
    private val eventChannel = Channel<TorlaDorEvent>(Channel.CONFLATED)
    val eventFlow = eventChannel.receiveAsFlow()

    private val mutableState = MutableStateFlow(TorlaDorViewState.EMPTY)
    val uiState = mutableState.asStateFlow()

    /**
     * These fields are set only by `initialize` and stay null until it runs.
     */
    private var randomKeyPin: String? = null
    private var randomKeyBiometrics: String? = null
    private var expirationTime: String? = null
    private var challenge: String? = null
    private var countdownJob: Job? = null

    /**
     * Wraps `send` in a coroutine so that non-suspending callbacks can emit events.
     */
    private fun launchSendEvent(event: TorlaDorEvent) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    /**
     * Parses `expirationTime` and measures the gap from the current time to it. `startCountdown`
     * treats the result as milliseconds. It is null when parsing gives no date.
     */
    private fun computeRemainingTime(): Long? = timeManager
        .fromStringtoDate(expirationTime, TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS)
        ?.let { targetTime ->
            gapBetween(timeManager, timeProvider.date, targetTime)
        }

    private fun startCountdown() {
        // When the remaining time is unknown, no new countdown is started. The full remaining
        // duration is kept as the denominator for progress.
        val serverTime = computeRemainingTime()?.toDuration(DurationUnit.MILLISECONDS) ?: return
        countdownJob?.cancel()
        countdownJob = flowCountdownTimer(serverTime, countdownLength)
            .onEach { timeLeft ->
                mutableState.update { currentState ->
                    currentState.copy(
                        formattedTimeToExpire = timeLeft.formatMinutesSeconds(),
                        secondsToExpireProgress = (timeLeft / serverTime).toFloat(),
                    )
                }
                // When zero is emitted, the screen is told the window is over. `send` is called
                // directly because this already runs in a coroutine.
                if (timeLeft == Duration.ZERO) {
                    eventChannel.send(TorlaDorEvent.Done)
                }
            }.launchIn(viewModelScope)
    }

    private fun validatePin() {
        // The PIN is read from state when the call is made, paired with the PIN key stored by
        // `initialize`.
        val pinAuth = AuthRequest.Pin(pin = uiState.value.pin, random = randomKeyPin)
        validatePinBiometricsUseCase
            .prepare(
                PinBiometricsChallengeModel(
                    randomKey = challenge,
                    authRequest = pinAuth,
                    biometricResult = null,
                ),
            ).onStart {
                // Setting `loading` makes `onPinChanged` ignore further input until this is reset.
                mutableState.update { it.copy(loading = true) }
            }.onEach { result ->
                cancelCountdown()
                result.onSuccess {
                    launchSendEvent(TorlaDorEvent.OapValidated(pinAuth))
                }
                result.onFailure { error ->
                    if (error is MenuVariant.PrimaryVariant) {
                        log(tag, "Biometrics validation blocked")
                        launchSendEvent(TorlaDorEvent.Initial)
                    } else {
                        // Clearing the PIN and `loading` lets the user type a fresh PIN.
                        mutableState.update { it.copy(loading = false, pin = "") }
                        launchSendEvent(TorlaDorEvent.Cancelled)
                        log(tag, "Biometrics validation failed")
                    }
                }
            }.withDismissAction {
                mutableState.update { it.copy(loading = false) }
            }.catch { error ->
                logError(tag, "Problem with biometry validation", error)
                // Exceptions thrown upstream end the flow here and are mapped into a global error
                // event.
                launchSendEvent(TorlaDorEvent.GlobalError(globalErrorMapper.map(error)))
                // This exception type is also logged as a blank-challenge case.
                if (error is InvalidKeyException) {
                    Logger2.logError("[MOBILE_AUTH] Blank challenge on PIN validation", error)
                }
            }.launchIn(viewModelScope)
    }

    fun validateBiometrics(result: String?) {
        // The local copy lets the null check below narrow the type for use in the request.
        val randomKeyBiometrics = randomKeyBiometrics
        if (randomKeyBiometrics == null) {
            // With no biometric key no request is made, and the biometric option is hidden.
            mutableState.update { it.copy(biometricsAvailable = false) }
            return
        }
        val biometricsAuth = AuthRequest.Biometrics(randomKeyBiometrics)
        validatePinBiometricsUseCase
            .prepare(
                PinBiometricsChallengeModel(
                    randomKey = challenge,
                    authRequest = biometricsAuth,
                    biometricResult = result,
                ),
            ).onStart {
                mutableState.update { it.copy(loading = true) }
            }.onEach { result ->
                cancelCountdown()
                result.onSuccess {
                    launchSendEvent(TorlaDorEvent.OapValidated(biometricsAuth))
                }
                result.onFailure { error ->
                    if (error is MenuVariant.PrimaryVariant) {
                        // Both failure branches hide biometrics and clear the PIN. Only this one
                        // also resets the flow to `Initial`.
                        mutableState.update { it.copy(biometricsAvailable = false, pin = "") }
                        launchSendEvent(TorlaDorEvent.Initial)
                    } else {
                        mutableState.update { it.copy(biometricsAvailable = false, pin = "") }
                    }
                }
            }.withDismissAction {
                mutableState.update { it.copy(loading = false) }
            }.catch { error ->
                logError(tag, "Problem with biometry validation", error)
                launchSendEvent(TorlaDorEvent.GlobalError(globalErrorMapper.map(error)))
            }.launchIn(viewModelScope)
    }

    private fun verifyBiometrics(randomKeyBiometrics: String?) {
        // With no biometric key the availability flag is left as it is.
        if (randomKeyBiometrics != null) {
            combine(
                getIsBiometricsActiveUseCase.safePrepare(),
                hasBiometricTokenUseCase.safePrepare(),
            ) { isBioActive, hasBioToken ->
                isBioActive to hasBioToken
            }.onEach { (isBioActive, hasToken) ->
                mutableState.update {
                    // Biometrics is offered only when it is active and a biometric token exists.
                    it.copy(biometricsAvailable = isBioActive && hasToken)
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * The second call finds a null job and does nothing, so this can be called repeatedly.
     */
    fun cancelCountdown() {
        countdownJob?.cancel()
        countdownJob = null
    }

    override fun onCleared() {
        cancelCountdown()
        super.onCleared()
    }

    fun initialize(
        randomKeyPin: String?,
        randomKeyBiometrics: String?,
        expirationTime: String?,
        challenge: String,
    ) {
        this.randomKeyPin = randomKeyPin
        this.randomKeyBiometrics = randomKeyBiometrics
        this.expirationTime = expirationTime
        this.challenge = challenge
        // A blank challenge is only logged. It is still stored, and setup continues.
        if (challenge.isBlank()) {
            Logger2.logError(
                "[MOBILE_AUTH] Blank challenge on init",
                Throwable(),
            )
        }
        // The biometric key is passed explicitly, the same value just stored in the field.
        verifyBiometrics(randomKeyBiometrics)
        startCountdown()
    }

    fun onPinChanged(pin: String) {
        // Input is dropped while a validation is running, so the PIN cannot change mid-request.
        if (mutableState.value.loading) return
        mutableState.update { it.copy(pin = pin) }
        // A complete PIN has four digits
        if (pin.length == 4) {
            validatePin()
        }
    }

    fun tryDecryptBiometricsToken() {
        // A null token emits nothing, so the screen gets no decrypt request.
        getEncryptedTokenUseCase.safePrepare().onEach { encryptedToken ->
            if (encryptedToken != null) {
                eventChannel.send(TorlaDorEvent.DecryptBiometricToken(encryptedToken))
            }
        }.launchIn(viewModelScope)
    }

    companion object {
        /**
         * Tick interval passed to `flowCountdownTimer`, so the remaining time and progress update
         * once per second.
         */
        private val countdownLength = 1.toDuration(DurationUnit.SECONDS)
    }
}
