/*
 * Drives a screen that confirms a pending mobile authorization challenge, either with a
 * four-character PIN or with a decrypted biometric token. The screen hands in the challenge
 * through setChallenge, may start an expiry countdown and check whether biometrics are available,
 * and then confirmChallenge builds an InputConfirmChallenge from the challenge key matching the
 * chosen token type and runs the use case. Screen state lives in uiState, which is exposed
 * read-only. One-off actions go through a conflated channel, so a slow collector sees only the
 * latest pending action. The countdown job is shared by startCountdown, cancelCountdown,
 * confirmation results and onCleared.
 */
package com.calnono.one.pl.mobileauth.ui.feature

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.challenge.InputConfirmChallenge
import app.auth.pending.MobileAuthPendingChallengeModel
import app.core.result.Result2 as Result
import app.logging3.Logger2 as Logger
import app.mobileauth.confirm.MobileAuthConfirmAction
import app.mobileauth.confirm.MobileAuthConfirmViewState
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.login.domain.usecase.GetEncryptedTokenUseCase
import com.calnono.one.pl.login.domain.usecase.GetIsBiometricsActiveUseCase
import com.calnono.one.pl.login.domain.usecase.HasBiometricTokenUseCase
import com.calnono.one.pl.mobileauth.domain.usecase.MobileAuthConfirmChallengeUseCase
import com.calnono.one.pl.ui.extension.onCompletionWithFailureOrException as withDismissAction
import com.calnono.one.pl.ui.util.flowCountdownTimer
import com.calnono.one.pl.ui.util.formatMinutesSeconds
import com.squareup.anvil.annotations.ContributesMultibinding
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
import util.extensions.logTag
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class,
)
class MobileAuthConfirmViewModel(
    private val confirmChallengeUseCase: MobileAuthConfirmChallengeUseCase,
    private val globalErrorMapper: GlobalErrorMapper,
    private val getEncryptedTokenUseCase: GetEncryptedTokenUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getIsBiometricsActiveUseCase: GetIsBiometricsActiveUseCase,
    private val hasBiometricTokenUseCase: HasBiometricTokenUseCase,
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Conflated: an action not yet collected is replaced by the next one, so send never waits for
     * a collector.
     */
    private val eventChannel = Channel<MobileAuthConfirmAction>(Channel.CONFLATED)
    val eventFlow = eventChannel.receiveAsFlow()

    private val uiState = MutableStateFlow(MobileAuthConfirmViewState.EMPTY)
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Holds the running timer so that a restart, a confirmation result or clearing can stop it.
     */
    private var countdownJob: Job? = null
    var challenge: MobileAuthPendingChallengeModel? = null
        private set
    /**
     * Chooses which action a successful confirmation reports; it stays false until
     * setAuthFromValsarex is called.
     */
    private var fromValsarex: Boolean = false

    private fun MutableStateFlow<MobileAuthConfirmViewState>.showLoading() {
        update { prev -> prev.copy(isLoading = true) }
    }

    private fun MutableStateFlow<MobileAuthConfirmViewState>.hideLoading() {
        update { prev -> prev.copy(isLoading = false) }
    }

    /**
     * send is a suspend call, so callers outside a coroutine get one launched in viewModelScope
     * around it.
     */
    private fun callEvent(action: MobileAuthConfirmAction) {
        viewModelScope.launch {
            eventChannel.send(action)
        }
    }

    fun startCountdown(countdownLength: Duration) {
        // Stops any earlier timer first, so two timers never write the state at the same time.
        countdownJob?.cancel()

        // Each tick writes the mm:ss text and the fraction of time left; for example, 30 seconds
        // remaining of 120 gives 0.25.
        countdownJob = flowCountdownTimer(countdownLength, TICK_INTERVAL)
            .onEach { remaining ->
                uiState.update { prev ->
                    prev.copy(
                        formattedTimeToExpire = remaining.formatMinutesSeconds(),
                        secondsToExpireProgress = (remaining / countdownLength).toFloat(),
                    )
                }

                // A tick equal to zero sends Expired to the screen.
                if (remaining == Duration.ZERO) {
                    eventChannel.send(MobileAuthConfirmAction.Expired)
                }
            }
            .launchIn(viewModelScope)
    }

    fun verifyBiometrics() {
        // Without a challenge, or without a biometrics random key, the availability flag is left
        // unchanged.
        if (challenge?.getBiometricsRandomKey() == null) return

        // Biometrics count as available only when both use cases report true, and each new pair of
        // values updates the state again.
        combine(
            safePrepare(getIsBiometricsActiveUseCase),
            safePrepare(hasBiometricTokenUseCase),
        ) { isActive, hasToken ->
            isActive && hasToken
        }.onEach { available ->
            uiState.update { it.copy(biometricsAvailable = available) }
        }.launchIn(viewModelScope)
    }

    fun cancelCountdown() {
        countdownJob?.cancel()
        countdownJob = null
    }

    fun confirmChallenge(softwareTokenType: String, decryptedToken: String? = null) {
        // Copied into a local so the smart casts below hold even if the property is set again.
        val challenge = challenge
        val key = challenge?.mobileAuthSoftwareTokenKeys
            ?.find { it.softwareTokenType == softwareTokenType }

        // With no challenge, or no key for the requested token type, the PIN is cleared and Idle
        // is sent instead of calling the use case.
        if (challenge == null || key == null) {
            uiState.update { it.copy(pin = "") }
            callEvent(MobileAuthConfirmAction.Idle)
            return
        }

        val input = InputConfirmChallenge(
            userId = challenge.userId,
            authorizationId = challenge.authorizationId,
            pendingChallenge = challenge.challenge,
            randomKey = key.randomKey,
            softwareTokenType = softwareTokenType,
            trustedDeviceCertificate = "get on repository",
            decryptedBiometricsToken = decryptedToken,
            inputCode = if (softwareTokenType == "PIN") {
                // Only the PIN path sends the typed code; every other token type sends null here.
                uiState.value.pin
            } else {
                null
            },
        )

        // Loading is shown as soon as collection starts. Every result then stops the countdown,
        // whether it succeeded or failed.
        confirmChallengeUseCase.prepare(input)
            .onStart { uiState.showLoading() }
            .onEach { result ->
                cancelCountdown()

                if (result is Result.Success) {
                    uiState.hideLoading()
                    // The success action depends on fromValsarex: Retried when it was set true,
                    // and Cancelled otherwise.
                    callEvent(
                        if (fromValsarex) {
                            MobileAuthConfirmAction.Retried
                        } else {
                            MobileAuthConfirmAction.Cancelled
                        },
                    )
                }

                if (result is Result.Failure) {
                    // A failed result clears the typed PIN and returns the screen to Idle.
                    uiState.update { it.copy(pin = "") }
                    callEvent(MobileAuthConfirmAction.Idle)
                }
            }
            .withDismissAction { uiState.hideLoading() }
            .catch { throwable ->
                Logger.logError(
                    this.logTag(),
                    "Problem with challenge confirmation",
                    throwable = throwable,
                )
                // Exceptions reaching catch are logged and mapped to a GlobalError action, which
                // ends the flow without cancelling viewModelScope.
                callEvent(
                    MobileAuthConfirmAction.GlobalError(
                        globalErrorMapper.map(throwable),
                    ),
                )
            }
            .launchIn(viewModelScope)
    }

    override fun onCleared() {
        // Stops the timer before the base class finishes clearing.
        countdownJob?.cancel()
        super.onCleared()
    }

    fun getEncryptedToken() {
        // A null or blank token sends a generic GlobalError; any other value is passed on in a
        // DecryptTokenRequest.
        safePrepare(getEncryptedTokenUseCase)
            .onEach { result ->
                if (!result.isNullOrBlank()) {
                    eventChannel.send(MobileAuthConfirmAction.DecryptTokenRequest(result))
                } else {
                    eventChannel.send(
                        MobileAuthConfirmAction.GlobalError(GlobalErrorType.GENERIC_ERROR),
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    fun onPinChanged(pin: String) {
        // Input is dropped while loading is set, so typing cannot launch a second confirmation
        // during a running one.
        if (uiState.value.isLoading) return

        uiState.update { it.copy(pin = pin) }

        // A four-character PIN confirms the challenge right away
        if (pin.length == 4) {
            confirmChallenge("PIN")
        }
    }

    fun setChallenge(challenge: MobileAuthPendingChallengeModel) {
        this.challenge = challenge
        // The challenge description becomes the operation title in the state.
        uiState.update { it.copy(operationTitle = challenge.description) }
    }

    fun setAuthFromValsarex(isAuthFromValsarex: Boolean) {
        fromValsarex = isAuthFromValsarex
    }

    fun onCancel() {
        callEvent(MobileAuthConfirmAction.Confirmed)
    }

    companion object {
        /**
         * One-second ticks, so the mm:ss text changes once per second.
         */
        private val TICK_INTERVAL = 1.toDuration(DurationUnit.SECONDS)
    }
}
