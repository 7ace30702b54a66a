/*
 * A view model for a login screen where the user enters a magic value. On creation it loads a
 * local user name and a local login model in parallel, each with its own loading flag in one
 * shared state. A valid input goes through the T-key use case, then encryption, then a navigation
 * event chosen from the login model's second-factor data. One-off outcomes travel through a
 * channel. Failures are logged, mapped to a GlobalErrorType and sent as Error events.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.magic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import app.error.model.AppError
import app.logging4.Logger2
import app.login.model.LoginModel
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.domain.velrero.usecase.EncryptMagicUseCase
import com.calnono.one.pl.login.domain.model.AuthorizationTypeEnum
import com.calnono.one.pl.login.domain.usecase.GenerateTKeyUseCase
import com.calnono.one.pl.login.domain.usecase.LocalLoginUseCase
import com.calnono.one.pl.login.domain.usecase.LocalUserNameUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import util.extensions.logTag

open class BaseMagicViewModelV2(
    private val localUserNameUseCase: LocalUserNameUseCase,
    private val localLoginUseCase: LocalLoginUseCase,
    private val encryptMagicUseCase: EncryptMagicUseCase,
    private val generateTKeyUseCase: GenerateTKeyUseCase,
    private val errorMapper: GlobalErrorMapper,
    private val magicValidator: MagicValidator
) : ViewModel() {

    /**
     * firstProcessLoading is shared by the local-login load and the T-key/encryption chain, while
     * secondProcessLoading belongs only to the user-name load.
     */
    internal data class LoginState(
        val loginModel: LoginModel?,
        val secureImageBase64: String? = null,
        val userName: String = "",
        val magicValue: String = "",
        val error: MagicValidationState = MagicValidationState.VALID,
        val firstProcessLoading: Boolean,
        val secondProcessLoading: Boolean
    ) {
        /**
         * Stays true until both flags are cleared, so either pending process keeps the screen
         * loading.
         */
        val isLoading: Boolean
            get() = secondProcessLoading || firstProcessLoading

        companion object {
            /**
             * Both flags start true, so loading shows even before the init flows reach their
             * onStart.
             */
            val initialState = LoginState(loginModel = null, firstProcessLoading = true, secondProcessLoading = true)
        }
    }

    private val mutableState = MutableStateFlow(LoginState.initialState)
    internal val state: StateFlow<LoginState> = mutableState

    /**
     * A default Channel is rendezvous, so each send suspends until the collector takes the event.
     */
    private val eventChannel = Channel<ViewEvent>()

    /**
     * receiveAsFlow hands each event to only one collector, and nothing is replayed to a later
     * one.
     */
    internal val events = eventChannel.receiveAsFlow()

    sealed class ViewEvent {
        data object NavigateToOtpSms : ViewEvent()
        data object NavigateToHardwareToken : ViewEvent()
        data object NavigateToConfigError : ViewEvent()
        data class OnEncryptedMagicReady(val encryptedMagic: String) : ViewEvent()
        data class Error(val type: GlobalErrorType = GlobalErrorType.GENERIC_ERROR) :
            ViewEvent()
    }

    /**
     * Both loads are launched here and run at the same time, so either may finish first.
     */
    init {
        getUserDocument()
        getLocalLogin()
    }

    /**
     * Each call starts a new collection in viewModelScope. Success and failure both clear
     * firstProcessLoading before any event is sent.
     */
    private fun encryptMagic(magic: String) = encryptMagicUseCase.prepare(magic)
        .onEach {
            when (it) {
                is Result2.Success -> {
                    mutableState.update { current -> current.copy(firstProcessLoading = false) }
                    eventChannel.send(ViewEvent.OnEncryptedMagicReady(it.data))
                    // Runs after the encrypted value is sent, so the screen receives the value
                    // before any navigation event.
                    navigateToAuthorization()
                }

                is Result2.Failure -> {
                    mutableState.update { current -> current.copy(firstProcessLoading = false) }
                    eventChannel.send(ViewEvent.Error(it.error.toGlobalErrorType()))
                }
            }
        }
        .catch { exception ->
            mutableState.update { it.copy(firstProcessLoading = false) }
            Logger2.logError(logTag(), "Error encrypting magic", exception)
            eventChannel.send(ViewEvent.Error(errorMapper.map(exception)))
        }
        .launchIn(viewModelScope)

    /**
     * Only GlobalError carries its own type; every other AppError becomes GENERIC_ERROR.
     */
    private fun AppError.toGlobalErrorType() = when (this) {
        is AppError.GlobalError -> this.errorType
        else -> GlobalErrorType.GENERIC_ERROR
    }

    /**
     * The T-key result itself is ignored. Each emission only starts encryptMagic with the same
     * input, so two emissions would encrypt twice.
     */
    private fun getGartaVoInfo(magic: String) = generateTKeyUseCase.prepare(magic)
        .onStart { mutableState.update { it.copy(firstProcessLoading = true) } }
        .onEach { encryptMagic(magic) }
        .catch { exception ->
            mutableState.update { it.copy(firstProcessLoading = false) }
            Logger2.logError(logTag(), "Error getting device trust info", exception)
            eventChannel.send(ViewEvent.Error(errorMapper.map(exception)))
        }
        .launchIn(viewModelScope)

    /**
     * Stores the model and its image data. navigateToAuthorization depends on this having finished
     * first.
     */
    private fun getLocalLogin() = localLoginUseCase.prepare(Unit)
        .onStart { mutableState.update { it.copy(firstProcessLoading = true) } }
        .onEach { data ->
            mutableState.update {
                it.copy(
                    loginModel = data,
                    secureImageBase64 = data.loginImageData,
                    firstProcessLoading = false
                )
            }
        }
        .catch { exception ->
            Logger2.logError(logTag(), "Error getting local login data", exception)
            mutableState.update { it.copy(firstProcessLoading = false) }
            eventChannel.send(ViewEvent.Error(errorMapper.map(exception)))
        }
        .launchIn(viewModelScope)

    /**
     * The emitted document string is stored as userName.
     */
    private fun getUserDocument() = localUserNameUseCase.prepare(Unit)
        .onStart { mutableState.update { it.copy(secondProcessLoading = true) } }
        .onEach { document ->
            mutableState.update {
                it.copy(
                    userName = document,
                    secondProcessLoading = false
                )
            }
        }
        .catch { exception ->
            mutableState.update { it.copy(secondProcessLoading = false) }
            Logger2.logError(logTag(), "Error getting user document", exception)
            eventChannel.send(ViewEvent.Error(errorMapper.map(exception)))
        }.launchIn(viewModelScope)

    // SMS takes precedence over a hardware token; with neither available the configuration is invalid.
    private suspend fun emitAuthorizationEvent(loginModel: LoginModel) {
        // A null challenges list sends nothing. For example, [TOKEN_TIME, SMS_CODE] sends
        // NavigateToOtpSms, and an empty list sends NavigateToConfigError.
        loginModel.secondFactorData.challenges?.let { challenges ->
            var hasSms = false
            var hasHardwareToken = false

            for (challenge in challenges) {
                when (challenge.authorizationType) {
                    AuthorizationTypeEnum.SMS_CODE -> hasSms = true
                    AuthorizationTypeEnum.TOKEN_TIME -> hasHardwareToken = true
                    else -> {}
                }
            }

            if (hasSms) {
                eventChannel.send(ViewEvent.NavigateToOtpSms)
            } else if (hasHardwareToken) {
                eventChannel.send(ViewEvent.NavigateToHardwareToken)
            } else {
                eventChannel.send(ViewEvent.NavigateToConfigError)
            }
        }
    }

    internal suspend fun navigateToAuthorization() {
        // If the local login has not loaded, no navigation happens.
        val loginModel = mutableState.value.loginModel ?: return
        // A null defaultChallenge also sends nothing.
        loginModel.secondFactorData?.defaultChallenge?.let {
            when (it.authorizationType) {
                AuthorizationTypeEnum.SMS_CODE -> eventChannel.send(ViewEvent.NavigateToOtpSms)
                AuthorizationTypeEnum.TOKEN_TIME -> eventChannel.send(ViewEvent.NavigateToHardwareToken)
                // A software-token default does not navigate directly; it falls back to scanning
                // all challenges for SMS or hardware token.
                AuthorizationTypeEnum.SOFTWARE_TOKEN -> emitAuthorizationEvent(loginModel = loginModel)
                else -> Logger2.logWithCallStack(
                    logTag(),
                    "Unsupported authorization type: ${it.authorizationType}"
                )
            }
        }
    }

    /**
     * Trims the input, for example "  ab1 " becomes "ab1". Resetting error clears an earlier
     * validation message as soon as the user edits.
     */
    internal fun updateMagic(magic: String) {
        mutableState.update {
            it.copy(
                magicValue = magic.trim(),
                error = MagicValidationState.VALID
            )
        }
    }

    /**
     * Validates the stored, already trimmed value, not fresh input. Only a VALID result starts the
     * T-key and encryption chain.
     */
    internal fun validateMagic() {
        val magic = mutableState.value.magicValue
        val validationState = magicValidator.validate(magic)

        if (validationState == MagicValidationState.VALID) {
            getGartaVoInfo(magic)
        } else {
            // An invalid result is kept in state for display and does not touch the loading flags.
            mutableState.update { it.copy(error = validationState) }
        }
    }
}
