/*
 * Drives the magic-entry step of a login: on creation it loads the stored user name and the local
 * login model into state flows, and each non-empty magic runs the key-generation use case, then
 * encryption, then a choice of second factor. Results reach the UI as one-shot events on a
 * channel, while screen data lives in the two state flows. The choice of second factor reads the
 * login state, so it emits nothing until the local login model has loaded.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.magic

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.kotlin.ApiMarker
import app.core.result.Result2 as Result
import app.error.model.AppError
import app.logging4.Logger2 as Logger
import app.login.model.LoginModel
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.domain.velrero.usecase.EncryptMagicUseCase
import com.calnono.one.pl.login.domain.model.AuthorizationTypeEnum
import com.calnono.one.pl.login.domain.usecase.GenerateTKeyUseCase
import com.calnono.one.pl.login.domain.usecase.LocalLoginUseCase
import com.calnono.one.pl.login.domain.usecase.LocalUserNameUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import util.extensions.logTag

@ApiMarker
open class BaseMagicViewModel(
    private val localLoginUserName: LocalUserNameUseCase,
    private val localLoginUseCase: LocalLoginUseCase,
    private val encryptMagicUseCase: EncryptMagicUseCase,
    private val generateTKeyUseCase: GenerateTKeyUseCase,
    private val errorMapper: GlobalErrorMapper
) : ViewModel() {

    /**
     * One-shot outcomes for the UI: the second-factor step to show, a mapped error, or the
     * encrypted magic.
     */
    sealed class ViewEvent {
        object SmsCodeRequired : ViewEvent()
        object TokenTimeRequired : ViewEvent()
        object NoAuthorizationRequired : ViewEvent()
        data class Error(
            val type: GlobalErrorType = GlobalErrorType.GENERIC_ERROR
        ) : ViewEvent()

        data class OnEncryptedMagicReady(val encryptedMagic: String) : ViewEvent()
    }

    data class State(
        val secureImageBase64: String? = null,
        val userName: String = ""
    )

    sealed class LoginState {
        object LoginStateLoading : LoginState()
        data class Data(val loginModel: LoginModel) : LoginState()
    }

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState

    /**
     * Starts as LoginStateLoading and becomes Data only when getLocalLogin emits;
     * checkAuthorizationType relies on this.
     */
    val mutableLoginState = MutableStateFlow<LoginState>(LoginState.LoginStateLoading)
    val loginState: StateFlow<LoginState> = mutableLoginState

    /**
     * A default Channel has no buffer, so each send suspends until the UI collects, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<ViewEvent>()
    val events = eventChannel.receiveAsFlow()

    private val loading = mutableStateOf(true)

    /**
     * Both loads run at once in viewModelScope; launching them in this order does not set which
     * one finishes first.
     */
    init {
        getUserDocument()
        getLocalLogin()
    }

    private fun encryptMagic(magic: String) = encryptMagicUseCase
        .prepare(magic)
        .onEach { result ->
            when (result) {
                is Result.Success -> {
                    // The encrypted magic is sent before the step is chosen, so collectors receive
                    // it before the step event.
                    eventChannel.send(ViewEvent.OnEncryptedMagicReady(result.data))
                    checkAuthorizationType()
                }
                is Result.Failure -> {
                    // Failure results come through as values here; catch below handles only thrown
                    // exceptions.
                    eventChannel.send(
                        ViewEvent.Error(
                            result.error.toGlobalErrorType()
                        )
                    )
                }
            }
        }.catch { error ->
            Logger.logError(logTag(), ERROR_ENCRYPTING_MAGIC, error)
            // Log messages from the companion object stay in the log; the UI gets only the mapped
            // error type.
            eventChannel.send(ViewEvent.Error(errorMapper.map(error)))
        }.launchIn(viewModelScope)

    /**
     * Only global errors keep their type; every other AppError becomes GENERIC_ERROR.
     */
    private fun AppError.toGlobalErrorType(): GlobalErrorType =
        if (this is AppError.GlobalError) errorType else GlobalErrorType.GENERIC_ERROR

    // Picks the next step from all authorization types offered to the user.
    private suspend fun handleAuthorizationList(loginModel: LoginModel) {
        var hasSms = false
        var hasToken = false
        // A null challenge list emits nothing; an empty list emits NoAuthorizationRequired.
        if (loginModel.secondFactorData.challenges != null) {
            loginModel.secondFactorData.challenges?.forEach {
                if (it.authorizationType == AuthorizationTypeEnum.SMS_CODE) {
                    hasSms = true
                } else if (it.authorizationType == AuthorizationTypeEnum.TOKEN_TIME) {
                    hasToken = true
                }
            }
            when {
                hasSms -> eventChannel.send(ViewEvent.SmsCodeRequired)
                hasToken && !hasSms -> eventChannel.send(ViewEvent.TokenTimeRequired)
                else -> if (!hasToken && !hasSms) eventChannel.send(ViewEvent.NoAuthorizationRequired)
            }
        }
    }

    /**
     * Each emission of the key use case starts a separate encryption collection with the same
     * magic, and the emitted value itself is ignored; earlier collections from previous calls are
     * not cancelled.
     */
    fun getGartaVoInfo(magic: String) =
        generateTKeyUseCase.prepare(magic).onEach {
            encryptMagic(magic)
        }.catch { error ->
            Logger.logError(logTag(), ERROR_GETTING_DEVICE_TRUST_INFO, error)
            eventChannel.send(ViewEvent.Error(errorMapper.map(error)))
        }.launchIn(viewModelScope)

    /**
     * Public and also called from init, so calling it again starts another collection that
     * overwrites the login state and the image.
     */
    fun getLocalLogin() = localLoginUseCase.prepare(Unit).onEach { loginModel ->
        mutableLoginState.value = LoginState.Data(loginModel)
        mutableState.update { it.copy(secureImageBase64 = loginModel.loginImageData) }
    }.catch { error ->
        Logger.logError(logTag(), ERROR_GETTING_LOCAL_LOGIN_DATA, error)
        eventChannel.send(ViewEvent.Error(errorMapper.map(error)))
    }.launchIn(viewModelScope)

    fun getUserDocument() = localLoginUserName.prepare(Unit).onEach { userName ->
        mutableState.update { it.copy(userName = userName) }
    }.catch { error ->
        Logger.logError(logTag(), ERROR_GETTING_USER_DOCUMENT, error)
        eventChannel.send(ViewEvent.Error(errorMapper.map(error)))
    }.launchIn(viewModelScope)

    /**
     * Emits nothing while the login state is still loading or when there is no default challenge,
     * and other challenge types are only logged as warnings.
     */
    suspend fun checkAuthorizationType() {
        val currentLoginState = mutableLoginState.value
        if (currentLoginState is LoginState.Data) {
            val loginModel = currentLoginState.loginModel
            val authorization = loginModel.secondFactorData.defaultChallenge
            if (authorization != null) {
                when (authorization.authorizationType) {
                    AuthorizationTypeEnum.SMS_CODE -> eventChannel.send(ViewEvent.SmsCodeRequired)
                    AuthorizationTypeEnum.TOKEN_TIME -> eventChannel.send(ViewEvent.TokenTimeRequired)
                    // A software-token default does not pick a step directly, because the full
                    // challenge list decides it.
                    AuthorizationTypeEnum.SOFTWARE_TOKEN -> {
                        handleAuthorizationList(loginModel)
                    }
                    else -> Logger.logWarning(logTag(), UNSUPPORTED_AUTHORIZATION_TYPE + authorization.authorizationType)
                }
            }
        }
    }

    /**
     * An empty magic is ignored, and each non-empty change starts a new pipeline.
     */
    fun onMagicChanged(magic: String) {
        if (magic.isNotEmpty()) {
            getGartaVoInfo(magic)
        }
    }

    companion object {
        private const val ERROR_ENCRYPTING_MAGIC = "Error encrypting magic"
        private const val ERROR_GETTING_DEVICE_TRUST_INFO = "Error getting device trust info"
        private const val ERROR_GETTING_LOCAL_LOGIN_DATA = "Error getting local login data"
        private const val ERROR_GETTING_USER_DOCUMENT = "Error getting user document"
        private const val UNSUPPORTED_AUTHORIZATION_TYPE = "Unsupported authorization type: "
    }
}
