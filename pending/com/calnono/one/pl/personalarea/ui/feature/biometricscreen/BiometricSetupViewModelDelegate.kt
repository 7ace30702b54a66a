/*
 * Runs biometric setup and teardown for a screen. Each public action collects a use-case flow in
 * coroutineScope, switches the loading flag in uiState, and sends the outcome as a
 * BiometricSetupEvent on eventChannel. The usual order is prepareBiometricChallenge, which stores
 * the challenge, then checkMobileAuthorization, encryptTokenIfChallenge and onTokenEncrypted,
 * which all read that shared challenge. Error results are mapped to GlobalErrorType by code, while
 * thrown exceptions go through globalErrorMapper. The implementer provides the scope, channel,
 * state, use cases and the abstract hooks.
 */
package com.calnono.one.pl.personalarea.ui.feature.biometricscreen

import app.apierror.BiometricChallenge
import app.apierror.ResultCode
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.gartavo.domain.usecase.CheckBiometricTokenAuthorizationConfirmationUseCase
import com.calnono.one.pl.gartavo.domain.usecase.ConfirmBiometricTokenUseCase
import com.calnono.one.pl.gartavo.domain.usecase.DisableBiometricsTokenUseCase
import com.calnono.one.pl.gartavo.domain.usecase.PrepareBiometricTokenConfirmationUseCase
import com.calnono.one.pl.login.domain.usecase.StoreEncryptedTokenUseCase
import util.extensions.logTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import logging.logAny
import app.core.result.Result2 as Result

interface BiometricSetupViewModelDelegate {
    val coroutineScope: CoroutineScope
    val eventChannel: Channel<BiometricSetupEvent>
    val uiState: MutableStateFlow<BiometricSetupViewState>

    val prepareBiometricTokenConfirmationUseCase: PrepareBiometricTokenConfirmationUseCase
    val authorizationConfirmationUseCase: CheckBiometricTokenAuthorizationConfirmationUseCase
    val confirmBiometricTokenUseCase: ConfirmBiometricTokenUseCase
    val storeEncryptedTokenUseCase: StoreEncryptedTokenUseCase
    val disableBiometricsTokenUseCase: DisableBiometricsTokenUseCase
    val globalErrorMapper: GlobalErrorMapper

    /**
     * Shared state across the flows: set when prepareBiometricChallenge succeeds and cleared when
     * storeEncryptedToken completes. While it is null, checkMobileAuthorization and
     * encryptTokenIfChallenge do nothing, and onTokenEncrypted does nothing either.
     */
    var challenge: BiometricChallenge?

    fun autoLoginSwitched(state: Boolean, showConfirmationToast: Boolean = true)

    fun resetState()

    fun prepareBiometricChallenge() {
        // launchIn starts collection in coroutineScope and returns at once, so callers get no
        // result and learn the outcome only through eventChannel and uiState.
        prepareBiometricTokenConfirmationUseCase.prepare(Unit)
            .onStart { sendLoading() }
            .onEach { result ->
                if (result is Result.Success) {
                    // The challenge is stored before BiometricSetupContinue is sent, so whatever
                    // reacts to that event already finds it set.
                    challenge = result.data
                    eventChannel.send(BiometricSetupEvent.BiometricSetupContinue)
                }
                if (result is Result.Failure) {
                    onAuthError(result.error)
                }
            }
            .catch { error ->
                logAny(logTag(), error)
                // catch handles exceptions from the use case and from the onEach body, clears
                // loading and sends the mapped error. onCompletion still runs afterwards.
                onError(error)
            }
            .onCompletion {
                // onCompletion runs on success, failure or cancellation, so loading is cleared on
                // every path.
                sendLoading(false)
            }
            .launchIn(coroutineScope)
    }

    fun checkMobileAuthorization() {
        if (challenge == null) return
        // The null check above means only a null challenge string inside a non-null challenge
        // reaches orEmpty, which then passes an empty string.
        authorizationConfirmationUseCase.prepare(challenge?.challenge.orEmpty())
            .onStart {
                sendLoading()
            }
            .onEach { result ->
                if (result is Result.Success) {
                    // When the result is true, handleAuthorized runs and loading stays on. This
                    // flow has no onCompletion, so only the false and failure branches clear it
                    // here.
                    if (result.data) {
                        handleAuthorized()
                    } else {
                        sendLoading(false)
                    }
                }
                if (result is Result.Failure) {
                    val error = result.error
                    sendLoading(false)
                    // A cancelled authorization sends BiometricSetupCancel instead of an error, so
                    // the user's cancel is not shown as a failure.
                    if (error is ResultCode.AuthorizationCancelled) {
                        eventChannel.send(BiometricSetupEvent.BiometricSetupCancel)
                    } else {
                        eventChannel.send(BiometricSetupEvent.ShowGenericError(GlobalErrorType.GENERIC_ERROR))
                    }
                }
            }
            .catch { error ->
                logAny(logTag(), error)
                onError(error)
            }
            .launchIn(coroutineScope)
    }

    fun onTokenEncrypted(token: String) {
        challenge?.let {
            // The confirm call uses the challenge's tokenModel. The token argument is used only in
            // onCompletion, where it is stored.
            confirmBiometricTokenUseCase.prepare(it.tokenModel)
                .onStart { sendLoading() }
                .onEach { result ->
                    if (result is Result.Success) {
                        onDisableSuccess()
                        eventChannel.send(BiometricSetupEvent.BiometricSetupDisable)
                        // Passing false for showConfirmationToast switches auto-login off without
                        // a toast.
                        autoLoginSwitched(false, false)
                    }
                    if (result is Result.Failure) {
                        eventChannel.send(BiometricSetupEvent.ShowGenericError(GlobalErrorType.GENERIC_ERROR))
                    }
                }
                .catch { error ->
                    logAny(logTag(), error)
                    onError(error)
                }
                .onCompletion {
                    // onCompletion runs whether the confirm succeeded, returned a failure or
                    // threw, so the encrypted token is stored in every case. It is launched as its
                    // own Job, with its own loading toggles.
                    storeEncryptedToken(token)
                    sendLoading(false)
                }
                .launchIn(coroutineScope)
        }
    }

    suspend fun handleAuthorized()

    suspend fun encryptTokenIfChallenge() {
        if (challenge == null) return
        encryptToken()
    }

    fun disableBiometrics() {
        disableBiometricsTokenUseCase.prepare(Unit)
            .onStart { sendLoading() }
            .onEach { result ->
                if (result is Result.Success) {
                    onDisableSuccess()
                    // After a successful disable, BiometricSetupRetry is sent so the screen can
                    // start setup again.
                    eventChannel.send(BiometricSetupEvent.BiometricSetupRetry)
                }
                if (result is Result.Failure) {
                    onAuthError(result.error)
                }
            }
            .catch { error ->
                logAny(logTag(), error)
                onError(error)
            }
            .onCompletion {
                sendLoading(false)
            }
            .launchIn(coroutineScope)
    }

    fun onDisableSuccess()

    // Asks for the challenge token to be encrypted, or reports a generic error when there is none.
    private suspend fun encryptToken() {
        // Reads the key from the challenge's tokenModel. A missing challenge, tokenModel or key
        // gives null and takes the generic error branch.
        val token = challenge?.tokenModel?.key
        if (token != null) {
            eventChannel.send(BiometricSetupEvent.EncryptBiometricToken(token))
        } else {
            eventChannel.send(BiometricSetupEvent.ShowGenericError(GlobalErrorType.GENERIC_ERROR))
        }
    }

    /**
     * Clears loading first so the error is not shown behind a spinner. For example, Forbidden maps
     * to UNAUTHORIZED, and any other code maps to GENERIC_ERROR.
     */
    private suspend fun onAuthError(error: ResultCode) {
        sendLoading(false)
        eventChannel.send(BiometricSetupEvent.ShowGenericError(toGlobalErrorType(error)))
    }

    private suspend fun onError(error: Throwable) {
        sendLoading(false)
        eventChannel.send(BiometricSetupEvent.ShowGenericError(globalErrorMapper.map(error)))
    }

    private fun toGlobalErrorType(error: ResultCode): GlobalErrorType {
        return when (error) {
            is ResultCode.Unauthorized,
            is ResultCode.Forbidden -> GlobalErrorType.UNAUTHORIZED

            else -> GlobalErrorType.GENERIC_ERROR
        }
    }

    private fun sendLoading(isLoading: Boolean = true) {
        // Replaces the whole state value with the copy from withLoading, so StateFlow collectors
        // receive the change.
        uiState.value = uiState.value.withLoading(isLoading)
    }

    private fun storeEncryptedToken(token: String): Job = storeEncryptedTokenUseCase
        .prepare(token)
        .onStart { sendLoading() }
        .onCompletion {
            // Clearing the challenge makes later calls to checkMobileAuthorization and
            // encryptTokenIfChallenge return early until prepareBiometricChallenge succeeds again.
            challenge = null
            sendLoading(false)
        }
        .launchIn(coroutineScope)
}
