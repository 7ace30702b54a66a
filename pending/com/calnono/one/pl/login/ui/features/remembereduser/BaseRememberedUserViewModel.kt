/*
 * Runs the login flow for a user who is already remembered on the device. onContinue reads locally
 * stored device info and starts a chain of suspending steps: login, then authenticate init,
 * pending challenge, confirm challenge, authenticate, push-token registration and finally the
 * terms check. Each step collects its use case flow and calls the next step from its success
 * branch. Failures become Action values, and thrown exceptions are logged and mapped through
 * errorMapper. Loading state goes to the UI through mutableState, while one-off events go through
 * separate channels for actions, effects and BLIK button visibility.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.challenge.InputConfirmChallenge
import app.config.NodeLookup
import app.core.result.Result2 as Result
import app.crashreport.FirebaseLogger3
import app.login.model.AuthOption
import app.login.model.ChallengeModel
import app.login.model.LoginError
import app.login.model.ResponseModel
import app.logging3.Logger2
import app.permissions.Permission
import app.login.model.RibbonModel
import app.login.model.SecondFactorDataModel
import auth.requests.AuthenticateRequestModel
import auth.requests.LoginRequestModel
import auth.requests.PendingChallengeRequestModel
import blik3.BlikBeforeMaintenance
import com.calnono.one.biometrics.model.ErrorType
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.flow.prepare
import com.calnono.one.pl.helpcenter.domain.usecase.ShouldShowZensaBexToastOnLoginUseCase
import com.calnono.one.pl.login.domain.model.AuthorizationTypeEnum
import com.calnono.one.pl.login.domain.model.DeviceInfoBeforeLoginModel
import com.calnono.one.pl.login.domain.usecase.AuthenticateInitUseCase
import com.calnono.one.pl.login.domain.usecase.AuthenticateUseCase
import com.calnono.one.pl.login.domain.usecase.CheckIsBlikBeforeLoginMaintenanceUseCase
import com.calnono.one.pl.login.domain.usecase.CheckIsBlikBeforeLoginVisibleUseCase
import com.calnono.one.pl.login.domain.usecase.ConfirmChallengeUseCase
import com.calnono.one.pl.login.domain.usecase.DeleteBiometricTokenUseCase
import com.calnono.one.pl.login.domain.usecase.GetEncryptedTokenUseCase
import com.calnono.one.pl.login.domain.usecase.GetIsBiometricsActiveUseCase
import com.calnono.one.pl.login.domain.usecase.GetPendingChallengeUseCase
import com.calnono.one.pl.login.domain.usecase.GetRibbonTextUseCase
import com.calnono.one.pl.login.domain.usecase.GetTermsAndConditionsUseCase
import com.calnono.one.pl.login.domain.usecase.HasBiometricTokenUseCase
import com.calnono.one.pl.login.domain.usecase.IsBlikBeforeLoginEnabledUseCase
import com.calnono.one.pl.login.domain.usecase.LocalGartaVoInfoUseCase
import com.calnono.one.pl.login.domain.usecase.LocalTermsAndConditionsVersionUseCase
import com.calnono.one.pl.login.domain.usecase.LoginPinUseCase
import com.calnono.one.pl.login.domain.usecase.LoginUseCase
import com.calnono.one.pl.galdator.domain.usecase.UnauthorizedGetNotificationCountUseCase
import com.calnono.one.pl.pushnotification.usecase.RegisterPushTokenUseCase
import com.calnono.one.pl.braravio.domain.usecase.GetBraraVioToastInfoWasDisplayedUseCase
import com.calnono.one.pl.braravio.domain.usecase.SetBraraVioToastWatchedUseCase
import java.security.InvalidKeyException
import java.security.InvalidParameterException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import permission.PermissionChecker
import util.extensions.logTag

/**
 * Implements SafeFlowUseCaseDelegate by forwarding to the injected delegate, so every safePrepare
 * call below uses that delegate's error handling. The class is open and exposes loginPinUseCase
 * and pin as open members, so subclasses can replace them.
 */
open class BaseRememberedUserViewModel(
    private val softwareTokenType: String,
    private val localGartaVoInfo: LocalGartaVoInfoUseCase,
    private val login: LoginUseCase,
    private val authenticateInit: AuthenticateInitUseCase,
    private val authenticate: AuthenticateUseCase,
    open val loginPinUseCase: LoginPinUseCase,
    private val confirmChallenge: ConfirmChallengeUseCase,
    private val pendingChallenge: GetPendingChallengeUseCase,
    private val registerPushToken: RegisterPushTokenUseCase,
    private val localTermsAndConditionsVersion: LocalTermsAndConditionsVersionUseCase,
    private val termsAndConditions: GetTermsAndConditionsUseCase,
    private val errorMapper: GlobalErrorMapper,
    private val appConfigRepository: NodeLookup,
    private val blikBeforeLoginVisible: CheckIsBlikBeforeLoginVisibleUseCase,
    private val blikBeforeLoginMaintenance: CheckIsBlikBeforeLoginMaintenanceUseCase,
    private val encryptedToken: GetEncryptedTokenUseCase,
    private val ribbonText: GetRibbonTextUseCase,
    private val deleteBiometricToken: DeleteBiometricTokenUseCase,
    private val biometricsActive: GetIsBiometricsActiveUseCase,
    private val hasBiometricToken: HasBiometricTokenUseCase,
    private val notificationCount: UnauthorizedGetNotificationCountUseCase,
    private val braraVioToastDisplayed: GetBraraVioToastInfoWasDisplayedUseCase,
    private val braraVioToastWatched: SetBraraVioToastWatchedUseCase,
    private val zensaBexToast: ShouldShowZensaBexToastOnLoginUseCase,
    private val blikBeforeLogin: IsBlikBeforeLoginEnabledUseCase,
    private var onePermissionsManager: PermissionChecker,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private var trustedDevice: Boolean = false

    // Protected so subclasses can publish states; this class itself only ever writes Loading
    // values, starting from Idle.
    protected val mutableState = MutableStateFlow<ViewState>(ViewState.Idle)
    val stateFlow: StateFlow<ViewState> = mutableState

    // A default Channel is a rendezvous channel, so send suspends until the UI collects the value.
    // receiveAsFlow hands each value to only one collector, unlike a shared flow. A login step
    // that sends an action therefore stalls until the screen is collecting.
    private val actionChannel = Channel<Action>()
    val actionFlow: Flow<Action> = actionChannel.receiveAsFlow()

    // Same rendezvous behaviour as actionChannel; carries display-only events such as the ribbon,
    // counter and toasts.
    private val effectChannel = Channel<Effect>()
    val effectFlow: Flow<Effect> = effectChannel.receiveAsFlow()

    // Separate channel for the BLIK button, so visibility and maintenance updates don't queue
    // behind login actions.
    private val visibilityChannel = Channel<BlikVisibilityAction>()
    val visibilityFlow: Flow<BlikVisibilityAction> = visibilityChannel.receiveAsFlow()

    // Read by confirmChallenge only when softwareTokenType is "PIN", so it must be set before the
    // chain reaches that step; for other token types it is ignored.
    open var pin: String = ""

    // Turns any thrown exception into a GlobalErrorType and reports it as Action.Error, suspending
    // until the UI receives it.
    private suspend fun handleError(throwable: Throwable) {
        val globalError = errorMapper.map(throwable)
        actionChannel.send(Action.Error(globalError))
    }

    // Prefers defaultChallenge when it is a software token, otherwise takes the first
    // software-token entry in challenges. Example: default is another type and challenges is null,
    // so the result is null and the caller's orEmpty() turns the seqNo into "".
    private fun findSoftwareTokenAuthorization(secondFactor: SecondFactorDataModel): ChallengeModel? {
        return if (secondFactor.defaultChallenge?.authorizationType == AuthorizationTypeEnum.SOFTWARE_TOKEN) {
            secondFactor.defaultChallenge
        } else {
            secondFactor.challenges?.find { challenge ->
                challenge.authorizationType == AuthorizationTypeEnum.SOFTWARE_TOKEN
            }
        }
    }

    // Launched in viewModelScope, so it outlives the caller. login runs inside onEach, so the
    // whole chain executes within this collection and Loading(false) fires only after it ends. If
    // the stored info is null, no login happens and only the loading state toggles. Because
    // onCompletion sits before catch, loading is also cleared when the flow fails.
    private fun getGartaVoInfo(
        userId: Long,
        decryptedBiometricsToken: String
    ) = localGartaVoInfo.prepare(Unit)
        .onStart {
            mutableState.value = ViewState.Loading(true)
        }
        .onEach {
            if (it != null) {
                login(userId, it.certificate, decryptedBiometricsToken)
            }
        }.onCompletion {
            mutableState.value = ViewState.Loading(false)
        }.catch { exception ->
            Logger2.logError(
                logTag(),
                "LocalGartaVoInfoUseCase exception",
                exception
            )
            // Also catches exceptions thrown by login inside onEach, because onEach is upstream of
            // this catch.
            handleError(exception)
        }.launchIn(viewModelScope)

    // Caps the badge text. Example: 5 gives "5", 9 gives "9", 10 gives "9+". Callers only pass
    // positive counts.
    private fun formatNotificationCount(count: Int): String {
        return if (count <= 9) {
            "$count"
        } else {
            MAX_COUNTER_VALUE
        }
    }

    // Fetches the pending challenge with the user id sent as a string. It merges the server's
    // authorizationId, challenge hash and key model with values carried from earlier steps before
    // confirming.
    private suspend fun getPendingChallenge(
        userId: Long,
        trustedDeviceCertificate: String,
        defaultChallengeValue: String,
        decryptedBiometricsToken: String,
        seqNo: String
    ) {
        pendingChallenge.prepare(PendingChallengeRequestModel(userId = userId.toString()))
            .catch { exception ->
                Logger2.logError(
                    logTag(),
                    "GetPendingChallengeUseCase exception",
                    exception
                )
                handleError(exception)
            }.collect { result ->
                when (result) {
                    is Result.Success -> confirmChallenge(
                        userId,
                        trustedDeviceCertificate,
                        defaultChallengeValue,
                        result.value.authorizationId,
                        result.value.pendingChallenge,
                        result.value.softwareTokenKeyModel,
                        decryptedBiometricsToken,
                        seqNo
                    )
                    is Result.Failure -> handleLoginError(result.error)
                }
            }
    }

    // Only a server version strictly greater than the local one opens the terms screen. Example:
    // local 3 and server 4 navigates; server 3 reports success. A Failure result also falls
    // through to AuthenticationSuccess.
    private suspend fun getTermsAndConditions(localTermsAndConditionsVersion: Int) {
        termsAndConditions.prepare(Unit)
            .catch { exception ->
                Logger2.logError(
                    logTag(),
                    "GetTermsAndConditionsUseCase exception",
                    exception
                )
                handleError(exception)
            }.collect { result ->
                if (result is Result.Success && result.value.version > localTermsAndConditionsVersion) {
                    actionChannel.send(Action.NavigateToTermsAndConditions)
                } else {
                    actionChannel.send(Action.AuthenticationSuccess)
                }
            }
    }

    // Sends the default challenge value typed as SOFTWARE_TOKEN. On success it pulls the seqNo
    // from the returned second factor, which authenticate needs later together with the same
    // challenge value.
    private suspend fun initAuthenticationRequest(
        userId: Long,
        defaultChallengeValue: String,
        trustedDeviceCertificate: String,
        decryptedBiometricsToken: String
    ) {
        authenticateInit.prepare(
            AuthenticateRequestModel(
                userId = userId,
                second = SecondFactorDataModel(
                    defaultChallenge = ChallengeModel(
                        type = AuthorizationTypeEnum.SOFTWARE_TOKEN,
                        value = defaultChallengeValue
                    )
                )
            )
        ).catch { exception ->
            Logger2.logError(
                logTag(),
                "AuthenticateInitUseCase exception",
                exception
            )
            handleError(exception)
        }.collect { result ->
            when (result) {
                is Result.Success -> getPendingChallenge(
                    userId,
                    trustedDeviceCertificate,
                    defaultChallengeValue,
                    decryptedBiometricsToken,
                    findSoftwareTokenAuthorization(result.value)?.seqNo.orEmpty()
                )
                is Result.Failure -> handleLoginError(result.error)
            }
        }
    }

    // The terms check runs only when the app config contains the "enableTermsConditions" node;
    // otherwise authentication succeeds directly.
    private suspend fun navigateAfterAuthentication() {
        if (appConfigRepository.hasNode("enableTermsConditions")) {
            checkTermsAndConditions()
        } else {
            actionChannel.send(Action.AuthenticationSuccess)
        }
    }

    // Both the catch and collect branches navigate, so a failed push registration does not block
    // login. Navigation runs once for each value the use case emits.
    private suspend fun registerPushTokenAndSendAuthenticationSuccessEvent() {
        registerPushToken.prepare(Unit)
            .catch { exception ->
                Logger2.logError(
                    logTag(),
                    "RegisterPushTokenUseCase exception",
                    exception
                )
                navigateAfterAuthentication()
            }
            .collect {
                navigateAfterAuthentication()
            }
    }

    // The empty collect body only drives the flow so that the deletion runs; it suspends until the
    // flow completes.
    private suspend fun deleteBiometricToken() {
        deleteBiometricToken.prepare(Unit).collect { }
    }

    // Non-generic errors keep their detail in AuthenticateError; a GenericError is reduced to a
    // plain Action.Error with the default type.
    private suspend fun handleAuthenticateError(error: LoginError) {
        if (error !is LoginError.GenericError) {
            actionChannel.send(Action.AuthenticateError(error))
        } else {
            actionChannel.send(Action.Error())
        }
    }

    // Only a GenericError with an empty code becomes a plain Action.Error. Other errors, including
    // generic ones that carry a code, are passed on as LoginError.
    private suspend fun handleLoginError(error: LoginError) {
        if (error is LoginError.GenericError && error.code.isEmpty()) {
            actionChannel.send(Action.Error())
        } else {
            actionChannel.send(Action.LoginError(error))
        }
    }

    // Deletes the stored biometric token when biometrics are off but a token is still kept
    private suspend fun verifyBiometric(): Unit =
        biometricsActive.prepare(Unit).combine(
            hasBiometricToken.prepare(Unit),
            transform = { isActive, hasToken -> isActive to hasToken }
        ).filter { (isActive, hasToken) ->
            !isActive && hasToken
        }.collect {
            deleteBiometricToken()
        }

    // Answers the challenge with the same value and the seqNo found during init, sending an empty
    // signedCredentials.
    private suspend fun authenticate(
        userId: Long,
        challengeValue: String,
        seqNo: String
    ) {
        authenticate.prepare(
            AuthenticateRequestModel(
                userId = userId,
                second = SecondFactorDataModel(
                    response = ResponseModel(
                        challenge = ChallengeModel(
                            type = AuthorizationTypeEnum.SOFTWARE_TOKEN,
                            value = challengeValue,
                            seqNo = seqNo
                        ),
                        signedCredentials = ""
                    )
                )
            )
        ).catch { throwable ->
            Logger2.logError(
                logTag(),
                "AuthenticateUseCase exception",
                throwable
            )
            handleError(throwable)
        }.collect { result ->
            when (result) {
                is Result.Success -> {
                    // collect suspends until both combined biometric flows complete, so push
                    // registration and navigation wait for the token cleanup to finish.
                    verifyBiometric()
                    registerPushTokenAndSendAuthenticationSuccessEvent()
                }
                is Result.Failure -> handleAuthenticateError(result.error)
            }
        }
    }

    // Builds the confirmation input from the software token type, device certificate, pending
    // challenge hash and the key from the pending challenge. A PIN is attached only for the "PIN"
    // token type, and null is sent otherwise. On success the original challenge value is reused
    // for authenticate.
    private suspend fun confirmChallenge(
        userId: Long,
        trustedDeviceCertificate: String,
        challengeValue: String,
        authorizationId: String,
        pendingChallenge: String,
        softwareTokenKeyModel: AuthOption,
        decryptedBiometricsToken: String,
        seqNo: String
    ): Unit = confirmChallenge.prepare(
        InputConfirmChallenge(
            userId = userId,
            softwareTokenType = softwareTokenType,
            certificate = trustedDeviceCertificate,
            authorizationId = authorizationId,
            pendingChallengeHash = pendingChallenge,
            patternKey = softwareTokenKeyModel.softwareTokenKey,
            pin = if (softwareTokenType == "PIN") pin else null,
            decryptedBiometricsToken = decryptedBiometricsToken
        )
    ).catch { exception ->
        Logger2.logError(
            logTag(),
            "ConfirmChallengeUseCase exception",
            exception
        )
        // The two key-related exception types are also sent to the crash reporter. Every
        // exception, including these, still reaches handleError afterwards.
        if (exception is InvalidKeyException) {
            FirebaseLogger3.logError("[Logowanie] - InvalidKeyException", exception)
        } else if (exception is InvalidParameterException) {
            FirebaseLogger3.logError("[Logowanie] - InvalidParameterException", exception)
        }
        handleError(exception)
    }.collect { result ->
        when (result) {
            is Result.Success -> authenticate(userId, challengeValue, seqNo)
            is Result.Failure -> handleAuthenticateError(result.error)
        }
    }

    // Public entry to the chain after the trusted device info is known. The next step receives the
    // userId returned by the server, not the user argument.
    suspend fun login(
        user: Long,
        trustedDeviceCertificate: String,
        decryptedBiometricsToken: String
    ) {
        login.prepare(LoginRequestModel(user))
            .catch { exception ->
                Logger2.logError(
                    logTag(),
                    "LoginUseCase exception",
                    exception
                )
                handleError(exception)
            }.collect { result ->
                when (result) {
                    is Result.Success -> initAuthenticationRequest(
                        result.value.userId,
                        result.value.defaultChallengeValue,
                        trustedDeviceCertificate,
                        decryptedBiometricsToken
                    )
                    is Result.Failure -> handleLoginError(result.error)
                }
            }
    }

    // UI entry point. The biometric token defaults to "", the value used when no biometric unlock
    // took place.
    fun onContinue(
        deviceInfoBeforeLogin: DeviceInfoBeforeLoginModel,
        decryptedBiometricsToken: String = ""
    ) {
        // Kept from the device info before the asynchronous chain starts.
        trustedDevice = deviceInfoBeforeLogin.trustedDevice
        getGartaVoInfo(deviceInfoBeforeLogin.userId, decryptedBiometricsToken)
    }

    // Public so subclasses or the UI can rerun the terms check. Each local version emitted
    // triggers one server fetch and comparison.
    suspend fun checkTermsAndConditions() {
        localTermsAndConditionsVersion.prepare(Unit)
            .catch { exception ->
                Logger2.logError(
                    logTag(),
                    "LocalTermsAndConditionsVersionUseCase exception",
                    exception
                )
                handleError(exception)
            }.collect { version ->
                getTermsAndConditions(version)
            }
    }

    // On failure the button falls back to visible, keeping the caller's animate flag.
    fun getBlikIconVisibility(animate: Boolean) {
        blikBeforeLoginVisible.prepare(Unit)
            .onEach { visibility ->
                visibilityChannel.send(
                    BlikVisibilityAction.SetVisibility(
                        animate,
                        visibility
                    )
                )
            }
            .catch {
                Logger2.logAny(logTag(), it)
                visibilityChannel.send(BlikVisibilityAction.SetVisibility(animate, true))
            }.launchIn(viewModelScope)
    }

    // The empty handlers mean the delegate's error paths show nothing. Only a successful count
    // above zero produces a counter effect; zero or failure leaves the UI unchanged.
    fun getNotificationCount() {
        safePrepare(
            notificationCount,
            onGenericError = { },
            onUnauthorized = { },
            onNetworkUnavailable = { }
        ).onEach { result ->
            if (result is Result.Success && result.value > 0) {
                effectChannel.send(Effect.ShowNotificationCounter(formatNotificationCount(result.value)))
            }
        }.launchIn(viewModelScope)
    }

    // A successful null ribbon shows the greeting instead. A Failure emits no effect at all.
    fun getRibbonInfo() {
        ribbonText.prepare(Unit)
            .onEach { result ->
                if (result is Result.Success) {
                    if (result.value != null) {
                        effectChannel.send(
                            Effect.ShowRibbonInfo(result.value)
                        )
                    } else {
                        effectChannel.send(Effect.DisplayGreeting)
                    }
                }
            }.launchIn(viewModelScope)
    }

    // The toast is requested only while the "was displayed" flag is false.
    fun getShowBraraVioToastInfoStatus() {
        safePrepare(braraVioToastDisplayed).onEach { result ->
            if (!result) {
                effectChannel.send(Effect.DisplayBraraVioInfoToast)
            }
        }.launchIn(viewModelScope)
    }

    // Returns the launched Job. Both branches send the same request with an empty biometric token,
    // and a blank challenge only adds a warning log.
    fun initAuthentication(
        userId: Long,
        defaultChallengeValue: String,
        trustedDeviceCertificate: String
    ) = if (defaultChallengeValue.isBlank()) {
        Logger2.logWarning(logTag(), "challenge is blank")
        viewModelScope.launch {
            initAuthenticationRequest(
                userId,
                defaultChallengeValue,
                trustedDeviceCertificate,
                ""
            )
        }
    } else {
        viewModelScope.launch {
            initAuthenticationRequest(
                userId,
                defaultChallengeValue,
                trustedDeviceCertificate,
                ""
            )
        }
    }

    // Checks the notification permission at call time through the injected checker.
    fun isPermissionGranted(): Boolean {
        return onePermissionsManager.isPermissionGranted(Permission.NotificationsPermission.instance.permission)
    }

    // Shows loading with the default true while the check runs, and clears it on completion
    // whether the flow succeeds or fails. Example: Success(true) navigates, Success(false) sends
    // DisabledError, Failure sends a plain Error.
    fun onBlikClicked(userId: String) {
        safePrepare(blikBeforeLogin, userId)
            .onStart {
                mutableState.value = ViewState.Loading()
            }
            .onEach { result ->
                if (result is Result.Success) {
                    actionChannel.send(
                        if (result.value) {
                            Action.BlikBeforeLoginNavigation.NavigateToBlikBeforeLogin
                        } else {
                            Action.BlikBeforeLoginNavigation.DisabledError
                        }
                    )
                }

                if (result is Result.Failure) {
                    actionChannel.send(Action.Error())
                }
            }
            .onCompletion { mutableState.value = ViewState.Loading(false) }
            .launchIn(viewModelScope)
    }

    // Forwards the user id to the UI as an action on the action channel.
    fun onStart(userId: String) {
        viewModelScope.launch {
            actionChannel.send(Action.OnUserId(userId))
        }
    }

    fun openUrlOrDeeplink(url: String) {
        val currentUrl = url.lowercase()
        if (currentUrl.startsWith(WEB_URL_PREFIX)) {
            viewModelScope.launch {
                actionChannel.send(
                    Action.OpenWebUrl(
                        currentUrl
                    )
                )
            }
        } else if (currentUrl.startsWith(DEEPLINK_URL_PREFIX)) {
            viewModelScope.launch {
                actionChannel.send(
                    Action.OpenDeeplink(url)
                )
            }
        }
    }

    // Runs the use case only for its side effect; emitted results are ignored.
    fun markBraraVioToastWatched() {
        safePrepare(braraVioToastWatched).launchIn(viewModelScope)
    }

    // Forwards whatever maintenance info the use case emits. On an exception it sends
    // SetMaintenance(null), so the UI must treat null as "no info available".
    fun setupBlikBeforeButton() {
        blikBeforeLoginMaintenance
            .prepare(Unit)
            .onEach { blikBeforeLoginMaintenance ->
                visibilityChannel.send(
                    BlikVisibilityAction.SetMaintenance(
                        blikBeforeLoginMaintenance
                    )
                )
            }
            .catch { exception ->
                Logger2.logError(
                    logTag(),
                    "setupBlikBeforeButton exception",
                    exception
                )
                visibilityChannel.send(BlikVisibilityAction.SetMaintenance(null))
            }.launchIn(viewModelScope)
    }

    // Only a true result sends the toast action; false does nothing.
    fun showZensaBexToastIfNecessary() {
        safePrepare(zensaBexToast).onEach { shouldShow ->
            if (shouldShow) {
                actionChannel.send(Action.ToastAction.ShowRestoreLatestContextToast)
            }
        }.launchIn(viewModelScope)
    }

    // Captures the permission state at launch time and sends it with the action.
    fun startCorrectActionWithNotification() {
        viewModelScope.launch {
            actionChannel.send(Action.NotificationAction(isPermissionGranted()))
        }
    }

    // A null or blank stored token is reported as a generic Error instead of being sent for
    // decryption.
    fun tryDecryptBiometricsToken() {
        encryptedToken.prepare().onEach {
            if (!it.isNullOrBlank()) {
                actionChannel.send(Action.DecryptBiometricToken(it))
            } else {
                actionChannel.send(Action.Error())
            }
        }.catch { exception ->
            Logger2.logError(
                logTag(),
                "GetEncryptedTokenUseCase exception",
                exception
            )
            handleError(exception)
        }.launchIn(viewModelScope)
    }

    // One-shot UI commands delivered through actionFlow; each value reaches a single collector.
    sealed class Action {
        data class LoginError(val error: app.login.model.LoginError) : Action()
        data class AuthenticateError(val error: app.login.model.LoginError) : Action()
        data object LoginConfigError : Action()
        data class Error(val type: GlobalErrorType = GlobalErrorType.GENERIC_ERROR) : Action()
        data object AuthenticationSuccess : Action()
        data object NavigateToTermsAndConditions : Action()

        sealed class BlikBeforeLoginNavigation : Action() {
            data object DisabledError : BlikBeforeLoginNavigation()
            data object NavigateToBlikBeforeLogin : BlikBeforeLoginNavigation()
        }

        data class LoginWrongCredentialFourTimes(
            val userId: Long,
            val defaultChallengeValue: String,
            val trustedDeviceCertificate: String
        ) : Action()

        data class OpenWebUrl(val url: String) : Action()
        data class OpenDeeplink(val deeplink: String) : Action()
        data class OnUserId(val userId: String) : Action()
        data class NotificationAction(val isNotificationEnabled: Boolean) : Action()
        data class DecryptBiometricToken(val token: String) : Action()

        sealed class ToastAction : Action() {
            data object ShowRestoreLatestContextToast : ToastAction()
        }
    }

    // Persistent screen state exposed through stateFlow; the current value is replayed to new
    // collectors.
    sealed class ViewState {
        data class Loading(val showLoading: Boolean = true) : ViewState()
        data object Idle : ViewState()

        data class BiometricAuthorizationError(val error: ErrorType) : ViewState()
    }

    // Display events delivered through effectFlow; none of them change stateFlow.
    sealed class Effect {
        data class ShowRibbonInfo(val ribbonInfo: RibbonModel) : Effect()
        data object DisplayGreeting : Effect()
        data class ShowNotificationCounter(val counter: String) : Effect()
        data object DisplayBraraVioInfoToast : Effect()
    }

    // Updates for the BLIK button. A null maintenance value is the fallback sent when loading
    // maintenance info fails.
    sealed interface BlikVisibilityAction {
        data class SetVisibility(val animate: Boolean, val isVisible: Boolean) :
            BlikVisibilityAction

        data class SetMaintenance(val blikBeforeMaintenance: BlikBeforeMaintenance?) :
            BlikVisibilityAction
    }

    // The prefixes are compared against a lowercased url, so they must stay lowercase to match.
    companion object {
        private const val MAX_COUNTER_VALUE = "9+"
        private const val WEB_URL_PREFIX = "https://"
        private const val DEEPLINK_URL_PREFIX = "exampleapp://deeplink?n="
    }
}
