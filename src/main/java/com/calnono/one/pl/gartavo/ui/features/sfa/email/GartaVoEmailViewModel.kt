/*
 * Drives the email step of trusted-device second-factor login. Input, validation errors and the
 * loading flag live in a StateFlow, and one-time commands travel through a Channel. On continue,
 * the typed code is checked against the EMAIL config length, then the device list is loaded and a
 * navigation event is chosen from its authorization types. sendEmailInputCode separately requests
 * an email code for a trusted device, sharing the same loading and error handling.
 */
package com.calnono.one.pl.gartavo.ui.features.sfa.email

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apierror.DevicesModel
import app.core.result.Result2 as Result
import app.logging3.Logger2 as Logger
import app.logging4.Logger2 as ErrorReporter
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.gartavo.domain.usecase.DevicesUseCase
import com.calnono.one.pl.gartavo.domain.usecase.SendActivationCodeUseCase
import com.calnono.one.pl.gartavo.ui.features.sfa.SfaTrustedConfigModel
import com.calnono.one.pl.gartavo.ui.features.voicebot.CodeValidationState
import com.calnono.one.pl.gartavo.ui.features.voicebot.CodeValidator
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import util.extensions.logTag

/**
 * Anvil contributes this class into the AppScope graph as one more binding of ViewModel.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class GartaVoEmailViewModel(
    private val sendActivationCodeUseCase: SendActivationCodeUseCase,
    private val devicesUseCase: DevicesUseCase,
    private val errorMapper: GlobalErrorMapper,
    private val codeValidator: CodeValidator
) : ViewModel() {
    /**
     * The UI renders from this snapshot; the config here always comes from the initial EMAIL
     * value, since no method replaces it.
     */
    data class State(
        val sfaLoginConfig: SfaTrustedConfigModel,
        val showLoading: Boolean = false,
        val sfaValue: String = "",
        val validationError: CodeValidationState = CodeValidationState.VALID,
        val showAutoFillMessage: Boolean = false,
    )

    sealed class UiEvent {
        /**
         * Callers that construct it without a mapped type get GENERIC_ERROR.
         */
        data class Error(val type: GlobalErrorType = GlobalErrorType.GENERIC_ERROR) : UiEvent()
        data class SaveCodeInSharedViewModel(val code: String) : UiEvent()
        data object NavigateToOtpSms : UiEvent()
        data object NavigateToHardwareToken : UiEvent()
        data object NavigateToConfigError : UiEvent()
    }

    /**
     * The EMAIL config fixes the input length used by validation.
     */
    private val _state = MutableStateFlow(State(sfaLoginConfig = SfaTrustedConfigModel.EMAIL))
    val state: StateFlow<State> = _state

    /**
     * A default Channel is rendezvous, so each send suspends until the UI receives it, and
     * receiveAsFlow hands every event to one collector only.
     */
    private val _events = Channel<UiEvent>()
    val events = _events.receiveAsFlow()

    fun onContinueClick() {
        // The config's inputLength is passed as the minimum length the validator checks.
        val validation = codeValidator.validate(
            code = _state.value.sfaValue,
            minLength = _state.value.sfaLoginConfig.inputLength
        )
        // A failed check is stored for display and stops here, so no device request is made.
        if (validation != CodeValidationState.VALID) {
            _state.update { it.copy(validationError = validation) }
            return
        }

        devicesUseCase.prepare(Unit)
            .onStart {
                // The code is handed to the shared ViewModel before the request starts, so it is
                // passed on even if loading devices later fails.
                _events.send(UiEvent.SaveCodeInSharedViewModel(_state.value.sfaValue))
                showLoading()
            }
            .onEach { result ->
                hideLoading()
                // Any other result only clears the loading flag and emits no event.
                if (result is Result.Success) {
                    routeByPrimaryMethod(result.data)
                }
            }
            .onCompletion { hideLoading() }
            .catch { error ->
                Logger.logError("[zaufanie][email] Błąd kontynuacji/Continue error", error)
                ErrorReporter.logAny(logTag(), error)
                // onCompletion sits above catch, so loading is already cleared when the mapped
                // error is sent.
                _events.send(UiEvent.Error(errorMapper.map(error)))
            }
            .launchIn(viewModelScope)
    }

    // Routes by the default authorization type; a software token falls back to the other available methods.
    private suspend fun routeByPrimaryMethod(devicesModel: DevicesModel) {
        // Examples: "SMS_CODE" goes straight to the SMS screen, while "SOFTWARE_TOKEN" defers to
        // the list of available types.
        when (devicesModel.defaultAuthorizationType) {
            "SOFTWARE_TOKEN" -> routeByDeviceList(devicesModel)
            "SMS_CODE" -> _events.send(UiEvent.NavigateToOtpSms)
            "TOKEN_TIME_CHALLENGE_RESPONSE" -> _events.send(UiEvent.NavigateToHardwareToken)
            else -> _events.send(UiEvent.NavigateToConfigError)
        }
    }

    private suspend fun routeByDeviceList(devicesModel: DevicesModel) {
        // Branch order sets the priority. With both "SMS_CODE" and "TOKEN_TIME_CHALLENGE_RESPONSE"
        // available, SMS wins; with neither, the config-error screen is shown.
        when {
            devicesModel.availableAuthorizationTypes.contains("SMS_CODE") -> {
                _events.send(UiEvent.NavigateToOtpSms)
            }

            devicesModel.availableAuthorizationTypes.contains("TOKEN_TIME_CHALLENGE_RESPONSE") -> {
                _events.send(UiEvent.NavigateToHardwareToken)
            }

            else -> {
                _events.send(UiEvent.NavigateToConfigError)
            }
        }
    }

    /**
     * update applies the copy atomically, so concurrent flow callbacks do not lose each other's
     * fields.
     */
    private fun showLoading() = _state.update { it.copy(showLoading = true) }
    private fun hideLoading() = _state.update { it.copy(showLoading = false) }

    fun onSfaValueChanged(sfaValue: String) {
        // Any edit clears the previous validation error until the next continue click.
        _state.update { it.copy(sfaValue = sfaValue,
                validationError = CodeValidationState.VALID) }
    }

    /**
     * The returned Job lets the caller cancel the request; it is also cancelled with
     * viewModelScope.
     */
    fun sendEmailInputCode(trustedDeviceId: Long): Job = sendActivationCodeUseCase
        .prepare(
            SendActivationCodeUseCase.Input(
                trustedDeviceId, "EMAIL"
            )
        )
        .onStart { showLoading() }
        .onEach { hideLoading() }
        .onCompletion { hideLoading() }
        .catch { error ->
            Logger.logError("[zaufanie] Błąd wysłania kodu email/Send email code error", error)
            ErrorReporter.logAny(logTag(), error)
            // Failures are logged, reported, mapped to a GlobalErrorType and delivered as a single
            // Error event.
            _events.send(UiEvent.Error(errorMapper.map(error)))
        }
        .launchIn(viewModelScope)

}
