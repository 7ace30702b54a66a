/*
 * Drives a biometric setup screen with two toggles, one for biometric login and one for autologin,
 * whose checked states come from login use cases combined with the device sensor state reported by
 * the screen. The screen reports the sensor through onBiometricStateUpdated, which triggers
 * checkBiometricActive; its results feed two private state flows that combine into the switch list
 * exposed as state. Switch taps come out as ViewEvent values on events, while setup steps such as
 * enable, close and retry go out as BiometricSetupEvent through a rendezvous channel read via
 * eventFlow. autoLoginSwitched handles autologin changes, and the disable method turns biometrics
 * off once the sensor is no longer active. Analytics calls carry a layout code read from user
 * preferences at construction.
 */
package com.calnono.one.pl.personalarea.ui.feature.biometricscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apierror.BiometricChallenge
import solleno.WelmeNoBiometricSwitch
import app.core.result.Result2
import injection.config.AppScope
import app.resources5.ResourceIds
import app.welmeno.tracker.WelmeNoTracker
import app.store.Store
import app.store.StoreHolder
import analytics2.AnalyticsTracker
import biometric.BiometricCryptoHandler
import com.calnono.one.biometrics.model.SensorState
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.type.pg.CommonPrinoMexDomainType
import com.calnono.one.pl.gartavo.domain.usecase.CheckBiometricTokenAuthorizationConfirmationUseCase
import com.calnono.one.pl.gartavo.domain.usecase.ConfirmBiometricTokenUseCase
import com.calnono.one.pl.gartavo.domain.usecase.DisableBiometricsTokenUseCase
import com.calnono.one.pl.gartavo.domain.usecase.PrepareBiometricTokenConfirmationUseCase
import com.calnono.one.pl.login.domain.usecase.CheckAutologinActiveUseCase
import com.calnono.one.pl.login.domain.usecase.GetIsBiometricsActiveUseCase
import com.calnono.one.pl.login.domain.usecase.StoreEncryptedTokenUseCase
import com.calnono.one.pl.personalarea.domain.security.usecase.SetAutologinActiveUseCase
import com.calnono.one.pl.personalarea.ui.feature.biometric.BiometricSwitchTypeTag
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

/**
 * Anvil contributes this class as a ViewModel binding in AppScope. The overridden constructor
 * properties and members are what BiometricSetupViewModelDelegate reads, while safePrepare and
 * error handling come from the delegated SafeFlowUseCaseDelegate.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class BiometricSetupViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    val getIsBiometricsActiveUseCase: GetIsBiometricsActiveUseCase,
    private val checkAutologinActiveUseCase: CheckAutologinActiveUseCase,
    override val globalErrorMapper: GlobalErrorMapper,
    override val disableBiometricsUseCase: DisableBiometricsTokenUseCase,
    override val prepareBiometricConfirmationUseCase: PrepareBiometricTokenConfirmationUseCase,
    private val checkBiometricConfirmationUseCase: CheckBiometricTokenAuthorizationConfirmationUseCase,
    override val confirmBiometricUseCase: ConfirmBiometricTokenUseCase,
    private val biometricManager: BiometricCryptoHandler,
    override val storeEncryptedTokenUseCase: StoreEncryptedTokenUseCase,
    private val sharedDataInterface: Store,
    private val trackerManager: AnalyticsTracker,
    private val polandWelmeNoHomeTracker: WelmeNoTracker,
    private val getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
    private val setAutologinActiveUseCase: SetAutologinActiveUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate, BiometricSetupViewModelDelegate,
    StoreHolder {

    private var statusListener: BiometricChallenge? = null

    /**
     * Exposes the private statusListener field under the delegate's name; reads and writes pass
     * straight through with no check.
     */
    override var challenge: BiometricChallenge?
        get() = statusListener
        set(value) {
            statusListener = value
        }

    /**
     * Reuses the injected delegate's error manager, so both share one instance.
     */
    override val globalErrorManager: GlobalErrorManager
        get() = safeFlowUseCaseDelegate.globalErrorManager

    override val store: Store
        get() = sharedDataInterface

    override val authorizationConfirmationUseCase: CheckBiometricTokenAuthorizationConfirmationUseCase
        get() = checkBiometricConfirmationUseCase

    override val uiState: MutableStateFlow<BiometricSetupViewState> = MutableStateFlow(BiometricSetupViewState())
    val stateFlow: StateFlow<BiometricSetupViewState> = uiState.asStateFlow()

    /**
     * Rendezvous channel: send suspends until a collector of eventFlow takes the event, and with
     * receiveAsFlow each event reaches only one collector.
     */
    override val eventChannel: Channel<BiometricSetupEvent> = Channel()
    val eventFlow: Flow<BiometricSetupEvent> = eventChannel.receiveAsFlow()

    override val coroutineScope: CoroutineScope = viewModelScope

    /**
     * Null until onBiometricStateUpdated runs; a null state counts as not ACTIVE in both checks
     * below.
     */
    var sensorState: SensorState? = null
    private var canEncrypt: Boolean = false

    /**
     * Whether the biometric switch is checked; only checkBiometricActive sets it.
     */
    private val biometricEnabledState = MutableStateFlow(false)
    private val biometricEnabledFlow: StateFlow<Boolean> = biometricEnabledState.asStateFlow()

    /**
     * Autologin switch value, written by both checkBiometricActive and autoLoginSwitched.
     */
    private val biometricActiveState = MutableStateFlow(false)
    private val biometricActiveFlow: StateFlow<Boolean> = biometricActiveState.asStateFlow()
    /**
     * Has no replay or buffer, so a ViewEvent emitted while nothing collects events is dropped.
     */
    private val mutableEvents = MutableSharedFlow<ViewEvent>()
    val events = mutableEvents.asSharedFlow()

    /**
     * Rebuilds both switches whenever either flow changes. It starts from an empty list and
     * collects upstream only while state has subscribers.
     */
    val state: StateFlow<List<WelmeNoBiometricSwitch>> = combine(
        biometricEnabledFlow,
        biometricActiveState
    ) { isBiometricsEnabled, isAutologinActive ->
        buildBiometricSwitchItems(isBiometricsEnabled, isAutologinActive)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        emptyList()
    )

    /**
     * Stays empty until the preferences flow yields CLASSIC or SIMPLE, so tracking before that
     * passes an empty code.
     */
    private var globalPositionType: String = ""

    init {
        getGlobalPositionType()
    }

    // Maps the selected global position layout to its tracking code.
    private fun getGlobalPositionType() {
        // Any other domain, or a null user, leaves the last code unchanged; the collection lasts
        // as long as viewModelScope.
        getGlobalUserPrefsFlowUseCase.safePrepare()
            .onEach { globalUser ->
                when (globalUser?.pgDomain) {
                    CommonPrinoMexDomainType.CLASSIC -> globalPositionType = "class"
                    CommonPrinoMexDomainType.SIMPLE -> globalPositionType = "smpl"
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Launched in its own coroutine so the switch callbacks, which do not suspend, can fire
     * events.
     */
    private fun emitEvent(event: ViewEvent) {
        viewModelScope.launch {
            mutableEvents.emit(event)
        }
    }

    /**
     * Each onToggled captures the values of this build, so a tap requests the opposite of what was
     * shown; with biometrics checked, a tap emits BiometricChanged(false). The autologin switch is
     * disabled while biometrics is unchecked.
     */
    private fun buildBiometricSwitchItems(
        isBiometricActive: Boolean,
        isAutologinActive: Boolean
    ): List<WelmeNoBiometricSwitch> {
        return listOf(
            WelmeNoBiometricSwitch(
                titleResourceId = ResourceIds.biometricSwitchTitle,
                isChecked = isBiometricActive,
                onToggled = { emitEvent(ViewEvent.BiometricChanged(!isBiometricActive)) },
                biometricSwitchTypeTag = BiometricSwitchTypeTag.BIOMETRIC,
                infoIcon = ResourceIds.biometricSwitchInfo
            ),
            WelmeNoBiometricSwitch(
                titleResourceId = ResourceIds.autologinSwitchTitle,
                isChecked = isAutologinActive,
                onToggled = { emitEvent(ViewEvent.AutoLoginChanged(!isAutologinActive)) },
                biometricSwitchTypeTag = BiometricSwitchTypeTag.AUTO,
                infoIcon = ResourceIds.autologinSwitchInfo,
                isEnabled = isBiometricActive
            )
        )
    }

    /**
     * isEnabled carries the requested new value, not the current one.
     */
    sealed interface ViewEvent {
        class AutoLoginChanged(val isEnabled: Boolean) : ViewEvent
        class BiometricChanged(val isEnabled: Boolean) : ViewEvent
    }

    /**
     * Suspends in viewModelScope until the screen collects eventFlow.
     */
    override fun loadBiometricSwitchState() {
        viewModelScope.launch {
            eventChannel.send(BiometricSetupEvent.BiometricSetupEnable)
        }
    }

    /**
     * checkBiometricActive reads both fields stored here, so it can report biometrics as enabled
     * only after this call.
     */
    fun onBiometricStateUpdated(biometricSensorState: SensorState, canEncrypt: Boolean) {
        this.sensorState = biometricSensorState
        this.canEncrypt = canEncrypt
        checkBiometricActive()
    }

    /**
     * true tracks a button click and false a shown dialog; the tracker result supplies the screen,
     * event and map for the analytics call.
     */
    fun trackBiometricToggle(activate: Boolean) {
        val trackEvent = if (activate)
            polandWelmeNoHomeTracker.trackButtonClick(globalPositionType)
        else
            polandWelmeNoHomeTracker.trackDialogShown(globalPositionType)

        trackerManager.trackEvent(
            screen = trackEvent.screen,
            eventType = trackEvent.event,
            mapEvent = trackEvent.mapEvent
        )
    }

    /**
     * Each emission of the use case flow writes the requested state to the autologin switch,
     * whatever value was emitted. The close event goes out only when autologin is turned on with
     * the toast requested, and its send suspends until the event is received.
     */
    override fun autoLoginSwitched(state: Boolean, showConfirmationToast: Boolean) {
        setAutologinActiveUseCase.prepare(state)
            .onEach {
                viewModelScope.launch {
                    biometricActiveState.emit(state)
                }
                if (state && showConfirmationToast) {
                    eventChannel.send(BiometricSetupEvent.BiometricSetupClose)
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * zip pairs the two flows' emissions one to one. Example: autologin true, biometrics true,
     * sensor ACTIVE and canEncrypt false give an autologin value of true but a biometric switch of
     * false, so autologin shows checked but disabled.
     */
    fun checkBiometricActive() {
        checkAutologinActiveUseCase.prepare(Unit).zip(
            getIsBiometricsActiveUseCase.prepare(Unit)
        ) { isAutologinActive, isBiometricsActive ->
            Pair(isAutologinActive, isBiometricsActive)
        }.onEach { (isAutologinActive, isBiometricsActive) ->
            biometricActiveState.emit(isAutologinActive && isBiometricsActive)
            biometricEnabledState.emit(isBiometricsActive && sensorState == SensorState.ACTIVE && canEncrypt)
        }.launchIn(viewModelScope)
    }

    /**
     * Reads only the first biometrics-active value. When it is true and the sensor is anything but
     * ACTIVE, null included, biometrics is disabled; a Success result asks the screen to retry
     * setup, and any other result sends nothing.
     */
    fun disableBiometricWhenSensorIsNotActiveAndBiometricIsActivated() {
        viewModelScope.launch {
            val isBiometricActive = getIsBiometricsActiveUseCase.safePrepare().first()
            if (isBiometricActive && sensorState != SensorState.ACTIVE) {
                disableBiometricsUseCase.safePrepare()
                    .onEach { result ->
                        if (result is Result2.Success) {
                            eventChannel.send(BiometricSetupEvent.BiometricSetupRetry)
                        }
                    }.launchIn(coroutineScope)
            }
        }
    }
}
