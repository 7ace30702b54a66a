/*
 * Drives a second-factor login screen. It loads the stored login model, can start an SMS
 * challenge, checks the entered code and submits it with the encrypted value passed in from
 * outside. UI state is held in one `MutableStateFlow<State>`, and one-off navigation and error
 * signals go through a channel. `getLocalLogin` or `getLocalLoginAndInitSMSAuthentication` must
 * fill `loginModel` before `authenticateClick` can proceed. Each use-case flow is collected in
 * `viewModelScope`, toggles the shared `showLoading` flag and turns failures into `SfaEvent`s.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.sfa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import app.logging4.Logger2
import app.login.model.ChallengeModel
import app.login.model.LoginError
import app.login.model.LoginModel
import app.login.model.ResponseModel
import app.login.model.SecondFactorDataModel
import auth.requests.AuthenticateRequestModel
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.login.domain.model.AuthorizationTypeEnum
import com.calnono.one.pl.login.domain.usecase.AuthenticateInitUseCase
import com.calnono.one.pl.login.domain.usecase.AuthenticateUseCase
import com.calnono.one.pl.login.domain.usecase.LocalLoginUseCase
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
import kotlinx.coroutines.launch
import util.extensions.logTag

/**
 * Subclasses supply every dependency. `sfaLoginConfig` seeds the initial `State` and also picks
 * the authorization type sent for software-token challenges.
 */
abstract class BaseSfaViewModel(
    private val errorMapper: GlobalErrorMapper,
    private val authenticateInitUseCase: AuthenticateInitUseCase,
    private val authenticateUseCase: AuthenticateUseCase,
    private val localLoginUseCase: LocalLoginUseCase,
    private val sfaValidator: SfaValidator,
    private val sfaLoginConfig: SFALoginConfig
) : ViewModel() {

    /**
     * Immutable snapshot of the screen. Every change goes through `state.update` with `copy`, so
     * concurrent updates from different coroutines do not overwrite each other's fields.
     */
    data class State(
        val showLoading: Boolean = false,
        val sfaLoginConfig: SFALoginConfig,
        val loginModel: LoginModel? = null,
        val sfaValue: String = "",
        val validationError: SfaValidationState = SfaValidationState.VALID,
        val showAutoFillMessage: Boolean = false
    )

    /**
     * One-shot signals for the screen, delivered through `eventChannel` rather than kept in
     * `State`, so they are not re-delivered when the UI resubscribes.
     */
    sealed class SfaEvent {
        data object NavigateToGlobalPosition : SfaEvent()
        data object NavigateToGartaVo : SfaEvent()
        data object NavigateToVelreRo : SfaEvent()
        data object NavigateToContainer : SfaEvent()
        data class AuthenticateError(val error: LoginError): SfaEvent()
        /**
         * Local precondition failures send the default `GENERIC_ERROR`. Thrown exceptions send the
         * type chosen by `errorMapper`.
         */
        data class GlobalError(val type: GlobalErrorType = GlobalErrorType.GENERIC_ERROR): SfaEvent()
        data object LoadUnregisteredLogin: SfaEvent()
    }

    private val state = MutableStateFlow(State(sfaLoginConfig = sfaLoginConfig))
    public val stateFlow: StateFlow<State> = state

    /**
     * A default `Channel()` is a rendezvous channel, so `send` suspends until a collector takes
     * the event. With `receiveAsFlow`, each event reaches only one collector. Non-suspending
     * callers therefore wrap `send` in `viewModelScope.launch`.
     */
    private val eventChannel = Channel<SfaEvent>()
    public val events = eventChannel.receiveAsFlow()

    /**
     * Both guards send a plain `GlobalError` and stop. A missing login model means one of the
     * local-login loaders has not delivered yet.
     */
    public fun authenticateClick(encryptedMagic: String?) {
        state.value.loginModel ?: run {
            Logger2.logWarning(logTag(), "Login model is null")
            viewModelScope.launch { eventChannel.send(SfaEvent.GlobalError()) }
            return
        }
        if (encryptedMagic.isNullOrBlank()) {
            Logger2.logWarning(logTag(), "Encrypted magic is blank")
            viewModelScope.launch { eventChannel.send(SfaEvent.GlobalError()) }
            return
        }
        Logger2.logInfo(logTag(), "Starting authentication")
        // Destructuring follows `State`'s property order and skips `showLoading`. Reading
        // `state.value` once gives the config, model and code from the same snapshot.
        val (_, stateSfaLoginConfig, loginModel, sfaValue) = state.value
        // A blank or too-short code only sets `validationError` for the UI to show, and no event
        // is sent. For example, an empty `sfaValue` yields `SFA_BLANK` and authentication is not
        // started.
        when (sfaValidator.validate(sfaValue, stateSfaLoginConfig)) {
            SfaValidationState.SFA_BLANK ->
                state.update { it.copy(validationError = SfaValidationState.SFA_BLANK) }
            SfaValidationState.SFA_TOO_SHORT ->
                state.update { it.copy(validationError = SfaValidationState.SFA_TOO_SHORT) }
            // `loginModel` was checked for null at the top of this method.
            SfaValidationState.VALID ->
                getAuthenticateUseCase(loginModel!!, sfaValue, encryptedMagic)
        }
    }

    /**
     * This loader only clears `showLoading` when data arrives and never sets it. Exceptions from
     * the use-case flow are mapped and sent as a `GlobalError`; `catch` runs in a coroutine, so it
     * can call `send` directly.
     */
    public fun getLocalLogin() {
        Logger2.logInfo(logTag(), "Starting getLocalLogin")
        localLoginUseCase.prepare(Unit)
            .onEach { loginModel ->
                Logger2.logInfo(logTag(), "Local login data received")
                state.update { it.copy(showLoading = false, loginModel = loginModel) }
            }
            .catch { exception ->
                Logger2.logError(logTag(), "Error getting local login data", exception)
                eventChannel.send(SfaEvent.GlobalError(errorMapper.map(exception)))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Unlike `getLocalLogin`, this leaves `showLoading` alone. For every login model emitted that
     * carries a default challenge, it starts a new SMS initialization. With no default challenge,
     * only the model is stored.
     */
    public fun getLocalLoginAndInitSMSAuthentication() {
        Logger2.logInfo(logTag(), "Starting getLocalLoginAndInitSMSAuthentication")
        localLoginUseCase.prepare(Unit)
            .onEach { loginModel ->
                Logger2.logInfo(logTag(), "Local login data received")
                state.update { it.copy(loginModel = loginModel) }
                loginModel.secondFactorData.defaultChallenge?.let { challenge ->
                    initSMSAuthentication(loginModel.userId, challenge.value)
                }
            }
            .catch { exception ->
                Logger2.logError(logTag(), "Error getting local login data", exception)
                eventChannel.send(SfaEvent.GlobalError(errorMapper.map(exception)))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Sent from a launched coroutine because `send` suspends.
     */
    public fun loadUnregisteredLogin() {
        viewModelScope.launch { eventChannel.send(SfaEvent.LoadUnregisteredLogin) }
    }

    /**
     * Builds the authenticate request from the stored challenge and the entered code, then
     * collects the result. It returns the collection job, or null when the model has no default
     * challenge, in which case a generic error is sent instead.
     */
    private fun getAuthenticateUseCase(
        loginModel: LoginModel,
        sfaValue: String,
        encryptedMagic: String
    ): Job? {
        val defaultChallenge = loginModel.secondFactorData.defaultChallenge ?: run {
            Logger2.logWarning(logTag(), "Challenge model is null")
            viewModelScope.launch { eventChannel.send(SfaEvent.GlobalError()) }
            return null
        }
        // Software token challenges are answered with the auth type configured for this SFA screen
        val authType = defaultChallenge.authorizationType.let {
            // Example: a `SOFTWARE_TOKEN` challenge is sent with `sfaLoginConfig.authType`. An
            // `SMS_CODE` challenge keeps `SMS_CODE`.
            if (it == AuthorizationTypeEnum.SOFTWARE_TOKEN) sfaLoginConfig.authType else it
        }
        return authenticateUseCase.prepare(
            AuthenticateRequestModel(
                userId = loginModel.userId,
                secondFactorData = SecondFactorDataModel(
                    response = ResponseModel(
                        challenge = ChallengeModel(
                            value = defaultChallenge.value,
                            authorizationType = authType
                        ),
                        value = sfaValue
                    )
                ),
                encryptedPassword = encryptedMagic
            )
        ).onStart { showLoading() }
            .onEach { result ->
                hideLoading()
                // Loading is cleared before the event is sent, because `send` may suspend until
                // the screen collects it. Success always navigates to `NavigateToGartaVo`. A
                // `Failure` is routed through `handleAuthenticateError`.
                when (result) {
                    is Result2.Success -> eventChannel.send(SfaEvent.NavigateToGartaVo)
                    is Result2.Failure -> handleAuthenticateError(result.error)
                }
            }
            .onCompletion { hideLoading() }
            .catch { exception ->
                Logger2.logError(logTag(), "Error authenticating", exception)
                // `catch` sits downstream of `onEach` and `onCompletion`, so it also receives
                // exceptions thrown inside them. `onCompletion` has already cleared loading by
                // then.
                eventChannel.send(SfaEvent.GlobalError(errorMapper.map(exception)))
            }
            .launchIn(viewModelScope)
    }

    /**
     * One boolean with no counter. If the SMS init and authenticate flows overlap, the first to
     * finish hides the loader for both.
     */
    private fun showLoading() {
        state.update { it.copy(showLoading = true) }
    }

    private fun hideLoading() {
        state.update { it.copy(showLoading = false) }
    }

    /**
     * Only the challenge value is reused. The type is always sent as `SMS_CODE`, whatever the
     * stored challenge's type. A success produces only a log line and no event.
     */
    private fun initSMSAuthentication(userId: Long, defaultChallengeValue: String) {
        Logger2.logDebug(logTag(), "Initializing SMS authentication with challenge")
        authenticateInitUseCase.prepare(
            AuthenticateRequestModel(
                userId = userId,
                secondFactorData = SecondFactorDataModel(
                    defaultChallenge = ChallengeModel(
                        value = defaultChallengeValue,
                        authorizationType = AuthorizationTypeEnum.SMS_CODE
                    )
                )
            )
        ).onStart { showLoading() }
            .onEach { result ->
                Logger2.logDebug(logTag(), "SMS authentication isSuccess: ${result is Result2.Success}")
                // Failures use the same routing as authentication, so a failed init can also
                // trigger password-change navigation.
                if (result is Result2.Failure) handleAuthenticateError(result.error)
            }.onCompletion {
                // `onCompletion` runs on normal completion, on an exception and on cancellation,
                // so loading is cleared in all three cases.
                Logger2.logInfo(logTag(), "SMS authentication completed")
                hideLoading()
            }
            .catch { exception ->
                Logger2.logError(logTag(), "Error initializing SMS authentication", exception)
                eventChannel.send(SfaEvent.GlobalError(errorMapper.map(exception)))
            }.launchIn(viewModelScope)
    }

    public fun navigateToContainer() {
        viewModelScope.launch {
            eventChannel.send(SfaEvent.NavigateToContainer)
        }
    }

    /**
     * Both setters reset `validationError` to `VALID`, so a blank or too-short error disappears as
     * soon as the code changes. They differ only in `showAutoFillMessage`.
     */
    public fun updateSfaValueWithAutoFill(sfaValue: String) {
        state.update {
            it.copy(
                sfaValue = sfaValue,
                validationError = SfaValidationState.VALID,
                showAutoFillMessage = true
            )
        }
    }

    public fun updateSfaValue(sfaValue: String) {
        state.update {
            it.copy(
                sfaValue = sfaValue,
                validationError = SfaValidationState.VALID,
                showAutoFillMessage = false
            )
        }
    }

    /**
     * Must be called from a coroutine because `send` suspends; both callers invoke it from a
     * flow's `onEach`.
     */
    private suspend fun handleAuthenticateError(authenticateError: LoginError) {
        if (authenticateError is LoginError.PasswordChangeRequired) {
            eventChannel.send(SfaEvent.NavigateToVelreRo)
        } else if (authenticateError is LoginError.GenericError) {
            // A `GenericError` with an empty `code` becomes a plain `GlobalError`. One with a
            // code, like any other `LoginError` subtype except `PasswordChangeRequired`, is passed
            // through in an `AuthenticateError` for the screen to show.
            if (authenticateError.code.isEmpty()) {
                eventChannel.send(SfaEvent.GlobalError())
            } else {
                eventChannel.send(SfaEvent.AuthenticateError(authenticateError))
            }
        } else {
            eventChannel.send(SfaEvent.AuthenticateError(authenticateError))
        }
    }
}
