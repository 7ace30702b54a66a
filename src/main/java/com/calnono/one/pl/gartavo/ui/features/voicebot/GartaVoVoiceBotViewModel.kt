/*
 * Drives a voice-bot device-activation screen: it keeps a single immutable State in a StateFlow
 * and sends one-shot ViewEffect events for navigation, errors and calls through a rendezvous
 * channel. Entering a code runs validation, then fetches the device's authorization setup and
 * routes to SMS OTP, hardware token or a configuration error. Separately, an IVR activation code
 * can be sent for a trusted device id, with results turned into success or error effects. Both
 * network paths show loading on start and clear it on every emission or caught exception. The call
 * button is locked for a configured delay after each call.
 */
package com.calnono.one.pl.gartavo.ui.features.voicebot

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apierror.DevicesModel
import app.apierror.ResultCode
import injection.config.AppScope
import app.config.SettingsStore
import app.core.result.Result2
import app.logging3.Logger2
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.gartavo.domain.model.RegisterDeviceModel
import com.calnono.one.pl.gartavo.domain.usecase.DevicesUseCase
import com.calnono.one.pl.gartavo.domain.usecase.SendActivationCodeUseCase
import com.calnono.one.pl.domain.error.DomainResult
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Error handling is delegated to the injected delegate, so its members are implemented by that
 * instance unless overridden here.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class GartaVoVoiceBotViewModel(
    private val safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate,
    private val devicesUseCase: DevicesUseCase,
    private val sendActivationCodeUseCase: SendActivationCodeUseCase,
    private val staticAppConfig: SettingsStore,
    private val codeValidator: CodeValidator
) : ViewModel(), PolandSafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Read-only view of the mutable state below; all writes go through stateFlow.update.
     */
    val state: StateFlow<State> get() = stateFlow
    private val stateFlow: MutableStateFlow<State> = MutableStateFlow(State())

    /**
     * With RENDEZVOUS capacity each send suspends until a collector takes the effect, and
     * receiveAsFlow hands each effect to only one collector.
     */
    private val effectChannel = Channel<ViewEffect>(Channel.RENDEZVOUS)
    val effects = effectChannel.receiveAsFlow()

    override val errorManager: GlobalErrorManager
        get() = safeFlowUseCaseDelegate.errorManager

    private suspend fun emitActivationIvrError(error: ResultCode) =
        effectChannel.send(ViewEffect.ActivationIvrError(error))

    /**
     * Routes on the default authorization type; only SOFTWARE_TOKEN falls back to the list of
     * available types, and any unknown or unexpected value ends at the configuration error screen.
     */
    private suspend fun processDevicesModel(devicesModel: DevicesModel) {
        when (devicesModel.defaultAuthorizationType) {
            "SOFTWARE_TOKEN" -> navigateByDeviceType(devicesModel)
            "SMS_CODE" -> effectChannel.send(ViewEffect.NavigateToOtpSms)
            "TOKEN_TIME_CHALLENGE_RESPONSE" -> effectChannel.send(ViewEffect.NavigateToHardwareToken)
            else -> effectChannel.send(ViewEffect.NavigateToConfigError)
        }
    }

    private suspend fun navigateByDeviceType(devicesModel: DevicesModel) {
        when {
            // SMS is checked before the hardware token regardless of list order, e.g. available
            // [TOKEN_TIME_CHALLENGE_RESPONSE, SMS_CODE] still gives NavigateToOtpSms.
            devicesModel.availableAuthorizationTypes.any { it == "SMS_CODE" } -> effectChannel.send(ViewEffect.NavigateToOtpSms)
            devicesModel.availableAuthorizationTypes.any { it == "TOKEN_TIME_CHALLENGE_RESPONSE" } -> effectChannel.send(ViewEffect.NavigateToHardwareToken)
            else -> effectChannel.send(ViewEffect.NavigateToConfigError)
        }
    }

    fun activateCallButton() {
        val currentState = stateFlow.value
        // A tap while locked only raises the warning; it neither calls again nor restarts the
        // timer.
        if (currentState.isCallMeButtonLocked) {
            stateFlow.update { it.copy(showCallInProgressWarning = true) }
        } else {
            viewModelScope.launch {
                effectChannel.send(ViewEffect.CallToUser)
            }
            // The lock is set synchronously in the same call, so a second tap arriving before the
            // timer coroutine runs already sees it.
            stateFlow.update { it.copy(isCallMeButtonLocked = true) }
            viewModelScope.launch {
                // The delay is in milliseconds; a missing key gives 30000, i.e. 30 seconds until
                // both flags are cleared together.
                val buttonReactivationDelay = staticAppConfig.getString("waitingTimeReactivateCallOption")?.toLong() ?: 30000L
                delay(buttonReactivationDelay)
                stateFlow.update {
                    it.copy(
                        isCallMeButtonLocked = false,
                        showCallInProgressWarning = false
                    )
                }
            }
        }
    }

    fun applyRegisterDevice(registerDeviceModel: RegisterDeviceModel) {
        // With the key absent the simple version is assumed; in that branch ivrInputCode is left
        // as it was, so ivrInputEnabled stays false.
        if(staticAppConfig.getBoolean("enableIvrSimpleVersion", true)) {
            stateFlow.update { it.copy(showIvrSimpleVersion = true) }
        } else {
            stateFlow.update { it.copy(ivrInputCode = registerDeviceModel.ivrInputCode) }
        }
    }

    fun updateCode(code: String) {
        // Editing the code always clears any earlier validation error until the next continue tap.
        stateFlow.update { it.copy(codeValue = code, validationError = CodeValidationState.VALID) }
    }

    fun onContinueClick() {
        val code = stateFlow.value.codeValue
        val validationResult = codeValidator.validate(code)

        // Validation failures stop here and only update state; no request is made.
        if (validationResult != CodeValidationState.VALID) {
            stateFlow.update { it.copy(validationError = validationResult) }
        } else {
            // Each valid tap starts a new collection in viewModelScope, so repeated taps run
            // repeated requests.
            devicesUseCase.prepareCatching(Unit)
                .onStart {
                    // onStart runs before the upstream emits, so the code is handed off, waiting
                    // for a collector, before loading appears.
                    effectChannel.send(ViewEffect.SaveCodeInSharedViewModel(code))
                    stateFlow.update { it.copy(showLoading = true) }
                }
                .onEach { result ->
                    stateFlow.update { it.copy(showLoading = false) }
                    // Loading is hidden before branching, so it is off even when routing effects
                    // suspend waiting for a collector.
                    when (result) {
                        is Result2.Success -> processDevicesModel(result.data)
                        is Result2.Failure -> {
                            when (val error = result.error) {
                                is DomainResult.DomainError -> {
                                    val resultCode = error.error
                                    // Domain errors are logged with their code and description
                                    // wrapped in a Throwable, then shown as an activation error
                                    // effect.
                                    Logger2.logError(
                                        "[zaufanie][voiceBot] Niepowodzenie kontynuacji/Continue failure",
                                        Throwable("${resultCode.code} - ${resultCode.description}")
                                    )
                                    emitActivationIvrError(resultCode)
                                }

                                is DomainResult.GlobalError -> {
                                    Logger2.logError("[zaufanie][voiceBot] B\u0142\u0105d kontynuacji/Continue error", null)
                                    effectChannel.send(ViewEffect.Error(error.type))
                                }
                            }
                        }
                    }
                }
                .catch {
                    stateFlow.update { it.copy(showLoading = false) }
                }
                .launchIn(viewModelScope)
        }
    }

    fun sendIvrActivationCode(trustedDeviceId: Long) {
        // The challenge is fixed to IVR; the trusted device id is passed through unchanged.
        sendActivationCodeUseCase.prepareCatching(
            SendActivationCodeUseCase.Input(
                trustedDeviceId = trustedDeviceId,
                challenge = "IVR"
            )
        )
            .onStart { stateFlow.update { it.copy(showLoading = true) } }
            .onEach { result ->
                stateFlow.update { it.copy(showLoading = false) }
                // Success carries no data and maps directly to ActivationIvrSuccess.
                when (result) {
                    is Result2.Success ->
                        effectChannel.send(ViewEffect.ActivationIvrSuccess)

                    is Result2.Failure -> {
                        when (val error = result.error) {
                            is DomainResult.DomainError -> {
                                val resultCode = error.error
                                Logger2.logError(
                                    "[zaufanie] Niepowodzenie wys\u0142ania kodu aktywacyjnego IVR/IVR activation code sending failure",
                                    Throwable("${resultCode.code} - ${resultCode.description}")
                                )
                                emitActivationIvrError(resultCode)
                            }

                            is DomainResult.GlobalError -> {
                                // Global errors log no throwable and forward only the error type
                                // to the Error effect.
                                Logger2.logError(
                                    "[zaufanie] B\u0142\u0105d wys\u0142ania kodu aktywacyjnego IVR/IVR activation code sending error",
                                    null
                                )
                                effectChannel.send(ViewEffect.Error(error.type))
                            }
                        }
                    }
                }
            }
            .catch { stateFlow.update { it.copy(showLoading = false) } }
            .launchIn(viewModelScope)
    }

    /**
     * Held whole in stateFlow and replaced through copy, so every field change produces a new
     * instance.
     */
    data class State(
        val showLoading: Boolean = false,
        val codeValue: String = "",
        val ivrInputCode: String? = null,
        val showIvrSimpleVersion: Boolean = false,
        val validationError: CodeValidationState = CodeValidationState.VALID,
        val isCallMeButtonLocked: Boolean = false,
        val showCallInProgressWarning: Boolean = false
    )  {
        /**
         * Computed in the class body, so it is not part of equals or the copy parameters but is
         * recomputed for each copy; e.g. ivrInputCode "123" with showIvrSimpleVersion false gives
         * true, and null gives false.
         */
        val ivrInputEnabled: Boolean = ivrInputCode != null && showIvrSimpleVersion.not()
    }

    /**
     * One-shot events sent through effectChannel, each delivered to a single collector.
     */
    sealed class ViewEffect {
        data class ActivationIvrError(val error: ResultCode) : ViewEffect()
        /**
         * Without an explicit type this falls back to GENERIC_ERROR; the code here always passes
         * the type from the global error.
         */
        data class Error(val type: GlobalErrorType = GlobalErrorType.GENERIC_ERROR) : ViewEffect()
        data object ActivationIvrSuccess : ViewEffect()
        data object CallToUser : ViewEffect()
        /**
         * Sent at the start of each continue request, before any result, so the code is handed off
         * even if the request later fails.
         */
        data class SaveCodeInSharedViewModel(val code: String) : ViewEffect()
        data object NavigateToOtpSms : ViewEffect()
        data object NavigateToHardwareToken : ViewEffect()
        data object NavigateToConfigError : ViewEffect()
    }
}
