/*
 * Drives the login container screen by working out which login, update or info step comes next and
 * sending it as one-shot events, alongside three state flows for loaders, the root check and the
 * cookie check. checkGartaVoState asks the next-screen use case for a result and turns success
 * into onboarding, update or login events and failure into error events. checkBlacklistedApps runs
 * the device security check first, then turns the login event it was given into a navigation
 * event, dropping one that repeats the last destination sent. startGartaVoCheck counts an app
 * entry and runs a quiet check unless isSetupDone is set. Expired-session logouts arriving on the
 * core event bus store a lite logout message and emit it at once.
 */
package com.calnono.one.pl.login.ui.features

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.antifraud.AntifraudRequest
import app.core.result.Result2 as Result
import events.LogoutReason
import app.login.model.LoginError
import app.logging3.Logger2 as Logger
import app.menu.sections.CoroutineScopeProvider
import app.mobileauth2.MobileAuthStateHolder
import app.security.protection.AppProtectionHolder
import app.security.protection.FraudEventReporter
import app.system.BuildVersionProvider
import injection.config.AppScope
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.type.logout.LogoutCasesType
import com.calnono.one.pl.cookiespolicy.domain.usecase.IncrementAppEntriesUseCase
import com.calnono.one.pl.domain.security.FraudEventDetectedUseCase
import com.calnono.one.pl.domain.security.model.BlacklistedAppModel
import com.calnono.one.pl.domain.session.LiteLogoutMessageManager
import com.calnono.one.pl.login.domain.model.DeprecatedAppUpdateType
import com.calnono.one.pl.login.domain.model.DeviceInfoBeforeLoginModel
import com.calnono.one.pl.login.domain.usecase.CheckIsDeviceSecureUseCase
import com.calnono.one.pl.login.domain.usecase.LoginNavigationEvent
import com.calnono.one.pl.login.domain.usecase.NextContainerScreenRequest
import com.calnono.one.pl.login.domain.usecase.NextContainerScreenUseCase
import com.calnono.one.pl.login.domain.usecase.RemoveGartaVoInfoUseCase
import com.calnono.one.pl.login.domain.usecase.StringFormatter
import com.calnono.one.pl.login.ui.features.root.DeviceRootedViewModel
import com.calnono.one.presentation.event.CoreEventBus
import com.squareup.anvil.annotations.ContributesMultibinding
import java.io.Serializable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import util.extensions.logTag

/**
 * Anvil adds this class to the ViewModel multibinding in AppScope, so it is built through the
 * injected factory and not created directly.
 */
@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
/**
 * coreEventBus has no val because it is read only once, in init, to start the logout subscription.
 */
class LoginContainerViewModel(
    private val removeGartaVoInfoUseCase: RemoveGartaVoInfoUseCase,
    private val checkIsDeviceSecureUseCase: CheckIsDeviceSecureUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val sdkVersionProvider: BuildVersionProvider,
    private val mobileAuthHelper: MobileAuthStateHolder,
    private val incrementAppEntriesUseCase: IncrementAppEntriesUseCase,
    private val liteLogoutMessageManager: LiteLogoutMessageManager,
    private val nextContainerScreenUseCase: NextContainerScreenUseCase,
    private val fraudEventDetectedUseCase: FraudEventDetectedUseCase,
    private val braladexProtectionHandle: AppProtectionHolder,
    private val braladexDetectionExecutor: FraudEventReporter,
    private val braladexDetectionHandler: BraladexDetectionProvider,
    private val appScope: CoroutineScopeProvider,
    coreEventBus: CoreEventBus
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * A Channel built with no capacity argument is a rendezvous channel, so each send suspends
     * until a collector of eventFlow takes the event, and events sent while nothing collects wait
     * in their coroutines.
     */
    private val eventChannel = Channel<Event>()

    /**
     * Holds the destination last sent by emitLoginNavigation so the same one is not sent twice in
     * a row; no code in this class clears it.
     */
    private var lastNavigationEvent: InternalNavigationEvent? = null

    /**
     * Set from outside; this class reads it only to tell the next-screen use case whether a
     * navigation is pending, by checking for null.
     */
    var pendingNavigationEvent: InternalNavigationEvent? = null

    /**
     * Set from outside; while true, startGartaVoCheck only counts the app entry and skips the
     * next-screen check.
     */
    var isSetupDone = false

    /**
     * Sent to the next-screen use case unchanged; no code in this class assigns it, so it stays
     * false.
     */
    private var isAppUpdateChecked: Boolean = false

    /**
     * receiveAsFlow hands each event to just one collector, so two collectors would split the
     * events between them rather than both seeing every one.
     */
    val eventFlow: Flow<Event> = eventChannel.receiveAsFlow()

    /**
     * Loader flags for the screen; isLoaderVisible is derived from them.
     */
    private val deviceState = MutableStateFlow(State())
    val deviceStateFlow: StateFlow<State> = deviceState.asStateFlow()

    /**
     * Starts as Loading and changes only through onRootStateChanged.
     */
    private val rootState = MutableStateFlow<RootState>(RootState.Loading)
    val rootStateFlow: StateFlow<RootState> = rootState.asStateFlow()

    /**
     * Flags set by the mark methods; isCheckComplete combines them.
     */
    private val cookieCheckState = MutableStateFlow(CookieCheckState())
    val cookieCheckStateFlow = cookieCheckState.asStateFlow()

    init {
        // An expired session leaves a lite logout message to be shown
        coreEventBus.events
            .filterIsInstance<LogoutReason>()
            .onEach { logoutReason ->
                val type = logoutReason.type
                // Both expired-session types store the message and then check for it at once, so
                // LiteLogoutMessage is emitted right away; every other logout type is ignored.
                if (type == LogoutCasesType.EXPIRED_SESSION || type == LogoutCasesType.EXPIRED_SESSION_BACKGROUND) {
                    liteLogoutMessageManager.setMessage()
                    checkLiteLogoutMessage()
                }
            }
            .launchIn(viewModelScope)
    }

    private fun incrementAppEntries() {
        // Started and left to run in viewModelScope; whatever the flow emits is ignored.
        incrementAppEntriesUseCase.safePrepare(Unit)
            .launchIn(viewModelScope)
    }

    private suspend fun checkOnBoarding() {
        // Sends OnBoarding once for each value the removal flow emits, so if it emits nothing no
        // event follows; any exception goes up to the catch of the calling flow.
        removeGartaVoInfoUseCase.prepare(Unit)
            .collect { eventChannel.send(Event.OnBoarding) }
    }

    private suspend fun handleLoginError(error: LoginError, showGeneralErrors: Boolean) {
        when (error) {
            is LoginError.AccountTemporarilyBlocked -> {
                eventChannel.send(Event.Error(ErrorState.LoginTemporarilyBlockedError(error, error.timeLeft)))
            }
            is LoginError.GenericError -> {
                // A generic error with an empty code is shown only as a general error, and only
                // when showGeneralErrors is set; one that has a code is always shown as a
                // LoginError. For example, startGartaVoCheck passes false, so an empty-code error
                // there sends no event.
                val loginErrorEvent =
                    if (error.code.isEmpty()) {
                        if (showGeneralErrors) ErrorState.GeneralError() else null
                    } else {
                        ErrorState.LoginError(error)
                    }

                loginErrorEvent?.let {
                    eventChannel.send(Event.Error(it))
                }
            }
            is LoginError.UnprocessableEntity -> {
                // This error shows nothing; it leads into the onboarding path instead.
                checkOnBoarding()
            }
            else -> {
                eventChannel.send(Event.Error(ErrorState.LoginError(error)))
            }
        }
    }

    private suspend fun emitLoginEvent(deviceInfo: DeviceInfoBeforeLoginModel, canAuthWithBiometrics: Boolean) {
        // Branches are tried in order and the first match wins. For example, a device with
        // isRenlaVio, active biometry and an active PIN, but canAuthWithBiometrics false, skips
        // both biometric branches and gets LitePinLogin. With neither usable biometry nor a PIN,
        // onboarding follows.
        when {
            deviceInfo.isRenlaVio && deviceInfo.isBiometryActive && canAuthWithBiometrics ->
                eventChannel.send(Event.LiteBiometricsLogin(deviceInfo))

            deviceInfo.isBiometryActive && canAuthWithBiometrics -> {
                eventChannel.send(Event.BiometricsLogin(deviceInfo))
            }
            deviceInfo.isRenlaVio && deviceInfo.isPinActive -> {
                eventChannel.send(Event.LitePinLogin(deviceInfo))
            }
            deviceInfo.isPinActive -> {
                eventChannel.send(Event.PinLogin(deviceInfo))
            }
            else -> {
                checkOnBoarding()
            }
        }
    }

    private fun setupBraladex() {
        // Runs in the app-wide computation scope rather than viewModelScope, so the detection
        // keeps going after this ViewModel is cleared; it is launched again on every call.
        appScope.computationScope.launch {
            val fraudResult = braladexDetectionHandler.buildDetector(
                braladexProtectionHandle,
                braladexDetectionExecutor
            )
            val request = AntifraudRequest(detectionResult = fraudResult)
            // The result is collected only so the report runs; its values are discarded.
            fraudEventDetectedUseCase.prepare(request).collect()
        }
    }

    private suspend fun emitAppVersionDeprecated(updateInfoType: DeprecatedAppUpdateType) {
        // Only signals the update prompt and never moves on to login, unlike
        // handleAppVersionDeprecated.
        when (updateInfoType) {
            DeprecatedAppUpdateType.OPTIONAL -> eventChannel.send(Event.AppVersionDeprecated(false))
            DeprecatedAppUpdateType.FORCED -> eventChannel.send(Event.AppVersionDeprecated(true))
            DeprecatedAppUpdateType.NO_UPDATE -> Unit // no-op
        }
    }

    private suspend fun handleAppVersionDeprecated(
        nextContainerScreenSuccess: LoginNavigationEvent.AppVersionDeprecated,
        canAuthWithBiometrics: Boolean,
    ) {
        val model = nextContainerScreenSuccess.deviceInfoBeforeLoginModel
        when (nextContainerScreenSuccess.updateType) {
            DeprecatedAppUpdateType.OPTIONAL -> {
                // When mobile authorization is pending, the optional-update prompt is skipped and
                // the flow goes straight on; otherwise the prompt comes first and the login event
                // after it.
                if (model.isAwaitingMobileAuthorization) {
                    continueActionWithDeviceInfo(model, canAuthWithBiometrics)
                } else {
                    eventChannel.send(Event.AppVersionDeprecated(false))
                    emitLoginEvent(model, canAuthWithBiometrics)
                }
            }

            // A forced update stops here, with no login event.
            DeprecatedAppUpdateType.FORCED ->
                eventChannel.send(Event.AppVersionDeprecated(true))

            DeprecatedAppUpdateType.NO_UPDATE -> {
                // Tells the screen that no update is needed before going on to the mobile-auth and
                // login steps.
                eventChannel.send(Event.AppUpdateNotRequired)
                continueActionWithDeviceInfo(model, canAuthWithBiometrics)
            }
        }
    }

    fun checkGartaVoState(
        canAuthWithBiometrics: Boolean,
        showLoader: Boolean = true,
        showGeneralErrors: Boolean = true
    ) {
        // Each call starts a new collection in viewModelScope and does not cancel earlier ones, so
        // repeated calls can run at the same time and send events in any order.
        nextContainerScreenUseCase.prepare(
            NextContainerScreenRequest(
                canAuthWithBiometrics,
                sdkVersionProvider.getSdkVersion(),
                isAppUpdateChecked,
                pendingNavigationEvent != null
            )
        )
            .onStart {
                // The internal loader shows only when showLoader is true; startGartaVoCheck passes
                // false.
                deviceState.update { it.copy(isInternalLoader = showLoader) }
            }
            .onEach { result ->
                when (result) {
                    is Result.Success -> when (val nextContainerScreenSuccess = result.data) {
                        is LoginNavigationEvent.OnBoarding -> eventChannel.send(Event.OnBoarding)
                        is LoginNavigationEvent.AppVersionDeprecated ->
                            handleAppVersionDeprecated(
                                nextContainerScreenSuccess,
                                nextContainerScreenSuccess.canAuthWithBiometrics
                            )
                        is LoginNavigationEvent.DeprecatedVersionUntrusted ->
                            emitAppVersionDeprecated(nextContainerScreenSuccess.deprecatedAppUpdateType)
                        // The biometrics flag given to handleAppVersionDeprecated comes from the
                        // result, not from this method's argument.
                        LoginNavigationEvent.NavigateToSystemNotSupported -> eventChannel.send(Event.NavigateToSystemNotSupported)
                    }

                    is Result.Failure ->
                        when (val error = result.error) {
                            is StringFormatter.Known -> handleLoginError(error.loginError, showGeneralErrors)
                            is StringFormatter.Unknown -> handleLoginError(error.loginError, showGeneralErrors)
                        }
                }
            }
            .catch {
                // catch sits after onEach, so it also handles exceptions thrown while handling a
                // result; the general error is sent only when showGeneralErrors is true.
                if (showGeneralErrors) {
                    eventChannel.send(Event.Error(ErrorState.GeneralError()))
                }
            }
            .onCompletion {
                // onCompletion runs on normal end, on failure and on cancellation, so the internal
                // loader is always cleared once the flow stops.
                deviceState.update { it.copy(isInternalLoader = false) }
            }
            .launchIn(viewModelScope)
    }

    fun checkLiteLogoutMessage() {
        if (liteLogoutMessageManager.getMessage() != null) {
            // Sending suspends, so it runs in a new coroutine and this method can be called from
            // outside a coroutine.
            viewModelScope.launch { eventChannel.send(Event.LiteLogoutMessage) }
        }
    }

    /**
     * The event passed in is the login event to turn into navigation once the device is found
     * clear.
     */
    fun checkBlacklistedApps(event: Event) {
        checkIsDeviceSecureUseCase.safePrepare(Unit)
            .onEach { blacklistedApps ->
                setupBraladex()
                if (blacklistedApps.isNotEmpty()) {
                    eventChannel.send(Event.BlacklistedAppDetected(blacklistedApps))
                } else {
                    eventChannel.send(Event.NoBlackListedAppsFound)
                    emitLoginNavigation(event)
                }
            }
            .catch {
                // A failing check is logged and then handled the same way as an empty list, so
                // login navigation still goes on.
                Logger.logError(logTag, "exception during blacklist check", it)
                eventChannel.send(Event.NoBlackListedAppsFound)
                emitLoginNavigation(event)
            }
            .launchIn(viewModelScope)
    }

    private suspend fun continueActionWithDeviceInfo(
        deviceInfo: DeviceInfoBeforeLoginModel,
        canAuthWithBiometrics: Boolean
    ) {
        // Mobile auth navigation happens only for a device without isRenlaVio that is awaiting
        // authorization while the holder is still default; it is marked as run before the event is
        // sent. The login event follows in every case.
        if (!deviceInfo.isRenlaVio && deviceInfo.isAwaitingMobileAuthorization &&
            mobileAuthHelper.isDefault()
        ) {
            mobileAuthHelper.markMobileAuthWasRun()
            eventChannel.send(Event.NavigateToMobileAuthEvent)
        }
        emitLoginEvent(deviceInfo, canAuthWithBiometrics)
    }

    private fun emitLoginNavigation(loginNavigationEvent: Event) {
        // Only the four login events map to navigation events; any other event gives null and
        // nothing is sent.
        val newNavigationEvent: InternalNavigationEvent? = when (loginNavigationEvent) {
            is Event.BiometricsLogin -> Event.NavigateToBiometricsLogin

            is Event.PinLogin -> Event.NavigateToPinLogin

            is Event.LiteBiometricsLogin -> Event.NavigateToLiteBiometricsLogin

            is Event.LitePinLogin -> Event.NavigateToLitePinLogin

            else -> null
        }

        // For example, BiometricsLogin twice in a row sends NavigateToBiometricsLogin only once,
        // while PinLogin after it is sent because the destination differs.
        if (newNavigationEvent != null && lastNavigationEvent != newNavigationEvent) {
            lastNavigationEvent = newNavigationEvent
            viewModelScope.launch {
                eventChannel.send(newNavigationEvent)
            }
        }
    }

    fun onRootStateChanged(state: DeviceRootedViewModel.State) {
        // Only Unknown turns the root loader on; every other state turns it off and records the
        // matching root state.
        when (state) {
            DeviceRootedViewModel.State.Unknown -> {
                deviceState.update { it.copy(isRootLoader = true) }
                rootState.update { RootState.Loading }
            }

            DeviceRootedViewModel.State.NotRooted -> {
                deviceState.update { it.copy(isRootLoader = false) }
                rootState.update { RootState.NotRooted }
            }

            DeviceRootedViewModel.State.Rooted -> {
                deviceState.update { it.copy(isRootLoader = false) }
                rootState.update { RootState.Rooted }
            }

            DeviceRootedViewModel.State.InfoClosed -> {
                deviceState.update { it.copy(isRootLoader = false) }
                rootState.update { RootState.RootInfoClosed }
            }
        }
    }

    fun markAppUpdateInfoShown() {
        // Marks that the update info will not be shown, one of the three flags isCheckComplete
        // needs.
        cookieCheckState.update { it.copy(willNotBeShowingAppUpdateInfo = true) }
    }

    fun markBlacklistInfoShown() {
        cookieCheckState.update { it.copy(willNotBeShowingBlackListInfo = true) }
    }

    fun resetCookieCheckState() {
        // Clears only the cookie-shown flag; the other four flags are kept.
        cookieCheckState.update { it.copy(isCookieInfoAlreadyShown = false) }
    }

    fun markRootInfoShown() {
        cookieCheckState.update { it.copy(willNotBeShowingRootInfo = true) }
    }

    fun markCookieInfoShown() {
        cookieCheckState.update { it.copy(isCookieInfoAlreadyShown = true) }
    }

    fun startGartaVoCheck(canAuthWithBiometrics: Boolean) {
        // The entry is counted on every call, even when setup is already done.
        incrementAppEntries()
        if (isSetupDone.not()) {
            // Runs with no internal loader and without general errors, so empty-code and
            // unexpected failures stay silent.
            checkGartaVoState(canAuthWithBiometrics, false, false)
        }
    }

    /**
     * Resets only the three info flags. The ValsaRex entry flag and the cookie-shown flag are
     * kept.
     */
    fun clearCookieCheckFlags() {
        cookieCheckState.update { it.copy(willNotBeShowingRootInfo = false, willNotBeShowingBlackListInfo = false, willNotBeShowingAppUpdateInfo = false) }
    }

    fun setEntryFromValsaRex(isEntryFromValsaRex: Boolean) {
        cookieCheckState.update { it.copy(isEntryFromValsaRex = isEntryFromValsaRex) }
    }

    fun markOnBoarding() {
        // Hides the loader whatever the loader flags are, through isLoaderVisible.
        deviceState.update { it.copy(isOnBoarding = true) }
    }

    data class State(
        val isRootLoader: Boolean = false,
        val isInternalLoader: Boolean = false,
        val isOnBoarding: Boolean = false
    ) {
        /**
         * For example, isRootLoader true with isOnBoarding true gives false: onboarding always
         * hides the loader.
         */
        val isLoaderVisible: Boolean
            get() = (isRootLoader || isInternalLoader) && isOnBoarding.not()
    }

    /**
     * All flags start false, so isCheckComplete is false until the three info flags are all
     * marked.
     */
    data class CookieCheckState(
        val willNotBeShowingRootInfo: Boolean = false,
        val willNotBeShowingBlackListInfo: Boolean = false,
        val willNotBeShowingAppUpdateInfo: Boolean = false,
        val isEntryFromValsaRex: Boolean = false,
        val isCookieInfoAlreadyShown: Boolean = false
    ) {
        /**
         * Complete only when root, blacklist and update info will all not be shown, the entry is
         * not from ValsaRex, and cookie info has not been shown yet.
         */
        val isCheckComplete: Boolean
            get() =
                willNotBeShowingRootInfo &&
                    willNotBeShowingBlackListInfo &&
                    willNotBeShowingAppUpdateInfo &&
                    isEntryFromValsaRex.not() &&
                    isCookieInfoAlreadyShown.not()
    }

    /**
     * Serializable so events can be put into Android state bundles; the subtypes of
     * InternalNavigationEvent are the navigation events among them.
     */
    sealed class Event : Serializable {
        data class AppVersionDeprecated(val forcedUpdate: Boolean) : Event()

        data class PinLogin(val deviceInfo: DeviceInfoBeforeLoginModel) : Event()

        data class LitePinLogin(val deviceInfo: DeviceInfoBeforeLoginModel) : Event()

        data class BiometricsLogin(val deviceInfo: DeviceInfoBeforeLoginModel) : Event()

        data class LiteBiometricsLogin(val deviceInfo: DeviceInfoBeforeLoginModel) : Event()

        class UnregisteredLogin protected constructor() : Event()

        data class Error(val error: ErrorState) : Event()

        data object NavigateToLiteBiometricsLogin : InternalNavigationEvent()

        data object NavigateToLitePinLogin : InternalNavigationEvent()

        data object NavigateToPinLogin : InternalNavigationEvent()

        data object NavigateToBiometricsLogin : InternalNavigationEvent()

        data object NavigateToSystemNotSupported : InternalNavigationEvent()

        data object NavigateToMobileAuthEvent : InternalNavigationEvent()

        data object OnBoarding : InternalNavigationEvent()

        data object AppUpdateNotRequired : Event()

        data object LiteLogoutMessage : Event()

        data object NoBlackListedAppsFound : Event()

        data class BlacklistedAppDetected(val blacklistedApps: List<BlacklistedAppModel>) : Event()
    }

    /**
     * Nested under Event, so navigation events go through the same channel; these are the types
     * held in lastNavigationEvent and pendingNavigationEvent.
     */
    sealed class InternalNavigationEvent : Event()

    /**
     * Payload of Event.Error, also Serializable so an error event can be serialized with the error
     * it carries.
     */
    sealed class ErrorState : Serializable {
        data class LoginError(
            val error: app.login.model.LoginError
        ) : ErrorState()

        data class LoginTemporarilyBlockedError(
            val error: app.login.model.LoginError,
            val timeLeft: Long
        ) : ErrorState()

        object LastAttemptError : ErrorState()

        /**
         * With no argument the type is GENERIC_ERROR; it is private, so code outside this class
         * cannot read it.
         */
        data class GeneralError(private val type: GlobalErrorType = GlobalErrorType.GENERIC_ERROR) : ErrorState()
    }

    /**
     * Mirrors DeviceRootedViewModel.State for this screen, with RootInfoClosed set once the root
     * info has been closed.
     */
    sealed class RootState {
        data object Loading : RootState()

        data object NotRooted : RootState()

        data object Rooted : RootState()

        data object RootInfoClosed : RootState()
    }

    companion object
}
