/*
 * Drives an authentication screen: onStart reads local info, uses its appId to request
 * registration data, and turns the returned registration state into one-shot actions that the UI
 * collects through getActions. The latest registration data is kept in registerData.
 * onActiveAccount later compares that data with the account's UserID. On a match it stores
 * AuthParameters holding a decrypted password and emits Login; otherwise it starts account
 * management and emits ActiveAccount. onStart must have delivered data before onActiveAccount
 * runs.
 */
package com.calnono.one.pl.valsarex.ui.authentication

import app.account.AccountManagementStarter
import app.account.AccountResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthParameters
import codec.decode
import com.calnono.pl.valsarex.domain.data.ValsarexRegisterData
import com.calnono.pl.valsarex.domain.data.ValsarexRegistrationState
import com.calnono.pl.valsarex.domain.usecase.ValsarexRegistrationUseCase
import com.calnono.one.pl.login.domain.usecase.LocalGartaVoInfoUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import app.crypto.KeyDeriver
import injection.config.AppScope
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
import app.logging4.Logger2
import auth.requests.DeviceInfoRequest
import app.secure.storage.SecureUserStorage

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class ValsarexAuthenticateViewModel(
    private val valsarexRegistrationUseCase: ValsarexRegistrationUseCase,
    private val localGartaVoInfoUseCase: LocalGartaVoInfoUseCase,
    private val internalStorage: SecureUserStorage
) : ViewModel() {
    /**
     * With the default rendezvous capacity, each send suspends until a collector takes the action,
     * so every send runs inside a viewModelScope coroutine rather than on the caller's thread.
     */
    private val actionChannel = Channel<Action>()
    private val actionFlow = actionChannel.receiveAsFlow()
    private val stateFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState.Loading)

    /**
     * Set only by checkValsaRexAccountStatus. Calling onActiveAccount before registration data
     * arrives throws UninitializedPropertyAccessException.
     */
    lateinit var registerData: ValsarexRegisterData
    private var authParameters: AuthParameters? = null

    fun onActiveAccount(account: AccountResult) {
        // A missing UserID gives null and then an empty parsedId; a value of another type fails
        // the cast with ClassCastException.
        val userId = account.operation.parameters["UserID"] as Long?
        val parsedId = userId?.toString().orEmpty()
        val method = account.operation.name

        // The comparison is on strings, so a UserID of 42L becomes "42" and matches only a
        // registerData.name of "42".
        if (parsedId == registerData.name) {
            // The stored encrypted password and the user key are both run through decode(2), then
            // passed with userNik and name; the result becomes the "Password" auth parameter.
            val decryptData = KeyDeriver.decryptData(
                registerData.userNik,
                registerData.name,
                registerData.encryptedPassword.decode(2),
                internalStorage.userKey.decode(2)
            )
            val deviceId = internalStorage.guid

            setAuthParameters(
                AuthParameters(
                    authMethod = method,
                    parameters = mapOf("Password" to decryptData)
                )
            )
            // Reads back the parameters just stored and sends them as Login, suspending until the
            // UI collects the action.
            viewModelScope.launch {
                val value = getAuthParameters()
                if (value != null) {
                    actionChannel.send(Action.Login(value))
                } else {
                    actionChannel.send(Action.MissingAuthParameters)
                }
            }
        } else {
            AccountManagementStarter.start()
            viewModelScope.launch {
                actionChannel.send(Action.ActiveAccount)
            }
        }
    }

    /**
     * The state is reset to Loading when collection starts, and each emitted info value starts its
     * own registration request; calling onStart again adds another collection.
     */
    fun onStart() {
        localGartaVoInfoUseCase.prepare(Unit)
            .onStart { stateFlow.value = UiState.Loading }
            .onEach { localGartaVoInfo ->
                getInfo(localGartaVoInfo?.appId)
            }
            .launchIn(viewModelScope)
    }

    private fun getInfo(appId: String?) {
        // A null appId sends no request, so no action is emitted for that emission.
        appId?.let {
            valsarexRegistrationUseCase.prepare(DeviceInfoRequest(appId))
                .onEach { data ->
                    checkValsaRexAccountStatus(data)
                }.onCompletion {
                    stateFlow.value = UiState.Error
                }.catch {
                    // Upstream exceptions are logged and swallowed, so a failed request ends this
                    // collection without cancelling viewModelScope.
                    Logger2.logException(this.logTag, it)
                }
                .launchIn(viewModelScope)
        }
    }

    private fun checkValsaRexAccountStatus(valsarexRegisterData: ValsarexRegisterData) {
        // Stored before branching, so registerData is set for every state, including BLOCKED,
        // CLOSED and UNKNOWN.
        registerData = valsarexRegisterData
        // AUTHORISED and NEW_USER share one action, and BLOCKED and CLOSED share another; each
        // state sends exactly one action.
        when (valsarexRegisterData.state) {
            ValsarexRegistrationState.AUTHORISED,
            ValsarexRegistrationState.NEW_USER -> viewModelScope.launch {
                actionChannel.send(Action.CheckAccountStatus(valsarexRegisterData = valsarexRegisterData))
            }

            ValsarexRegistrationState.BLOCKED,
            ValsarexRegistrationState.CLOSED -> viewModelScope.launch {
                actionChannel.send(Action.BlockedAccount)
            }

            ValsarexRegistrationState.UNKNOWN -> viewModelScope.launch {
                actionChannel.send(Action.UnknownStatus)
            }
        }
    }

    sealed class Action {
        object BlockedAccount : Action()
        object UnknownStatus : Action()
        object ActiveAccount : Action()
        object MissingAuthParameters : Action()

        data class Login(
            val authParameters: AuthParameters
        ) : Action()

        /**
         * The data is private, so collectors can match this action's type but cannot read the
         * registration data from outside the class.
         */
        data class CheckAccountStatus(
            private val valsarexRegisterData: ValsarexRegisterData
        ) : Action()
    }

    sealed class UiState {
        object Loading : UiState()
        object Error : UiState()
    }

    /**
     * Each matching onActiveAccount call overwrites the previous parameters, which then persist
     * for the life of the view model.
     */
    private fun setAuthParameters(authParameters: AuthParameters) {
        this.authParameters = authParameters
    }

    fun getAuthParameters(): AuthParameters? = authParameters

    fun getActions(): Flow<Action> = actionFlow
    fun getState(): StateFlow<UiState> = stateFlow

    companion object
}
