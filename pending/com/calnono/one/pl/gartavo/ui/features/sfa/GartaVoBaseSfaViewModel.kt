/*
 * Runs the second-factor step of trusting a device. It keeps screen state in a StateFlow of
 * SfaTrustState and sends one-off SfaTrustEvent values through a channel that the screen collects.
 * The screen first calls calculateChallengeAndSendConfirmationCode, which computes a challenge,
 * requests a confirmation code when the config is SMS, and emits the challenge token. After the
 * user types the code, confirmRegistration validates it and then chains push-token registration,
 * persisted-user creation and biometric activation, each step launching the next from its own flow
 * in viewModelScope. The biometric steps pass disableBiometry as their dismiss action, and
 * disableBiometry reports success without a biometric token when it succeeds.
 */
package com.calnono.one.pl.gartavo.ui.features.sfa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apierror.ResultCode
import app.core.result.Result2
import app.registration.SecondFactorResponseModel
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.flow.prepare
import com.calnono.one.pl.gartavo.domain.model.RegisterDeviceModel
import com.calnono.one.pl.gartavo.domain.model.RegisterSoftwareTokenModel
import com.calnono.one.pl.gartavo.domain.usecase.ActivateBiometricsForRegisteredDeviceUseCase
import com.calnono.one.pl.gartavo.domain.usecase.CalculateChallengeUseCase
import com.calnono.one.pl.gartavo.domain.usecase.DisableBiometricsTokenUseCase
import com.calnono.one.pl.gartavo.domain.usecase.RegisterDeviceConfirmationUseCase
import com.calnono.one.pl.gartavo.domain.usecase.SendConfirmationCodeUseCase
import com.calnono.one.pl.gartavo.domain.usecase.SetAutologinActiveUseCase
import com.calnono.one.pl.gartavo.ui.features.voicebot.CodeValidationState
import com.calnono.one.pl.gartavo.ui.features.voicebot.CodeValidator
import com.calnono.one.pl.domain.gartavo.model.GartaVoInfoModel
import com.calnono.one.pl.login.domain.usecase.StoreEncryptedTokenUseCase
import com.calnono.one.pl.pushnotification.usecase.RegisterPushTokenUseCase
import com.calnono.one.storage.persisteduser.CreatePersistedUserUseCase
import util.extensions.logTag
import kotlinx.coroutines.TimeoutCancellationException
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
import app.logging3.Logger2
import logging.logError
import s3.e_2 as TrackedAction

open class GartaVoBaseSfaViewModel(
    private val registerDeviceConfirmationUseCase: RegisterDeviceConfirmationUseCase,
    private val sendConfirmationCodeUseCase: SendConfirmationCodeUseCase,
    private val calculateChallengeUseCase: CalculateChallengeUseCase,
    private val registerPushTokenUseCase: RegisterPushTokenUseCase,
    private val createPersistedUserUseCase: CreatePersistedUserUseCase,
    private val errorMapper: GlobalErrorMapper,
    private val activateBiometricsUseCase: ActivateBiometricsForRegisteredDeviceUseCase,
    private val storeEncryptedTokenUseCase: StoreEncryptedTokenUseCase,
    private val disableBiometricsTokenUseCase: DisableBiometricsTokenUseCase,
    private val setAutologinActiveUseCase: SetAutologinActiveUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val codeValidator: CodeValidator,
    private val sfaLoginConfig: SfaTrustedConfigModel
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts with the injected config, an empty code, no loading and a VALID validation state.
     */
    private val mutableState = MutableStateFlow(SfaTrustState(sfaLoginConfig))
    val state: StateFlow<SfaTrustState> = mutableState

    /**
     * A default Channel is a rendezvous channel, so send suspends until the screen receives the
     * event. receiveAsFlow hands each event to only one collector, so events are not replayed the
     * way state is.
     */
    private val eventChannel = Channel<SfaTrustEvent>()
    val events = eventChannel.receiveAsFlow()

    fun updateToken(tokenCode: String) {
        mutableState.update { it.copy(token = tokenCode) }
    }

    /**
     * Typing a new code clears any earlier validation error, so the error from confirmRegistration
     * shows only until the next edit.
     */
    fun updateSfaValue(sfaValue: String) {
        mutableState.update {
            it.copy(
                sfaValue = sfaValue,
                validationError = CodeValidationState.VALID,
                showAutoFillMessage = false
            )
        }
    }

    /**
     * Same as updateSfaValue, but it sets the flag that tells the screen the code was filled in
     * automatically.
     */
    fun updateSfaValueAutoFill(sfaValue: String) {
        mutableState.update {
            it.copy(
                sfaValue = sfaValue,
                validationError = CodeValidationState.VALID,
                showAutoFillMessage = true
            )
        }
    }

            /**
             * Zapisuje zaszyfrowany token biometryczny
             */
            fun storeEncryptedBiometricToken(encryptedToken: String) = storeEncryptedTokenUseCase
                .prepare(encryptedToken)
                .onEach {
                    // A successful store finishes the flow with no biometric token in the event.
                    eventChannel.send(SfaTrustEvent.RegisterConfirmationSuccess(null))
                }
                .catch {
             // If storing fails, the code logs the error and falls back to disableBiometry. That
             // call sends its own success or failure event, so the screen still receives an
             // outcome.
             Logger2.logError(
                 "[zaufanie] Błąd zapisu zaszyfrowanego tokenu biometrycznego/Encrypted biometric token saving error",
                 it
             )
                    logError(logTag(), "storeEncryptedTokenUseCase exception", it)
                    // Because onCompletion comes after catch, hideLoading runs whether the store
                    // succeeded or fell back.
                    disableBiometry()
                }
                .onCompletion { hideLoading(mutableState) }
                .launchIn(viewModelScope)

    fun calculateChallengeAndSendConfirmationCode(
        registerDeviceModel: RegisterDeviceModel,
        registerSoftwareTokenModel: RegisterSoftwareTokenModel,
        ivrCode: String
    ) {
        // The lambdas capture this action. onStart sets it before the upstream runs, so the catch
        // block normally sees a non-null action to report against.
        var actionCalculateChallange: TrackedAction? = null
        calculateChallengeUseCase.prepare(
            CalculateChallengeUseCase.Input(
                registerDeviceModel,
                registerSoftwareTokenModel,
                ivrCode
            )
        ).onStart {
            showLoading(mutableState)
            actionCalculateChallange = Logger2.createAction("calculateChallenge")
        }.onEach {
            // Only the SMS config asks the server to send a code. sendConfirmationCode launches
            // its own flow and returns at once, so ChallengeTokenCodeSuccess is sent without
            // waiting for the SMS result.
            if (sfaLoginConfig == SfaTrustedConfigModel.SMS) {
                sendConfirmationCode(registerDeviceModel.trustedDeviceId, it)
            }
            eventChannel.send(SfaTrustEvent.ChallengeTokenCodeSuccess(it))
        }.onCompletion {
            hideLoading(mutableState)
        }.catch {
            // This catch also handles exceptions thrown inside onEach, such as a failing send.
            handleCalculateChallengeException(it, actionCalculateChallange)
        }.launchIn(viewModelScope)
    }

    fun closeGartaVo() {
        // send suspends on the rendezvous channel, so it needs a coroutine.
        viewModelScope.launch {
            eventChannel.send(SfaTrustEvent.CloseGartaVo)
        }
    }

    fun navigateToLogin() {
        viewModelScope.launch {
            eventChannel.send(SfaTrustEvent.NavigateToLogin)
        }
    }

    fun confirmRegistration(
        gartaVoInfoModel: GartaVoInfoModel,
        registerSoftwareTokenModel: RegisterSoftwareTokenModel,
        device: String,
    ) {
        // Local validation runs before any network call. An invalid code is stored in state and
        // the method returns, so no loading or request starts.
        val validationState = codeValidator.validate(state.value.sfaValue, state.value.sfaLoginConfig.inputLength)
        if (validationState != CodeValidationState.VALID) {
            mutableState.update { it.copy(validationError = validationState) }
            return
        }

        registerDeviceConfirmationUseCase.prepare(
            RegisterDeviceConfirmationUseCase.RegisterDeviceConfirmationInput(
                gartaVoInfoModel,
                registerSoftwareTokenModel,
                SecondFactorResponseModel(device, mutableState.value.sfaValue)
            )
        ).onStart {
            // On success, loading is not cleared here. It stays on while the push-token, user and
            // biometric steps run.
            showLoading(mutableState)
        }.onEach { result ->
            if (result is Result2.Success) {
                registerPushToken(registerSoftwareTokenModel)
            }
            if (result is Result2.Failure) {
                Logger2.logError(
                    "[zaufanie] Niepowodzenie potwierdzenia rejestracji/Registration confirmation failure",
                    Throwable(result.error.run { "$code - $description" })
                )
                // A confirmation failure ends the chain, so loading is cleared before the error
                // event is sent.
                hideLoading(mutableState)
                handleConfirmationError(result.error)
            }
        }.catch {
            Logger2.logError(
                "[zaufanie] Błąd potwierdzenia rejestracji/Registration confirmation error",
                it
            )
            // handleException logs, clears loading and sends the error mapped by
            // GlobalErrorMapper.
            handleException(it, "registerDeviceConfirmationUseCase exception")
        }.launchIn(viewModelScope)
    }

    fun disableBiometry() {
        // Every result clears loading. Success still completes registration without a biometric
        // token, so the screen can move on even though biometrics were not kept.
        disableBiometricsTokenUseCase.prepare().onEach { result ->
            hideLoading(mutableState)
            if (result is Result2.Success) {
                eventChannel.send(SfaTrustEvent.RegisterConfirmationSuccess(null))
            }
            if (result is Result2.Failure) {
                Logger2.logError(
                    "[zaufanie] Niepowodzenie wyłączenia biometrii/Biometry disabling failure",
                    Throwable(result.error.run { "$code - $description" })
                )
                // A failed disable gets its own event rather than a generic error.
                eventChannel.send(SfaTrustEvent.BiometryDisableFailed)
            }
        }.catch {
         Logger2.logError("[zaufanie] Błąd wyłączenia biometrii/Biometry disabling error", it)
            logError(logTag(), "disableBiometricsTokenUseCase exception", it)
            // Error() uses the default GENERIC_ERROR type, not a mapped one.
            eventChannel.send(SfaTrustEvent.Error())
        }.launchIn(viewModelScope)
    }

    /**
     * Splits server errors into a generic error or an OTP error. A ResultCodeThree with an empty
     * code, for example "", gives Error(). A ResultCodeThree with a non-empty code, or any other
     * ResultCode, gives OtpError carrying the original error.
     */
    private suspend fun handleConfirmationError(error: ResultCode) {
        if (error is ResultCode.ResultCodeThree) {
            if (error.code.length == 0) {
                eventChannel.send(SfaTrustEvent.Error())
            } else {
                eventChannel.send(SfaTrustEvent.OtpError(error))
            }
        } else {
            eventChannel.send(SfaTrustEvent.OtpError(error))
        }
    }

    /**
     * Runs detached from the challenge flow. It returns the launched Job, which the caller
     * ignores.
     */
    private fun sendConfirmationCode(
        trustedDeviceId: Long,
        challenge: String
    ) = sendConfirmationCodeUseCase
        .prepare(SendConfirmationCodeUseCase.Input(trustedDeviceId, challenge))
        .onStart {
            showLoading(mutableState)
        }.onEach {
            hideLoading(mutableState)
            // A success result needs no event here, because the challenge token was already sent
            // by the caller.
            if(it is Result2.Failure) {
                Logger2.logError(
                    "[zaufanie] Niepowodzenie wysłania kodu potwierdzenia/Confirmation code sending failure",
                    Throwable(it.error.run { "$code - $description" })
                )
                handleConfirmationError(it.error)
            }
        }.onCompletion {
            hideLoading(mutableState)
        }.catch {
         Logger2.logError("[zaufanie] Błąd wysłania kodu potwierdzenia/Confirmation code sending error", it)
            logError(logTag(), "sendConfirmationCodeUseCase exception", it)
            // Exceptions go through errorMapper, so the screen gets a typed error instead of a
            // generic one.
            eventChannel.send(SfaTrustEvent.Error(errorMapper.map(it)))
        }.launchIn(viewModelScope)

    /**
     * Push registration is best effort. Success, a Failure result and a thrown exception all
     * continue to createPersistedUser.
     */
    private fun registerPushToken(registerSoftwareTokenModel: RegisterSoftwareTokenModel) {
        registerPushTokenUseCase
            .prepare(Unit)
            .onEach {
                if (it is Result2.Success) {
                    createPersistedUser(registerSoftwareTokenModel)
                }
                if (it is Result2.Failure) {
                    Logger2.logError(
                        "[zaufanie] Niepowodzenie rejestracji tokena push/Push token registration failure",
                        Throwable(it.error::class.java.name)
                    )
                    createPersistedUser(registerSoftwareTokenModel)
                }
            }.catch {
             Logger2.logError("[zaufanie] Błąd rejestracji tokena push/Push token registration error", it)
                logError(logTag(), "registerPushTokenUseCase exception", it)
                createPersistedUser(registerSoftwareTokenModel)
            }.launchIn(viewModelScope)
    }

    private fun createPersistedUser(registerSoftwareTokenModel: RegisterSoftwareTokenModel) {
        // Each emission moves on to biometric activation. An exception stops the chain with a
        // mapped error and clears loading.
        createPersistedUserUseCase.prepare(Unit)
            .onEach {
                activateBiometrics(registerSoftwareTokenModel)
            }.catch {
         Logger2.logError("[zaufanie] Błąd tworzenia użytkownika/Create user error", it)
                handleException(it, "createPersistedUserUseCase exception")
            }.launchIn(viewModelScope)
    }

    private fun showLoading(state: MutableStateFlow<SfaTrustState>) {
        state.update {
            it.copy(showLoading = true)
        }
    }

    /**
     * A timeout is reported under its own label, separate from other failures. Both paths log the
     * error and send a mapped Error event. Loading was already cleared by the caller's
     * onCompletion.
     */
    private suspend fun handleCalculateChallengeException(exception: Throwable, action: TrackedAction?) {
        if (exception is TimeoutCancellationException) {
            action?.reportError("TimeoutCancellationException", exception)
        } else {
            action?.reportError("calculateChallengeUseCase exception", exception)
        }
        logError(logTag(), "calculateChallengeUseCase exception", exception)
        eventChannel.send(SfaTrustEvent.Error(errorMapper.map(exception)))
    }

    private suspend fun handleException(exception: Throwable, message: String) {
        logError(logTag(), message, exception)
        hideLoading(mutableState)
        eventChannel.send(SfaTrustEvent.Error(errorMapper.map(exception)))
    }

    /**
     * Every caller passes mutableState, so this always clears the screen's loading flag.
     */
    private fun hideLoading(state: MutableStateFlow<SfaTrustState>) {
        state.update {
            it.copy(showLoading = false)
        }
    }

    private fun activateBiometrics(registerSoftwareTokenModel: RegisterSoftwareTokenModel) {
        // Only the first token whose type is exactly "BIOMETRICS" is used. The let block returns
        // the Job from launchIn, which is never null, so the elvis branch runs only when no such
        // token exists.
        registerSoftwareTokenModel.tokens.firstOrNull { it.type == "BIOMETRICS" }
            ?.let { token ->
                activateBiometricsUseCase.safePrepare(token.id, dismissAction = {
                    disableBiometry()
                })
                    .onEach {
                        // Each activation result starts a flow that sets autologin to false. Both
                        // steps use disableBiometry as their dismiss action.
                        setAutologinActiveUseCase.safePrepare(false, dismissAction = {
                            disableBiometry()
                        })
                            .onCompletion {
                                // A null cause means the autologin flow completed normally. Only
                                // then is the biometric token value sent. Any other outcome sends
                                // nothing here.
                                if (it == null) {
                                    eventChannel.send(SfaTrustEvent.RegisterConfirmationSuccess(token.tokenValue))
                                }
                            }
                            .launchIn(viewModelScope)
                    }.launchIn(viewModelScope)
            } ?: viewModelScope.launch {
            // Without a biometric token, registration is treated as finished: loading is cleared
            // and success is sent with a null token.
            hideLoading(mutableState)
            eventChannel.send(SfaTrustEvent.RegisterConfirmationSuccess(null))
        }
    }

    /**
     * Holds what the screen renders: the typed code, the loading flag, the validation result and
     * whether the code was auto-filled. sfaLoginConfig also supplies the input length that
     * confirmRegistration validates against.
     */
    data class SfaTrustState(
        val sfaLoginConfig: SfaTrustedConfigModel,
        val showLoading: Boolean = false,
        val sfaValue: String = "",
        val token: String = "",
        val validationError: CodeValidationState = CodeValidationState.VALID,
        val showAutoFillMessage: Boolean = false,
    )

    sealed class SfaTrustEvent {
        data class Error(
            val type: GlobalErrorType = GlobalErrorType.GENERIC_ERROR
        ) : SfaTrustEvent()

        data object NavigateToLogin : SfaTrustEvent()

        data class OtpError(
            val error: ResultCode,
        ) : SfaTrustEvent()

        object BiometryDisableFailed : SfaTrustEvent()
        data object CloseGartaVo : SfaTrustEvent()
        data class ChallengeTokenCodeSuccess(val tokenCode: String) : SfaTrustEvent()
        /**
         * biometricsToken is non-null only when biometric activation and the autologin update both
         * completed. Every other success path sends null.
         */
        data class RegisterConfirmationSuccess(val biometricsToken: String?) : SfaTrustEvent()
    }
}
