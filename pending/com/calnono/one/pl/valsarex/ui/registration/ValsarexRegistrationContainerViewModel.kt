/*
 * Drives the Valsarex registration flow: it loads registration data for the device's app id and
 * checks the session login state. It then registers a new user or restores an existing one, and
 * publishes the resulting auth parameters. Public entry points start use-case flows in
 * viewModelScope. Their results become one-shot RegistrationEvent values on a rendezvous channel,
 * plus a ViewState that is Loading while a flow runs and Error once it completes. Register data,
 * session GUID, VAS login, derived crypto data, auth type and auth parameters sit in delegated
 * properties, so later steps read what earlier steps stored. The auth type from updateAuthType and
 * the GUID from onAccountInfo feed the register and restore requests.
 */
package com.calnono.one.pl.valsarex.ui.registration

import app.account.AccountResult
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.pl.login.domain.usecase.LocalGartaVoInfoUseCase
import com.calnono.one.pl.valsarex.ui.crypto.CryptoData
import com.calnono.pl.valsarex.domain.data.ValsarexRegisterData
import com.calnono.pl.valsarex.domain.data.ValsarexRegistrationState
import com.calnono.pl.valsarex.domain.data.RegisterNewUserData
import com.calnono.pl.valsarex.domain.data.RegisterNewUserResultData
import com.calnono.pl.valsarex.domain.data.RestoreUserData
import com.calnono.pl.valsarex.domain.data.RestoreUserResultData
import com.calnono.pl.valsarex.domain.usecase.GetIsMyCompanyPlusCustomerContext
import com.calnono.pl.valsarex.domain.usecase.GetUserSessionUseCase
import com.calnono.pl.valsarex.domain.usecase.ValsarexRegisterNewUserUseCase
import com.calnono.pl.valsarex.domain.usecase.ValsarexRegistrationUseCase
import com.calnono.pl.valsarex.domain.usecase.ValsarexRestoreUserUseCase
import app.crypto.KeyDeriver
import encoding.decodeBase64
import eu.pelravex.vas.mcommerceapi.access.AuthParameters
import eu.pelravex.vas.mcommerceapi.access.AuthType
import util.extensions.logTag
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.logError
import logging.logException
import app.agreement.Outcome
import auth.requests.DeviceInfoRequest
import app.core.result.Result2 as Result
import app.secure.storage.SecureUserStorage
import app.viewmodel.BundleStateViewModel

/**
 * Container ViewModel for Valsarex registration flow management.
 */

class ValsarexRegistrationContainerViewModel(
    private val registrationUseCase: ValsarexRegistrationUseCase,
    private val gartaVoInfoUseCase: LocalGartaVoInfoUseCase,
    private val userSessionUseCase: GetUserSessionUseCase,
    private val registerNewUserUseCase: ValsarexRegisterNewUserUseCase,
    private val restoreUserUseCase: ValsarexRestoreUserUseCase,
    private val internalStorage: SecureUserStorage,
    private val errorMapper: GlobalErrorMapper,
    private val companyPlusCustomerContext: GetIsMyCompanyPlusCustomerContext,
    private val handle: SavedStateHandle
) : BundleStateViewModel(handle) {
    // Delegated properties stored under the given keys.
    private var valsarexRegisterData: ValsarexRegisterData? by StoredRegisterDataDelegate(KEY_REGISTER_DATA)

    /**
     * Set from the account operation's guid in onAccountInfo, and sent as signedSessionGuid in
     * both register and restore requests, falling back to an empty string when unset.
     */
    private var sessionGuid: String? by StoredStringDelegate(KEY_SESSION_GUID)

    /**
     * Written by registerNewUser just before its request; its salt, password and encrypted
     * password feed that request and the auth parameters built on success.
     */
    private var newUserData: CryptoData? by StoredCryptoDataDelegate(KEY_NEW_USER_DATA)

    /**
     * Normalised numeric client id from onAccountInfo, used only as the fallback name when the
     * register data has no name.
     */
    private var vasLogin: String? by StoredTextDelegate(KEY_VAS_LOGIN)

    /**
     * Filled on register or restore success and read by emmitRegistrationSuccessEvent, which
     * reports a generic failure while it is still null.
     */
    private var authParameters: AuthParameters? by StoredValueDelegate(KEY_AUTH_PARAMETERS)

    /**
     * Its enum name becomes the type string of every AuthParameters built here; an unset type
     * gives an empty string.
     */
    private var authType: AuthType? by StoredAuthTypeDelegate(KEY_AUTH_TYPE)

    /**
     * Starts as Error, and every flow in this class returns it to Error on completion, so Error is
     * also the state shown when nothing is loading.
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Error)

    /**
     * A rendezvous channel makes each send suspend until a collector takes the event, so events
     * raised before the UI collects wait in their launched coroutines rather than being dropped.
     */
    private val _events = Channel<RegistrationEvent>(Channel.RENDEZVOUS)

    /**
     * receiveAsFlow hands each event to exactly one collector, so events are consumed once and are
     * not replayed to later collectors.
     */
    val events: Flow<RegistrationEvent> = _events.receiveAsFlow()

    /**
     * Prefers the name from the loaded register data and falls back to the VAS login, so the
     * result is null only when both are missing.
     */
    private fun resolveName(): String? {
        return valsarexRegisterData?.name ?: vasLogin
    }

    /**
     * Prefers the encrypted password from the register data over the one derived in newUserData.
     */
    private fun resolvePassword(): String? {
        return valsarexRegisterData
            ?.encryptedPassword ?: newUserData?.encryptedPassword
    }

    /**
     * Sends RegistrationSuccess with the stored auth parameters, or a generic Failure when none
     * have been stored yet.
     */
    fun emmitRegistrationSuccessEvent() {
        viewModelScope.launch {
            authParameters?.let { authData ->
                _events.send(RegistrationEvent.RegistrationSuccess(authData))
            } ?: run {
                _events.send(
                    RegistrationEvent.Failure(Outcome.Generic())
                )
            }
        }
    }

    fun emmitRegistrationFailedEvent() {
        viewModelScope.launch {
            _events.send(RegistrationEvent.RegistrationFailed)
        }
    }

    /**
     * Called when account information has been received.
     * - If authenticated → the flow fails.
     * - If not → stores the VAS login and session GUID and checks the login state.
     */
    fun onAccountInfo(accountInfo: AccountResult?) {
        // A null account result triggers nothing; an authenticated one ends the flow with a
        // failure event.
        accountInfo?.let {
            if (it.isAuthenticated()) {
                onFailure()
            } else {
                val vasLoginValue = it.getOperation().clientID
                // The client id passes through toLong so leading zeros are dropped, e.g. "00123"
                // is stored as "123"; a non-numeric id makes toLong throw NumberFormatException.
                vasLoginValue?.let { vasLogin ->
                    this.vasLogin = vasLogin.toLong().toString()
                }
                val guid = it.getOperation().guid
                guid?.let { guid ->
                    sessionGuid = guid
                }
                // Runs even when clientID or guid were null, so the stored values from an earlier
                // call remain in use.
                getLoginState()
            }
        }
    }

    private fun getLoginState() {
        checkLoginState(::handleLoginState)
    }

    private fun handleLoginState(loginState: LoginState?) {
        viewModelScope.launch {
            onLoginStateChanged(loginState)
        }
    }

    private suspend fun onLoginStateChanged(loginState: LoginState?) {
        // Every state except LOGGED needs a login; LOGGED goes straight to onLoginSuccess.
        val loginRequired = when (loginState) {
            LoginState.NOT_LOGGED,
            LoginState.NOT_PERSISTED_LOGIN,
            LoginState.PERSISTED_LOGIN,
            LoginState.PENDING_LOGOUT -> true
            LoginState.LOGGED -> false
            // A null state returns without sending any event.
            null -> return
        }

        if (loginRequired) {
            _events.send(RegistrationEvent.LoginRequired)
        } else {
            onLoginSuccess()
        }
    }

    /**
     * Registration flow initialization.
     * Loads the registration info for the app id of the local device trust info.
     */
    fun onStart() {
        // Each emission of the local device info starts a registration-info request via getInfo;
        // the view is set to Loading when collection starts.
        gartaVoInfoUseCase.prepare(Unit)
            .onStart {
                _viewState.value = ViewState.Loading
            }.onEach {
                getInfo(it?.appId)
            }.launchIn(viewModelScope)
    }

    private fun getInfo(
        appId: String?
    ) {
        // Without an app id no request is made and no event is sent.
        if (appId != null) {
            registrationUseCase.prepare(
                DeviceInfoRequest(
                    nik = appId
                )
            ).onEach {
                // The loaded data is stored before the event is sent, so later steps such as
                // onLoginSuccess and registerUser read its state.
                valsarexRegisterData = it
                _events.send(RegistrationEvent.RegisterDataLoaded(it))
            }.onCompletion {
                _viewState.value = ViewState.Error
            }.catch {
                logException(logTag(), it)
                handleError(it)
            }.launchIn(viewModelScope)
        }
    }

    fun getViewState(): StateFlow<ViewState> = _viewState

    /**
     * Unlike getLoginState, this path treats any non-LOGGED state, including null, as a failure
     * instead of asking for login.
     */
    fun checkLoginStateAndDispatch() {
        checkLoginState(::dispatchLoginState)
    }

    private fun dispatchLoginState(loginState: LoginState?) {
        when (loginState) {
            null -> onFailure()
            LoginState.NOT_LOGGED,
            LoginState.NOT_PERSISTED_LOGIN,
            LoginState.PERSISTED_LOGIN,
            LoginState.PENDING_LOGOUT -> onFailure()
            LoginState.LOGGED -> onLoginSuccess()
        }
    }

    fun onFailure() {
        viewModelScope.launch {
            _events.send(RegistrationEvent.Failure(Outcome.Generic()))
        }
    }

    /**
     * Reads the user's login state from the session use case and passes it to [onChecked].
     */
    private fun checkLoginState(onChecked: (LoginState?) -> Unit) {
        // Each emitted login state is passed to onChecked, so one session check can trigger
        // several callbacks if the use case emits more than once.
        userSessionUseCase.prepare(Unit)
            .onStart {
                _viewState.value = ViewState.Loading
            }.onEach {
                onChecked(it)
            }.onCompletion {
                _viewState.value = ViewState.Error
            }.launchIn(viewModelScope)
    }

    /**
     * Handles a successful login.
     * In the My Company Plus customer context the login succeeds directly.
     * Otherwise, an AUTHORISED registration proceeds with user registration and any other state requires a restore.
     */
    private fun onLoginSuccess() {
        // isAccepted true ends with LoginSuccess. Otherwise an AUTHORISED register data goes on to
        // registerUser, and any other or missing state asks for a restore.
        companyPlusCustomerContext.prepare(Unit).onEach { isAccepted ->
            if (isAccepted) {
                _events.send(RegistrationEvent.LoginSuccess)
            } else {
                if (valsarexRegisterData?.state == ValsarexRegistrationState.AUTHORISED) {
                    registerUser()
                } else {
                    _events.send(RegistrationEvent.RestoreRequired)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Registers a new user with freshly built crypto data and prepares the auth parameters.
     */
    private fun registerNewUser() {
        // Crypto data is derived from the register data's userNik and the resolved name before the
        // request, and is stored so the success branch can reuse its salt and password.
        newUserData = KeyDeriver.buildCryptoData(
            userNik = valsarexRegisterData?.userNik,
            mrivaUserName = resolveName()
        )
        // Missing name, password, salt or GUID are sent as empty strings rather than stopping the
        // request.
        registerNewUserUseCase.prepare(
            data = RegisterNewUserData(
                productId = "658",
                vasUserLogin = resolveName().orEmpty(),
                password = resolvePassword().orEmpty(),
                passwordSalt = newUserData?.salt.orEmpty(),
                signedSessionGuid = sessionGuid.orEmpty()
            )
        ).onStart {
            _viewState.value = ViewState.Loading
        }.onEach { result ->
            when (result) {
                is Result.Success<RegisterNewUserResultData, Outcome> -> {
                    // The salt is kept as the user key and the PEM-stripped signed GUID is saved
                    // before the auth parameters are built.
                    internalStorage.saveUserKey(newUserData?.salt.orEmpty())
                    val cleanSignedGuid = cleanSignedGuid(result.data.signedSessionGuid)
                    internalStorage.saveGuid(cleanSignedGuid)
                    // Base64 decoding of the cleaned GUID can throw; that rethrown exception
                    // reaches the catch below and becomes a Failure event.
                    val decodedGuid = decodeSignedSessionGuid(cleanSignedGuid)
                    updateAuthParameters(
                        AuthParameters(
                            authType?.name.orEmpty(),
                            mapOf(
                                "Password" to newUserData?.password.orEmpty(),
                                "SignedSessionGuid" to decodedGuid
                            )
                        )
                    )
                    // authParameters was set on the line above, so AuthParametersReady is the
                    // event sent here.
                    authParameters?.let { authData ->
                        _events.send(RegistrationEvent.AuthParametersReady(authData))
                    } ?: run {
                        _events.send(
                            RegistrationEvent.Failure(
                                Outcome.Generic()
                            )
                        )
                    }
                }
                is Result.Failure<Outcome> -> _events.send(RegistrationEvent.Failure(result.error))
            }
        }.onCompletion {
            _viewState.value = ViewState.Error
        }.catch {
            logException(logTag(), it)
            handleError(it)
        }.launchIn(viewModelScope)
    }

    /**
     * Initiates the registration process for a new user or restores an existing one,
     * depending on the current ValsaRex registration state.
     */
    private fun registerUser() {
        // NEW_USER registers and AUTHORISED restores. BLOCKED and CLOSED show pending or cancelled
        // screens. Any other state, including missing register data, reports RegistrationFailed.
        when (valsarexRegisterData?.state) {
            ValsarexRegistrationState.NEW_USER -> registerNewUser()
            ValsarexRegistrationState.AUTHORISED -> restoreUser()
            ValsarexRegistrationState.BLOCKED -> viewModelScope.launch {
                _events.send(RegistrationEvent.ShowPending)
            }
            ValsarexRegistrationState.CLOSED -> viewModelScope.launch {
                _events.send(RegistrationEvent.ShowCancelled)
            }
            else -> viewModelScope.launch {
                _events.send(RegistrationEvent.RegistrationFailed)
            }
        }
    }

    /**
     * Strips the CMS armour lines and all newlines, e.g. "-----BEGIN CMS-----\nAB\nCD\n-----END
     * CMS-----\n" loses the header, then "\n-----END CMS-----\n", leaving "AB\nCD" and finally
     * "ABCD".
     */
    private fun cleanSignedGuid(guid: String): String {
        return guid
            .replace("-----BEGIN CMS-----\n", "")
            .replace("\n-----END CMS-----\n", "")
            .replace("\n", "")
    }

    /**
     * NO_WRAP decoding expects a single-line Base64 string, which is why the GUID is cleaned
     * first.
     */
    private fun decodeSignedSessionGuid(signedSessionGuid: String): ByteArray {
        return try {
            Base64.decode(signedSessionGuid, Base64.NO_WRAP)
        } catch (exception: IllegalArgumentException) {
            logError(
                tag = logTag(),
                message = "Error during registering new user, trying to decode signedSessionGuid",
                throwable = exception
            )
            // The exception is logged and rethrown so the calling flow's catch maps it to a
            // Failure event.
            throw exception
        }
    }

    /**
     * Restores an existing user and prepares the auth parameters.
     */
    private fun restoreUser() {
        restoreUserUseCase.prepare(
            data = RestoreUserData(
                productId = "658",
                signedSessionGuid = sessionGuid.orEmpty()
            )
        ).onStart {
            _viewState.value = ViewState.Loading
        }.onEach { result ->
            when (result) {
                is Result.Success<RestoreUserResultData, Outcome> -> {
                    // The password is recovered by decrypting the register data's encrypted
                    // password with the salt returned by the server, both Base64-decoded first.
                    val password = KeyDeriver.decryptData(
                        userNik = valsarexRegisterData?.userNik,
                        mrivaUserName = valsarexRegisterData?.name,
                        encryptedPasswordForRestore = valsarexRegisterData?.encryptedPassword.decodeBase64(2),
                        passwordSalt = result.data.passwordSalt.decodeBase64(2)
                    )
                    // The server's salt string is stored as the user key, matching what
                    // registerNewUser stores for new users.
                    internalStorage.saveUserKey(result.data.passwordSalt)
                    val cleanSignedGuid = cleanSignedGuid(result.data.signedSessionGuid)
                    internalStorage.saveGuid(cleanSignedGuid)
                    // Unlike the new-user path, these parameters add a Login entry and carry the
                    // signed GUID string as received, while storage gets the cleaned form.
                    updateAuthParameters(
                        AuthParameters(
                            authType?.name.orEmpty(),
                            mapOf(
                                "Password" to password,
                                "Login" to (valsarexRegisterData?.name ?: ""),
                                "SignedSessionGuid" to result.data.signedSessionGuid
                            )
                        )
                    )

                    authParameters?.let { authData ->
                        _events.send(RegistrationEvent.RestoreSuccess(authData))
                    } ?: run {
                        RegistrationEvent.Failure(
                            Outcome.Generic()
                        )
                    }
                }
                is Result.Failure<Outcome> -> _events.send(RegistrationEvent.Failure(result.error))
            }
        }.onCompletion {
            _viewState.value = ViewState.Error
        }.catch {
            logException(logTag(), it)
            handleError(it)
        }.launchIn(viewModelScope)
    }

    /**
     * Stores the auth parameters.
     */
    fun updateAuthParameters(params: AuthParameters) {
        authParameters = params
    }

    /**
     * Stores the auth type used when building the auth parameters.
     */
    fun updateAuthType(type: AuthType) {
        authType = type
    }

    /**
     * Registers the user when accepted, fails the flow otherwise.
     */
    fun onAcceptanceChanged(accepted: Boolean) {
        if (accepted) {
            registerUser()
        } else {
            onFailure()
        }
    }

    /**
     * A NETWORK_UNAVAILABLE mapping is reported as Outcome.Completed; every other mapped error
     * becomes a generic failure.
     */
    private suspend fun handleError(throwable: Throwable) {
        when (errorMapper.map(throwable)) {
            GlobalErrorType.NETWORK_UNAVAILABLE -> {
                _events.send(RegistrationEvent.Failure(Outcome.Completed))
            }
            else -> {
                _events.send(RegistrationEvent.Failure(Outcome.Generic()))
            }
        }
    }

    /**
     * Each constant names the stored entry behind one delegated property, so changing a value
     * stops previously stored data from being read back under that property.
     */
    companion object {
        private const val KEY_REGISTER_DATA = "REGISTER_DATA"
        private const val KEY_SESSION_GUID = "SESSION_GUID"
        private const val KEY_NEW_USER_DATA = "NEW_USER_DATA"
        private const val KEY_VAS_LOGIN = "VAS_LOGIN"
        private const val KEY_AUTH_PARAMETERS = "VAS_AUTH_PARAMETER"
        private const val KEY_AUTH_TYPE = "VAS_AUTH_TYPE"
    }

    /**
     * Only two states exist; the class sets Loading when any use-case flow starts and Error when
     * it ends.
     */
    sealed class ViewState {
        object Loading : ViewState()

        object Error : ViewState()
    }

    /**
     * Events carrying AuthParameters hand the built credentials to the collector; the object
     * events only signal which screen or outcome follows.
     */
    sealed class RegistrationEvent {
        class RegisterDataLoaded(registerData: ValsarexRegisterData) : RegistrationEvent()

        class AuthParametersReady(val authParameters: AuthParameters) : RegistrationEvent()

        class RestoreSuccess(val authParameters: AuthParameters) : RegistrationEvent()

        object RegistrationFailed : RegistrationEvent()

        object RestoreRequired : RegistrationEvent()

        object ShowPending : RegistrationEvent()

        object ShowCancelled : RegistrationEvent()

        object LoginSuccess : RegistrationEvent()

        object LoginRequired : RegistrationEvent()

        data class RegistrationSuccess(val authParameters: AuthParameters) : RegistrationEvent()

        /**
         * Carries the Outcome, either from a failed use-case result or mapped by handleError.
         */
        class Failure(val error: Outcome) : RegistrationEvent()
    }
}
