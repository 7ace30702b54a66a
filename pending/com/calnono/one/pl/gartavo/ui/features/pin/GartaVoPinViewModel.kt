/*
 * Runs a PIN-setup screen that checks two PIN entries, registers a software token and then derives
 * local user keys. `callRegistrationToken` runs `GartaVoPinUseCase` on the current `pin1`/`pin2`
 * and reports the outcome. A valid result emits `CallServiceRegisterSoftwareToken`, which carries
 * the biometric flag and PIN that `startRegistration` takes. `startRegistration` builds the
 * request, `registerSoftwareToken` sends it, and on success `getLocalUserKey` finishes the flow
 * with `RegisterSoftwareTokenSuccess`. Screen data lives in `_uiState`, while one-shot events go
 * through `actionChannel`.
 */
package com.calnono.one.pl.gartavo.ui.features.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.GartaVoRequestInfo
import app.apierror.ResultCode
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.gartavo.domain.model.RegisterSoftwareTokenModel
import com.calnono.one.pl.gartavo.domain.model.TokenModel
import com.calnono.one.pl.gartavo.domain.usecase.GartaVoPinUseCase
import com.calnono.one.pl.gartavo.domain.usecase.GartaVoPinUseCase.GartaVoPin
import com.calnono.one.pl.gartavo.domain.usecase.GartaVoPinUseCase.GartaVoPinTypeEnum
import com.calnono.one.pl.gartavo.domain.usecase.GetUserKeysUseCase
import com.calnono.one.pl.gartavo.domain.usecase.GetUserKeysUseCase.UserKeysInput
import com.calnono.one.pl.gartavo.domain.usecase.GetUserKeysUseCase.UserKeysOutput
import com.calnono.one.pl.gartavo.domain.usecase.RegisterSoftwareTokenUseCase
import com.calnono.one.pl.gartavo.ui.features.pin.GartaVoPinViewModel.GartaVoPinAction.CallServiceRegisterSoftwareToken
import com.calnono.one.pl.gartavo.ui.features.pin.GartaVoPinViewModel.GartaVoPinAction.Error
import com.calnono.one.pl.gartavo.ui.features.pin.GartaVoPinViewModel.GartaVoPinAction.NavigateToGartaVoEmail
import com.calnono.one.pl.gartavo.ui.features.pin.GartaVoPinViewModel.GartaVoPinAction.NavigateToGartaVoIVR
import com.calnono.one.pl.gartavo.ui.features.pin.GartaVoPinViewModel.GartaVoPinAction.OnRegisterSoftwareTokenReady
import com.calnono.one.pl.gartavo.ui.features.pin.GartaVoPinViewModel.GartaVoPinAction.PinValidation
import com.calnono.one.pl.gartavo.ui.features.pin.GartaVoPinViewModel.GartaVoPinAction.RegisterSoftwareTokenError
import com.calnono.one.pl.gartavo.ui.features.pin.GartaVoPinViewModel.GartaVoPinAction.RegisterSoftwareTokenSuccess
import com.calnono.one.pl.domain.gartavo.model.GartaVoInfoModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import util.extensions.logTag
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
import kotlinx.coroutines.launch
import app.logging3.Logger2
import app.registration.RegisterSoftwareTokenRequestModel
import reporting.ErrorLogger
import app.core.result.Result2

/**
 * Anvil contributes this class into the `AppScope` multibinding of `ViewModel`, so it is created
 * from the injected set rather than built by hand.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class GartaVoPinViewModel(
    private val gartaVoPinUseCase: GartaVoPinUseCase,
    private val getUserKeysUseCase: GetUserKeysUseCase,
    private val registerSoftwareTokenUseCase: RegisterSoftwareTokenUseCase,
    private val errorMapper: GlobalErrorMapper,
) : ViewModel() {
    /**
     * `pinState` holds the last failed validation result, and null means no validation message.
     * `pinFocus` is set by `clearPins` and cleared by editing or by the start of registration.
     */
    data class State(
        val showLoading: Boolean = false,
        val pin1: String = "",
        val pin2: String = "",
        val pinFocus: Boolean = false,
        val isBiometricOn: Boolean = false,
        val pinState: GartaVoPinTypeEnum? = null,
    )

    /**
     * Every mutation replaces the whole `State` through `copy` or `update`, so collectors always
     * see a complete snapshot.
     */
    private val _uiState = MutableStateFlow(State())
    val uiState: StateFlow<State> = _uiState

    /**
     * One-shot events for the screen to act on, such as navigation, validation feedback and
     * registration results, kept apart from the persistent `State`.
     */
    sealed class GartaVoPinAction {
        data object NavigateToGartaVoEmail : GartaVoPinAction()
        data object NavigateToGartaVoIVR : GartaVoPinAction()
        data class PinValidation(val pinTypeEnum: GartaVoPinTypeEnum) : GartaVoPinAction()
        data class CallServiceRegisterSoftwareToken(val isBiometricActivated: Boolean, val pinCode: String) : GartaVoPinAction()
        data class RegisterSoftwareTokenError(val error: ResultCode) : GartaVoPinAction()
        data class RegisterSoftwareTokenSuccess(val userKeys: UserKeysOutput) : GartaVoPinAction()
        data class OnRegisterSoftwareTokenReady(val registerSoftwareTokenModel: RegisterSoftwareTokenModel) : GartaVoPinAction()
        /**
         * With no arguments this reports `GENERIC_ERROR` and no code or description, which is what
         * `handleRegistrationError` sends for a blank service error.
         */
        data class Error(
            val type: GlobalErrorType = GlobalErrorType.GENERIC_ERROR,
            private val code: String? = null,
            private val description: String? = null,
        ) : GartaVoPinAction()
    }

    /**
     * A default `Channel()` is rendezvous: each `send` suspends until a collector takes the
     * action. `receiveAsFlow` hands each action to exactly one collector and replays nothing.
     */
    private val actionChannel: Channel<GartaVoPinAction> = Channel()
    val actions: Flow<GartaVoPinAction> = actionChannel.receiveAsFlow()

    /**
     * The flag is only stored here. It is read later when a valid PIN produces
     * `CallServiceRegisterSoftwareToken`.
     */
    fun setBiometricOn(isBiometricOn: Boolean) {
        _uiState.value = uiState.value.copy(isBiometricOn = isBiometricOn)
    }

    /**
     * Both PINs are read once when this is called. Each call launches a new collection in
     * `viewModelScope` and returns its `Job`.
     */
    fun callRegistrationToken() = gartaVoPinUseCase.prepare(GartaVoPin(uiState.value.pin1, uiState.value.pin2)).onEach { gartaVoPinTypeEnum ->
        when (gartaVoPinTypeEnum) {
            GartaVoPinTypeEnum.BOTH_BLANK,
            GartaVoPinTypeEnum.PIN1_BLANK,
            GartaVoPinTypeEnum.PIN2_BLANK,
            GartaVoPinTypeEnum.PIN_DIFFERENT,
            GartaVoPinTypeEnum.PIN_CONSECUTIVE,
            GartaVoPinTypeEnum.PIN_IDENTICAL,
            -> {
                // The state update runs only after the rendezvous `send` is received, so
                // `pinState` changes after the screen has taken the validation action.
                actionChannel.send(PinValidation(gartaVoPinTypeEnum))
                _uiState.value = uiState.value.copy(pinState = gartaVoPinTypeEnum)
            }
            // `pinState` is left unchanged here. Only `pin1` is forwarded, together with the
            // biometric flag set through `setBiometricOn`.
            GartaVoPinTypeEnum.PIN_VALID -> {
                actionChannel.send(CallServiceRegisterSoftwareToken(uiState.value.isBiometricOn, uiState.value.pin1))
            }
        }
    }.launchIn(viewModelScope)

    fun startRegistration(
        isBiometricActivated: Boolean,
        pinCode: String,
        gartaVoInfoModel: GartaVoInfoModel,
    ) {
        // Copies the three device and app fields from the model into the request info object for
        // the registration call.
        val gartaVoRequestInfo = GartaVoRequestInfo(
            appId = gartaVoInfoModel.appId,
            deviceParametersWithPrivateKey = gartaVoInfoModel.deviceParametersWithPrivateKey,
            deviceTime = gartaVoInfoModel.deviceTime,
        )

        // The PIN type list is always the single entry "PIN", whatever the biometric flag is.
        val registerSoftwareTokenRequestModel = RegisterSoftwareTokenRequestModel(
            pinTypes = listOf("PIN"),
            isBiometric = isBiometricActivated,
            gartaVoRequestInfo = gartaVoRequestInfo,
        )

        // `appId` is passed separately because `getLocalUserKey` needs it again after the token
        // response arrives.
        registerSoftwareToken(gartaVoInfoModel.appId, registerSoftwareTokenRequestModel, pinCode)
    }

    private fun registerSoftwareToken(
        appId: String,
        requestModel: RegisterSoftwareTokenRequestModel,
        pinCode: String,
    ) {
        // `onStart` runs before the request is collected, so the spinner shows and focus drops
        // before any result.
        registerSoftwareTokenUseCase.prepare(requestModel)
            .onStart {
                _uiState.update { it.copy(showLoading = true, pinFocus = false) }
            }
            .onEach {
                when (it) {
                    is Result2.Success -> {
                        // The loading flag stays on after success. It is cleared only when
                        // `getLocalUserKey` emits or fails, so the spinner covers both steps.
                        actionChannel.send(OnRegisterSoftwareTokenReady(it.data))
                        getLocalUserKey(appId, pinCode, it.data.pinToken, it.data.biometricsToken)
                    }

                    is Result2.Failure -> {
                        // The logged throwable's message is the error code and description joined
                        // by " - ", for example "E1 - denied".
                        Logger2.logError("[zaufanie] Niepowodzenie rejestracji tokena/Software token registration failure", Throwable(it.error.code + " - " + it.error.description))
                        _uiState.update { state -> state.copy(showLoading = false) }
                        // Loading is cleared first so the screen is idle when the error action
                        // arrives.
                        handleRegistrationError(it.error)
                    }
                }
            }
            .catch {
                // `catch` handles exceptions from the use case flow and from the `onEach` block
                // above. `errorMapper` turns each into an `Error` type.
                _uiState.update { it.copy(showLoading = false) }
                Logger2.logError("[zaufanie] Niepowodzenie rejestracji tokena/Software token registration failure", it)
                ErrorLogger.e(tag = logTag(), throwable = it)
                actionChannel.send(Error(errorMapper.map(it)))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Handles error cases during the PIN registration process.
     *
     * This function is responsible for handling different error scenarios during the
     * registration process and sending the appropriate error action to the action channel.
     *
     * @param error [ResultCode] which describes the error that occurred during the registration process.
     */
    private suspend fun handleRegistrationError(error: ResultCode) {
        when {
            // A `ServiceError` whose code is "" becomes a plain generic `Error()`. Any other
            // `ResultCode`, including a `ServiceError` with code "42", is forwarded unchanged in
            // `RegisterSoftwareTokenError`.
            error is ResultCode.ServiceError && error.code.isEmpty() -> {
                actionChannel.send(Error())
            }
            else -> {
                actionChannel.send(
                    RegisterSoftwareTokenError(
                        error = error,
                    ),
                )
            }
        }
    }

    /**
     * This launches its own collection nested inside the registration flow. Each emitted
     * `UserKeysOutput` clears loading and becomes a success action.
     */
    private fun getLocalUserKey(appId: String, pinCode: String, userToken: TokenModel, biometricsToken: TokenModel) = getUserKeysUseCase.prepare(UserKeysInput(appId, pinCode, userToken, biometricsToken))
        .onEach {
            _uiState.update { it.copy(showLoading = false) }
            actionChannel.send(RegisterSoftwareTokenSuccess(it))
        }
        .catch {
            // As in `registerSoftwareToken`, loading is cleared before the mapped `Error` is sent,
            // so the spinner does not stay up on failure.
            _uiState.update { it.copy(showLoading = false) }
            Logger2.logError("[zaufanie] Błąd pobrania klucza lokalnego/Local key retrieval error", it)
            ErrorLogger.e(tag = logTag(), throwable = it)
            actionChannel.send(Error(errorMapper.map(it)))
        }.launchIn(viewModelScope)

    /**
     * Resets both entries and the validation result, and sets `pinFocus` true to request focus on
     * the PIN input.
     */
    fun clearPins() {
        _uiState.value = uiState.value.copy(pin1 = "", pin2 = "", pinFocus = true, pinState = null)
    }

    /**
     * For a null list, or a list without "EMAIL", the flow goes to IVR. For example,
     * `["EMAIL","SMS"]` goes to email. The launch is needed because `send` suspends.
     */
    fun onNavigateToNextScreen(availableConfirmationMethods: List<String>?) {
        viewModelScope.launch {
            if (availableConfirmationMethods?.contains("EMAIL") == true) {
                actionChannel.send(NavigateToGartaVoEmail)
            } else {
                actionChannel.send(NavigateToGartaVoIVR)
            }
        }
    }

    /**
     * Editing either PIN clears the previous validation result and the focus request, so stale
     * error feedback disappears while typing.
     */
    fun onPin1Changed(pin1: String) {
        _uiState.value = uiState.value.copy(pin1 = pin1, pinFocus = false, pinState = null)
    }

    fun onPin2Changed(pin2: String) {
        _uiState.value = uiState.value.copy(pin2 = pin2, pinFocus = false, pinState = null)
    }
}
