/*
 * Builds the item list and one-off UI events for a screen of phone-contact cards, an alerts card,
 * permission switches and navigation rows, and sends analytics for what the user does there. The
 * init block starts three collectors: user preferences set trackingContext, the GDPR check feeds
 * gdprAccepted, and the proxy check feeds proxyContextFlow. It then combines those state flows
 * with the permission flows into uiState through getWelmeNoState. The UI calls refreshPermissions
 * and updateLocationPermission to push current grant states in. The switch handlers emit UiEvent
 * values on events, asking the UI to request permissions or show dialogs.
 */
package com.calnono.one.pl.personalarea.ui.feature.welmeno.refactor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.TrackerManager
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.domain.common.navigation.BooleanData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.PhoneCallInput
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.type.pg.CommonPrinoMexDomainType
import com.calnono.one.domain.type.pg.PrinoMexDomainType
import com.calnono.one.personalarea.domain.usecase.GetEnabledNotificationPermissionUseCase
import com.calnono.one.personalarea.ui.feature.welmeno.compose.PhoneReverse
import com.calnono.one.personalarea.ui.feature.welmeno.compose.WelmeNoBodyItems
import com.calnono.one.personalarea.ui.feature.welmeno.compose.WelmeNoCardItem
import com.calnono.one.personalarea.ui.feature.welmeno.compose.WelmeNoCardRowItems
import com.calnono.one.personalarea.ui.feature.welmeno.compose.WelmeNoInteractiveDialog
import com.calnono.one.personalarea.ui.feature.welmeno.compose.WelmeNoItem
import com.calnono.one.personalarea.ui.feature.welmeno.compose.WelmeNoLargeCard
import com.calnono.one.personalarea.ui.feature.welmeno.compose.WelmeNoNavigationAction
import com.calnono.one.personalarea.ui.feature.welmeno.compose.WelmeNoOptionSwitch
import com.calnono.one.personalarea.ui.feature.welmeno.compose.WelmeNoOptionText
import com.calnono.one.personalarea.ui.feature.welmeno.compose.WelmeNoOptionTitle
import com.calnono.one.personalarea.ui.feature.welmeno.compose.WelmeNoPhoneCard
import com.calnono.one.personalarea.ui.feature.welmeno.compose.WelmeNoTrackEvent
import com.calnono.one.personalarea.ui.feature.welmeno.tracker.WelmeNoTrackerTag
import com.calnono.one.pl.customer.domain.usecase.GetIsProxyUserUseCase
import com.calnono.one.pl.gartavo.common.GartaVoNavigation
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.pl.personalarea.common.navigation.PolandPersonalAreaNavigation
import com.calnono.one.pl.personalarea.domain.security.usecase.CheckGdprUseCase
import com.calnono.one.pl.personalarea.ui.feature.welmeno.refactor.messagetypes.PolandWelmeNoHelpType
import com.calnono.one.pl.personalarea.ui.feature.welmeno.refactor.messagetypes.WelmeNoInteractionDialogType
import com.calnono.one.pl.braravio.common.PolandBraraVioNavigation
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import app.welmeno.CarouselTextIds
import hometracker.PolandWelmeNoHomeTracker
import itemids.SecurityZoneItemIds
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import permission.PermissionChecker
import app.permissions2.PermissionRequest as PermissionConfig
import app.permissions.Permission
import app.resources5.ResourceIds2
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import scopes.BaseScope
import securitytracker.PolandPersonalAreaWelmeNoTracker
import securitytracker.PolandPersonalAreaWelmeNoTracker.SecurityPermissionEvent
import securitytracker.PolandPersonalAreaWelmeNoTracker.SecurityPermissionEvent.SecurityClickToggleEvent
import securitytracker.PolandPersonalAreaWelmeNoTracker.SecurityPermissionEvent.SecurityPermissionStateEvent
import securitytracker.PolandPersonalAreaWelmeNoTracker.SecurityPermissionEvent.SecurityTrackScreenEvent
import app.store.Store
import app.store.StoreHolder
import app.settings.model.WelmeNoPhoneBigReverseTag
import app.settings.model.WelmeNoPhoneFrontTag
import app.settings.model.WelmeNoSectionTitleTag
import app.settings.model.WelmeNoSwitchOptionTag
import app.settings.model.WelmeNoTextOptionTag

/**
 * Anvil adds this ViewModel to the ViewModel multibinding of BaseScope. StoreHolder requires the
 * store property, which the store-backed permissionConfig delegate reads through thisRef.
 */
@ContributesMultibinding(BaseScope::class, boundType = ViewModel::class)
class PolandWelmeNoViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    permissionsManager: PermissionChecker,
    checkGdprUseCase: CheckGdprUseCase,
    getEnabledNotificationPermissionUseCase: GetEnabledNotificationPermissionUseCase,
    sharedDataInterface: Store,
    personalAreaWelmeNoTracker: PolandPersonalAreaWelmeNoTracker,
    getIsProxyUserUseCase: GetIsProxyUserUseCase,
    stringLoader: StringLoader,
    polandWelmeNoHomeTracker: PolandWelmeNoHomeTracker,
    getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
    trackerManager: TrackerManager
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate, StoreHolder {

    private val permissionsManager: PermissionChecker = permissionsManager
    private val checkGdprUseCase: CheckGdprUseCase = checkGdprUseCase
    /**
     * Overrides StoreHolder.store, so the permissionConfig delegate below reads and writes this
     * injected store.
     */
    override val store: Store = sharedDataInterface
    private val welmeNoTracker: PolandPersonalAreaWelmeNoTracker =
        personalAreaWelmeNoTracker
    private val isProxyUserUseCase: GetIsProxyUserUseCase = getIsProxyUserUseCase
    private val stringLoader: StringLoader = stringLoader
    private val homeTracker: PolandWelmeNoHomeTracker = polandWelmeNoHomeTracker
    private val userPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase = getGlobalUserPrefsFlowUseCase
    private val trackerManager: TrackerManager = trackerManager

    /**
     * Holds the notification grant as last read from permissionsManager. It starts false, so the
     * switch shows unchecked until refreshPermissions runs.
     */
    private val permissionsStateFlow = MutableStateFlow(
        PermissionsState(
            isNotificationPermissionEnabled = false
        )
    )
    /**
     * Stays false until the GDPR use case emits a non-null value. When true, the privacy-policy
     * row is added.
     */
    private val gdprAccepted = MutableStateFlow(false)
    private val secondaryFlag = MutableStateFlow(false)
    /**
     * Changed only by updateLocationPermission; it sets the checked state of the location switch.
     */
    private val locationPermissionFlow = MutableStateFlow(false)
    /**
     * When true, getWelmeNoState leaves out the alerts card.
     */
    private val proxyContextFlow = MutableStateFlow(false)

    /**
     * Has no replay and no buffer, so an event emitted while nothing collects events is lost.
     * Every emit runs in a viewModelScope coroutine, so the public handlers never suspend.
     */
    private val mutableEvents = MutableSharedFlow<UiEvent>()
    val events: SharedFlow<UiEvent> = mutableEvents.asSharedFlow()

    /**
     * Used by the notification paths. The location paths name FineLocationPermission directly
     * instead.
     */
    private val permissionType = Permission.NotificationsPermission

    // Kept in the shared store under the config class name.
    private var permissionConfig: PermissionConfig? by object : ReadWriteProperty<StoreHolder, PermissionConfig?> {
        // The key is the canonical class name, or the binary name when the class has no canonical
        // name. Any other holder of the same store that uses this key sees the same value.
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): PermissionConfig? =
            thisRef.store.get(PermissionConfig::class.java.canonicalName ?: PermissionConfig::class.java.name)

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: PermissionConfig?) {
            thisRef.store.put(PermissionConfig::class.java.canonicalName ?: PermissionConfig::class.java.name, value)
        }
    }

    /**
     * Assigned in init. It starts with empty card and option lists until the combined flows
     * produce a first state.
     */
    val uiState: StateFlow<WelmeNoBodyItems>
    /**
     * Stays empty until preferences report CLASSIC or SIMPLE. It is a plain var, not a flow, so
     * changing it does not rebuild uiState. Actions already built keep the tracking events made
     * with the old value.
     */
    private var trackingContext = ""

    private fun getData() {
        // Null emissions are skipped, so gdprAccepted keeps its last value.
        checkGdprUseCase.safePrepare().onEach {
            it?.let { isAccepted -> gdprAccepted.emit(isAccepted) }
        }.launchIn(viewModelScope)
    }

    private fun getGlobalPositionType() {
        userPrefsFlowUseCase.safePrepare()
            .onEach { globalPositionPreferences ->
                val type: PrinoMexDomainType? = globalPositionPreferences?.pgDomain
                // CLASSIC sets "class" and SIMPLE sets "smpl". Any other type, or null
                // preferences, leaves trackingContext as it was.
                when (type) {
                    CommonPrinoMexDomainType.CLASSIC -> trackingContext = "class"
                    CommonPrinoMexDomainType.SIMPLE -> trackingContext = "smpl"
                    else -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The caller passes the inverse of the switch state. Turning the switch on (false here) asks
     * the UI to request notification permission. Turning it off (true here) asks for the settings
     * dialog.
     */
    private fun onCorePermissionChange(isPermissionEnabled: Boolean) {
        viewModelScope.launch {
            if (isPermissionEnabled) mutableEvents.emit(
                UiEvent.ShowPermissionCancelSettingsDialog(
                    Permission.NotificationsPermission
                )
            )
            else mutableEvents.emit(UiEvent.RequestPermission(Permission.NotificationsPermission))
        }
    }

    private fun onShowHelpAction(helpType: CarouselTextIds) {
        viewModelScope.launch {
            mutableEvents.emit(UiEvent.ShowHelp(helpType))
        }
    }

    /**
     * Runs the tracker call in its own viewModelScope coroutine, so callers do not wait for it.
     */
    private fun trackPermissionState(permissionActionEvent: SecurityPermissionEvent) {
        viewModelScope.launch { welmeNoTracker.onPermissionEvent(permissionActionEvent) }
    }

    private fun updateNotificationPermission(
        permissionType: Permission,
        isPermissionEnabled: Boolean,
        fromSetup: Boolean
    ) {
        // Only refreshNotificationPermission calls this, and always with its default fromSetup =
        // true. A false value would skip both the tracking and the state update.
        if (fromSetup) {
            viewModelScope.launch {
                trackPermissionState(
                    SecurityPermissionStateEvent(
                        permissionType,
                        isPermissionEnabled
                    )
                )
            }
            // StateFlow ignores values equal to the current one, so re-reading an unchanged grant
            // does not re-emit uiState.
            permissionsStateFlow.update {
                it.copy(
                    isNotificationPermissionEnabled = isPermissionEnabled
                )
            }
        }
    }

    /**
     * Only sends a screen-track event with the current notification grant; it asks the system for
     * nothing.
     */
    private fun requestCurrentPermission() {
        val permissionType = permissionType
        val isPermissionEnabled = permissionsManager.isGranted(permissionType.permission)
        dispatchPermissionEvent(
            permissionActionEvent = SecurityTrackScreenEvent(
                permissionType,
                isPermissionEnabled
            )
        )
    }

    private fun dispatchPermissionEvent(permissionActionEvent: SecurityPermissionEvent) {
        trackPermissionState(permissionActionEvent)
    }

    /**
     * Maps true to "on" and false to "off" for the touchIdState parameter in trackScreenView.
     */
    private fun Boolean.toSwitchLabel(): String = if (this) {
        "on"
    } else {
        "off"
    }

    private fun checkIfUserHasProxyContext() {
        // Every emission is written as is, so the alerts card follows the latest proxy result.
        isProxyUserUseCase.safePrepare().onEach {
            proxyContextFlow.emit(it)
        }.launchIn(viewModelScope)
    }

    private fun refreshNotificationPermission(fromSetup: Boolean = true) {
        val permissionType = permissionType
        // Reads the grant synchronously on the caller's thread.
        val isNotificationEnabled = permissionsManager.isGranted(permissionType.permission)

        updateNotificationPermission(
            permissionType,
            isNotificationEnabled,
            fromSetup
        )
    }

    /**
     * Reads the notification grant twice. The first read updates permissionsStateFlow and sends a
     * state event; the second sends a screen event. Each call therefore sends two tracker events.
     */
    fun refreshPermissions() {
        refreshNotificationPermission()
        requestCurrentPermission()
    }

    /**
     * Sends the "geolocation" analytics first. Turning the switch on shows the LOCATION
     * confirmation dialog, and the permission request follows only from
     * onVerificationEventPrimaryClick. Turning it off asks for the settings dialog.
     * locationPermissionFlow is not changed here, so the switch reflects the new grant only after
     * updateLocationPermission runs.
     */
    fun onLocationSwitchAction(isEnabled: Boolean) {
        trackSwitchChange("geolocation", isEnabled)

        viewModelScope.launch {
            if (isEnabled) {
                mutableEvents.emit(
                    UiEvent.ShowInteractiveDialog(
                        welmeNoInteractiveDialog = WelmeNoInteractionDialogType.LOCATION.toInteractiveDialog()
                    )
                )
            } else {
                viewModelScope.launch {
                    mutableEvents.emit(UiEvent.ShowPermissionCancelSettingsDialog(Permission.FineLocationPermission))
                }
            }
        }
    }

    /**
     * Example: the user turns the switch on, so isEnabled = true and onCorePermissionChange gets
     * false, which emits RequestPermission(NotificationsPermission). A toggle-click event is
     * tracked in both directions.
     */
    fun onNotificationSwitch(isEnabled: Boolean) {
        onCorePermissionChange(isPermissionEnabled = !isEnabled)
        dispatchPermissionEvent(SecurityClickToggleEvent(permissionType))
    }

    fun onVerificationEventPrimaryClick(event: VerificationSheetViewModel.SheetEvent.PrimaryClickEvent) {
        // A key that fromKey does not recognise yields null, and nothing happens. LOCATION is the
        // only handled type, and it emits the fine-location permission request.
        WelmeNoInteractionDialogType.fromKey(event.key)?.let { securityDialog ->
            when (securityDialog) {
                WelmeNoInteractionDialogType.LOCATION ->
                    viewModelScope.launch {
                        mutableEvents.emit(UiEvent.RequestPermission(Permission.FineLocationPermission))
                    }
            }
        }
    }

    fun updatePermissionConfig(launcher: PermissionConfig) {
        // Written through the store-backed delegate, so the launcher is kept in store under the
        // class-name key.
        this.permissionConfig = launcher
    }

    /**
     * The notification grant is read fresh and sent as "on" or "off". If preferences have not
     * emitted yet, the context is the empty string.
     */
    fun trackScreenView() {
        val isNotificationEnabled = permissionsManager.isGranted(
            Permission.NotificationsPermission.permission
        )
        trackerManager.trackScreen(
            screenName = WelmeNoTrackerTag.WelmeNoHome.SECURITY_ZONE.screenName,
            mapEvent = homeTracker.trackEventParams(
                touchIdState = isNotificationEnabled.toSwitchLabel(),
                context = trackingContext
            )
        )
    }

    /**
     * "geolocation" with true calls trackScreenView and with false calls trackFormSubmit.
     * "touch_id" with true calls trackButtonClick and with false calls trackDialogShown. Any other
     * operation gives null, and nothing is sent.
     */
    fun trackSwitchChange(operation: String, activate: Boolean) {
        val event: WelmeNoTrackEvent? = when (operation) {
            "geolocation" -> {
                if (activate) {
                    homeTracker.trackScreenView(trackingContext)
                } else {
                    homeTracker.trackFormSubmit(trackingContext)
                }
            }

            "touch_id" -> {
                if (activate) {
                    homeTracker.trackButtonClick(trackingContext)
                } else {
                    homeTracker.trackDialogShown(trackingContext)
                }
            }

            else -> null
        }

        event?.let {
            trackerManager.trackEvent(it.screen, it.event, it.mapEvent)
        }
    }

    fun updateLocationPermission() {
        // Reads the fine-location grant and emits it. An unchanged value causes no new uiState.
        viewModelScope.launch {
            val isGranted = permissionsManager.isGranted(
                Permission.FineLocationPermission.permission
            )
            locationPermissionFlow.emit(isGranted)
        }
    }

    /**
     * Kotlin runs initializers in textual order. The state flows declared above therefore exist
     * before these collectors and the combine use them, which holds only while this block stays
     * below those properties.
     */
    init {
        getGlobalPositionType()
        getData()
        checkIfUserHasProxyContext()

        // Uses the vararg combine overload, so the values arrive as an array and must be read by
        // position in this same order. combine waits until every flow has emitted once. The five
        // state flows have initial values, so the first real state appears when the notification
        // use case first emits. stateIn with WhileSubscribed() stops upstream as soon as the last
        // collector leaves and restarts it on the next subscription.
        uiState = combine(
            gdprAccepted,
            secondaryFlag,
            locationPermissionFlow,
            permissionsStateFlow,
            proxyContextFlow,
            getEnabledNotificationPermissionUseCase.safePrepare()
        ) { flags ->
            val isGdprAccepted = flags[0] as Boolean
            val isSecondaryAccepted = flags[1] as Boolean
            val isLocationEnabled = flags[2] as Boolean
            val permissionsState = flags[3] as PermissionsState
            val isProxyUser = flags[4] as Boolean
            val isCoreNotificationEnabled = flags[5] as Boolean

            // Rebuilt from scratch on every combined emission, and it reads trackingContext and
            // string resources at that moment.
            getWelmeNoState(
                permissionsState = permissionsState,
                isCorePermissionEnabled = isCoreNotificationEnabled,
                isLocationEnabled = isLocationEnabled,
                isGdprAccepted = isGdprAccepted,
                isSecondary = isSecondaryAccepted,
                isProxyUser = isProxyUser
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            WelmeNoBodyItems(emptyList(), emptyList())
        )
    }

    /**
     * Copies the six dialog fields of the enum entry one to one into the composable's dialog
     * model.
     */
    private fun WelmeNoInteractionDialogType.toInteractiveDialog(): WelmeNoInteractiveDialog =
        WelmeNoInteractiveDialog(
            title = this.title,
            message = this.message,
            question = this.question,
            yesButtonText = this.yesButtonText,
            noButtonText = this.noButtonText,
            tagForActions = this.tagForActions
        )

    /**
     * Compared by data-class equality, which lets permissionsStateFlow skip duplicate values.
     */
    private data class PermissionsState(
        val isNotificationPermissionEnabled: Boolean
    )

    /**
     * One-off commands for the UI, delivered once each through events rather than kept in uiState.
     */
    sealed interface UiEvent {
        data class RequestPermission(val permissionType: Permission) : UiEvent
        data class ShowInteractiveDialog(
            val welmeNoInteractiveDialog: WelmeNoInteractiveDialog
        ) : UiEvent

        data class ShowPermissionCancelSettingsDialog(val permissionType: Permission) : UiEvent
        data class ShowHelp(val welmeNoHelp: CarouselTextIds) : UiEvent
    }

    /**
     * Card order is a row of two phone cards, then the alerts card unless the user is a proxy.
     * Options run from the title to e-statement, with the notification switch and privacy row
     * gated. Example: a proxy user with GDPR not accepted and the core notification flag off gets
     * 1 card and 9 options. A non-proxy user with both flags true gets 2 cards and 11 options.
     */
    private fun getWelmeNoState(
        permissionsState: PermissionsState,
        isCorePermissionEnabled: Boolean,
        isLocationEnabled: Boolean,
        isGdprAccepted: Boolean,
        isSecondary: Boolean,
        isProxyUser: Boolean
    ): WelmeNoBodyItems {
        val cards = mutableListOf<WelmeNoCardItem>()
        val options = mutableListOf<WelmeNoItem>()

        // Local builders, so each rebuild creates a new tracking event with the current
        // trackingContext.
        fun buildFraudCard(): PhoneReverse.OnePhoneReverse = PhoneReverse.OnePhoneReverse(
            phoneNumber = "+00 00 00 00000",
            phoneNumberReverseAction = WelmeNoNavigationAction(
                navigation = CoreNavigation.OPEN_PHONE_CALL,
                input = PhoneCallInput(phoneNumber = "+00 00 00 00000"),
                trackEvent = homeTracker.trackReportFraudSetup(trackingContext)
            ),
            iconResource = ResourceIds2.phoneReverseIcon,
            tag = WelmeNoPhoneBigReverseTag(WelmeNoTypeTag.FRAUD.tag),
            label = stringLoader.getString(ResourceIds2.phoneReverseLabel).toString()
        )

        fun buildTheftCard(): PhoneReverse.OnePhoneReverse = PhoneReverse.OnePhoneReverse(
            phoneNumber = "+00 00 00 00000",
            phoneNumberReverseAction = WelmeNoNavigationAction(
                navigation = CoreNavigation.OPEN_PHONE_CALL,
                input = PhoneCallInput(phoneNumber = "+00 00 00 00000"),
                trackEvent = homeTracker.trackTheftCardSetup(trackingContext)
            ),
            iconResource = ResourceIds2.phoneReverseIcon,
            tag = WelmeNoPhoneBigReverseTag(WelmeNoTypeTag.THEFT_CARD.tag),
            label = stringLoader.getString(ResourceIds2.phoneReverseLabel).toString()
        )

        // Always added first, with the fraud card on the left and the theft card on the right.
        // Each card's front and reverse tags share the same type tag.
        cards.add(
            WelmeNoCardRowItems(
                cardLeft = WelmeNoPhoneCard(
                    id = SecurityZoneItemIds.fraudCard,
                    iconResource = ResourceIds2.fraudCardIcon,
                    phoneReverse = buildFraudCard(),
                    tag = WelmeNoPhoneFrontTag(WelmeNoTypeTag.FRAUD.tag)
                ),
                cardRight = WelmeNoPhoneCard(
                    id = SecurityZoneItemIds.theftCard,
                    iconResource = ResourceIds2.theftCardIcon,
                    phoneReverse = buildTheftCard(),
                    tag = WelmeNoPhoneFrontTag(WelmeNoTypeTag.THEFT_CARD.tag)
                )
            )
        )

        // Proxy users never see the alerts card.
        if (!isProxyUser) {
            cards.add(
                WelmeNoLargeCard(
                    id = SecurityZoneItemIds.alertsCard,
                    iconResource = ResourceIds2.alertsCardIcon,
                    action = WelmeNoNavigationAction(
                        navigation = PolandWebViewNavigation.SHORTCUT_ALERTS24,
                        trackEvent = homeTracker.trackConfigureAlertsSetup(trackingContext),
                        input = BooleanData(value = false)
                    ),
                    tag = WelmeNoPhoneFrontTag(WelmeNoTypeTag.ALERTS.tag)
                )
            )
        }

        options.add(
            WelmeNoOptionTitle(
                id = SecurityZoneItemIds.securityPrivacySection,
                titleResource = ResourceIds2.securityPrivacyTitle,
                tag = WelmeNoSectionTitleTag(WelmeNoTypeTag.SECURITY_PRIVACY.tag)
            )
        )

        options.add(
            WelmeNoOptionText(
                iconResource = ResourceIds2.biometricIcon,
                label = stringLoader.getString(ResourceIds2.biometricLabel).toString(),
                action = WelmeNoNavigationAction(
                    navigation = PolandNavigation.BIOMETRIC_SECURITY,
                    trackEvent = homeTracker.trackBiometricSetup(trackingContext)
                ),
                tag = WelmeNoTextOptionTag(WelmeNoTypeTag.BIOMETRIC.tag)
            )
        )

        // The use-case flag decides whether the switch is shown at all. Its checked state comes
        // from permissionsStateFlow, and the new switch value goes to onNotificationSwitch.
        if (isCorePermissionEnabled) {
            options.add(
                WelmeNoOptionSwitch(
                    iconResource = ResourceIds2.notificationsIcon,
                    checked = permissionsState.isNotificationPermissionEnabled,
                    onInfoClicked = { onShowHelpAction(PolandWelmeNoHelpType.NOTIFICATIONS) },
                    onCheckedChange = ::onNotificationSwitch,
                    tag = WelmeNoSwitchOptionTag(WelmeNoTypeTag.NOTIFICATIONS.tag),
                    label = stringLoader.getString(ResourceIds2.locationOption).toString()
                )
            )
        }

        // Always shown. Its checked state is the last value from updateLocationPermission, false
        // until that runs.
        options.add(
            WelmeNoOptionSwitch(
                iconResource = ResourceIds2.locationOption,
                label = stringLoader.getString(ResourceIds2.locationOption).toString(),
                checked = isLocationEnabled,
                onCheckedChange = ::onLocationSwitchAction,
                tag = WelmeNoSwitchOptionTag(WelmeNoTypeTag.LOCATION.tag)
            )
        )

        // This row and the ones after it are always added, in this order, between the location
        // switch and the GDPR-gated row.
        options.add(
            WelmeNoOptionText(
                iconResource = ResourceIds2.braraVioOption,
                label = stringLoader.getString(ResourceIds2.braraVioOption).toString(),
                action = WelmeNoNavigationAction(
                    navigation = PolandBraraVioNavigation.QUICK_BALANCE_SETTINGS,
                    trackEvent = homeTracker.trackBraraVioSetup(trackingContext)
                ),
                tag = WelmeNoTextOptionTag(WelmeNoTypeTag.QUICK_BALANCE.tag)
            )
        )
        options.add(
            WelmeNoOptionText(
                iconResource = ResourceIds2.changePinOption,
                label = stringLoader.getString(ResourceIds2.changePinOption).toString(),
                action = WelmeNoNavigationAction(
                    navigation = GartaVoNavigation.CHANGE_PIN,
                    trackEvent = homeTracker.trackChangePinSetup(trackingContext)
                ),
                tag = WelmeNoTextOptionTag(WelmeNoTypeTag.PIN_CHANGE.tag)
            )
        )

        options.add(
            WelmeNoOptionText(
                iconResource = ResourceIds2.changePasswordOption,
                label = stringLoader.getString(ResourceIds2.changePasswordOption).toString(),
                action = WelmeNoNavigationAction(
                    navigation = PolandNavigation.AUTHORIZED_CHANGE_MAGIC,
                    trackEvent = homeTracker.trackPasswordSetup(trackingContext)
                ),
                tag = WelmeNoTextOptionTag(WelmeNoTypeTag.PASS_CHANGE.tag)
            )
        )

        options.add(
            WelmeNoOptionText(
                iconResource = ResourceIds2.eSignatureOption,
                label = stringLoader.getString(ResourceIds2.eSignatureOption).toString(),
                action = WelmeNoNavigationAction(
                    navigation = PolandWebViewNavigation.PERSONAL_E_SIGNATURE,
                    trackEvent = homeTracker.trackESignatureSetup(trackingContext)
                ),
                tag = WelmeNoTextOptionTag(WelmeNoTypeTag.E_SIGNATURE.tag)
            )
        )

        options.add(
            WelmeNoOptionText(
                iconResource = ResourceIds2.correspondenceFormOption,
                label = stringLoader.getString(ResourceIds2.correspondenceFormOption).toString(),
                action = WelmeNoNavigationAction(
                    navigation = PolandWebViewNavigation.PERSONAL_FORMS_OF_CORRESPONDENCE,
                    trackEvent = homeTracker.trackFormsCorrespondenceSetup(trackingContext)
                ),
                tag = WelmeNoTextOptionTag(WelmeNoTypeTag.FORM_CORRESPONDENCE.tag)
            )
        )

        // The privacy-policy row appears only once the GDPR use case has emitted true.
        if (isGdprAccepted) {
            options.add(
                WelmeNoOptionText(
                    iconResource = ResourceIds2.privacyPolicyOption,
                    label = stringLoader.getString(ResourceIds2.privacyPolicyOption)
                        .toString(),
                    action = WelmeNoNavigationAction(
                        navigation = PolandPersonalAreaNavigation.GDPR_WEBVIEW,
                        trackEvent = homeTracker.trackPrivacyPolicySetup(trackingContext)
                    ),
                    tag = WelmeNoTextOptionTag(WelmeNoTypeTag.PRIVACY.tag)
                )
            )
        }

        // Always the last option, after the optional privacy row.
        options.add(
            WelmeNoOptionText(
                iconResource = ResourceIds2.eStatementOption,
                label = stringLoader.getString(ResourceIds2.eStatementOption)
                    .toString(),
                action = WelmeNoNavigationAction(
                    navigation = PolandWebViewNavigation.PERSONAL_E_STATEMENT,
                    trackEvent = homeTracker.trackCookiesPolicySetup(trackingContext)
                ),
                tag = WelmeNoTextOptionTag(WelmeNoTypeTag.E_STATEMENT.tag)
            )
        )

        // Returns the two lists built in this call; the next combined emission builds new ones.
        return WelmeNoBodyItems(
            cards = cards,
            options = options
        )
    }
}
