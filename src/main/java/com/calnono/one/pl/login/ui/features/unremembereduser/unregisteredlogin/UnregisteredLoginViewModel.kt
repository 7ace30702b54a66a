/*
 * Drives a login screen for a user who is not yet registered. The typed identifier lives in a
 * state flow and is validated on Next. One-shot outcomes go through an event channel for the UI to
 * act on. A successful login response starts a separate public-key request, and only that
 * request's success emits the navigation event. Use-case failures go through handleLoginError,
 * thrown exceptions become mapped global error events, and both requests toggle the shared
 * showLoading flag.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import app.logging4.Logger2
import app.login.model.LoginError
import app.login.model.LoginModel
import auth.requests.LoginRequestModel
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.login.domain.model.FinalStateEnum
import com.calnono.one.pl.login.domain.usecase.LoginUseCase
import com.calnono.one.pl.login.domain.usecase.PubKeyUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import util.extensions.logTag

/**
 * Anvil adds this class to the ViewModel multibinding in AppScope, and validate comes from
 * delegating NikValidator to the injected nikValidator.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class UnregisteredLoginViewModel(
    private val loginUseCase: LoginUseCase,
    private val pubKeyUseCase: PubKeyUseCase,
    private val errorMapper: GlobalErrorMapper,
    private val nikValidator: NikValidator
) : ViewModel(), NikValidator by nikValidator {

    private val mutableState = MutableStateFlow(UnregisteredLoginState())
    val state = mutableState.asStateFlow()

    /**
     * Default capacity makes this a rendezvous channel, so each send suspends until the UI
     * collects; receiveAsFlow gives each event to one collector and never replays it.
     */
    private val eventChannel = Channel<Event>()
    val events = eventChannel.receiveAsFlow()

    /**
     * An empty identifier starts no request.
     */
    fun login(user: String) {
        if (user.isNotEmpty()) {
            getLogin(user)
        }
    }

    fun onNextClick() {
        val nik = mutableState.value.nik
        // A valid value is forwarded as CheckBlacklistedApps, inside a coroutine because send
        // suspends. Any other result becomes the state's error.
        when (val validation: NikValidationState = validate(nik)) {
            NikValidationState.VALID -> viewModelScope.launch {
                eventChannel.send(Event.CheckBlacklistedApps(nik))
            }
            else -> mutableState.value = mutableState.value.copy(error = validation)
        }
    }

    /**
     * Editing resets error to VALID so an earlier Next click's message does not linger.
     */
    fun updateNik(nik: String) {
        mutableState.update { it.copy(nik = nik, error = NikValidationState.VALID) }
    }

    fun toLoginRequest(user: String): LoginRequestModel {
        // Exactly eight digits become a numeric userId, anything else an alias: "12345678" gives
        // userId 12345678, "1234567a" gives userAlias, and "00123456" becomes 123456 because
        // toLong drops leading zeros.
        return if ("[0-9]{8}".toRegex().matches(user)) {
            LoginRequestModel(userId = user.toLong())
        } else {
            LoginRequestModel(userAlias = user)
        }
    }

    /**
     * catch sits after onEach and onCompletion, so it also gets exceptions thrown while handling
     * results, and loading is cleared before the error event is sent.
     */
    private fun getLogin(user: String): Job {
        return loginUseCase.prepare(toLoginRequest(user))
            .onStart {
                mutableState.value = mutableState.value.copy(showLoading = true)
            }
            .onEach { result ->
                if (result is Result2.Success) {
                    // getPubKey launches its own job and is not awaited, so this flow may complete
                    // while the key request still runs.
                    getPubKey(result.data)
                }
                if (result is Result2.Failure) {
                    handleLoginError(result.error)
                }
            }
            .onCompletion {
                mutableState.value = mutableState.value.copy(showLoading = false)
            }
            .catch { e ->
                Logger2.logError(logTag(), "Error getting login data", e)
                eventChannel.send(Event.Error(errorMapper.map(e)))
            }
            .launchIn(viewModelScope)
    }

    private fun getPubKey(loginModel: LoginModel): Job {
        return pubKeyUseCase.prepare(Unit)
            .onStart {
                mutableState.value = mutableState.value.copy(showLoading = true)
            }.onEach { result ->
                if (result is Result2.Success) {
                    result.data.also {
                        // The alert is shown only for a FINAL second-factor state, and
                        // isMaskedLogin mirrors passwordMaskEnabled; mask on plus FINAL yields
                        // NavigateToLogin(true, true).
                        val showLastAttemptAlert =
                            loginModel.secondFactorData.finalState == FinalStateEnum.FINAL
                        val navigateToLogin = if (loginModel.passwordMaskEnabled) {
                            Event.NavigateToLogin(
                                isMaskedLogin = true,
                                showLastAttemptAlert = showLastAttemptAlert
                            )
                        } else {
                            Event.NavigateToLogin(
                                isMaskedLogin = false,
                                showLastAttemptAlert = showLastAttemptAlert
                            )
                        }
                        eventChannel.send(navigateToLogin)

                    }
                }
                if (result is Result2.Failure) {
                    handleLoginError(result.error)
                }
            }
            .onCompletion {
                mutableState.value = mutableState.value.copy(showLoading = false)
            }.catch { e ->
                Logger2.logError(logTag(), "Error getting public key", e)
                eventChannel.send(Event.Error(errorMapper.map(e)))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Checked in order: a blocked account carries its timeLeft, a GenericError with an empty code
     * becomes a plain Error of type GENERIC_ERROR, and anything else passes through as LoginError.
     */
    private suspend fun handleLoginError(error: LoginError) {
        when {
            error is LoginError.AccountTemporarilyBlocked -> {
                eventChannel.send(Event.LoginTemporarilyBlockedError(error, error.timeLeft))
            }
            error is LoginError.GenericError && error.code.isEmpty() -> {
                eventChannel.send(Event.Error())
            }
            else -> {
                eventChannel.send(Event.LoginError(error))
            }
        }

    }

    /**
     * Defaults describe an untouched screen: empty identifier, no error, no spinner.
     */
    data class UnregisteredLoginState(
        val nik: String = "",
        val error: NikValidationState = NikValidationState.VALID,
        val showLoading: Boolean = false
    )

    sealed class Event {
        data class CheckBlacklistedApps(val nik: String) : Event()
        data class Error(val type: GlobalErrorType = GlobalErrorType.GENERIC_ERROR) : Event()
        data class LoginError(val error: app.login.model.LoginError) : Event()
        data class LoginTemporarilyBlockedError(val error: app.login.model.LoginError, val timeLeftMillis: Long) :
            Event()

        data class NavigateToLogin(
            val isMaskedLogin: Boolean,
            val showLastAttemptAlert: Boolean
        ) : Event()

        object Idle : Event()
    }
}
