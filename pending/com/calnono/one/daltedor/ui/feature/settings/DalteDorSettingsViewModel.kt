/*
 * Holds the editable alert notification settings for a screen and decides when saving is allowed.
 * Settings are loaded once at creation through the get use case. They become UI state in
 * settingsFlow and are mirrored into the stored contact wrapper. Each user edit updates
 * settingsFlow and then recomputes the button colours in buttonStateFlow. uiStateFlow merges the
 * two for the screen, and one-off events go out through events. Saving sends the current settings
 * through the put use case, and only a success moves the saved baseline and resets the button.
 */
package com.calnono.one.daltedor.ui.feature.settings

import injection.config.AppScope
import app.store.StoreHolder
import daltedor.state.SettingsNotificationsState
import daltedor.state.SettingsViewState
import daltedor.ui.extension.toDomainChannels
import daltedor.ui.extension.toUiChannelSettings
import app.core.result.Result2 as Result
import app.permissions.Permission.NotificationsPermission
import app.store.Store
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.one.daltedor.domain.model.ChannelModelType
import com.calnono.one.daltedor.domain.usecase.GetAlertSettingsUseCase
import com.calnono.one.daltedor.domain.usecase.PutAlertSettingsUseCase
import com.calnono.one.daltedor.ui.model.AlertNotificationByType
import com.calnono.one.daltedor.ui.model.DalteDorInfoWrapper
import com.calnono.one.daltedor.ui.model.DalteDorSendType
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.date.parseDate
import permission.PermissionChecker
import kotlinx.coroutines.launch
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
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class DalteDorSettingsViewModel(
    override val store: Store,
    private val permissionsManager: PermissionChecker,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getAlertSettingsUseCase: GetAlertSettingsUseCase,
    private val putAlertSettingsUseCase: PutAlertSettingsUseCase,
    private val timeManager: TimeManager
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    // Kept in the shared store, keyed by the wrapper's class name.
    var infoWrapper: DalteDorInfoWrapper? by object : ReadWriteProperty<StoreHolder, DalteDorInfoWrapper?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): DalteDorInfoWrapper? {
            // canonicalName is null for local or anonymous classes, so the binary name is the
            // fallback. The getter and setter must build the same key to reach the same store
            // entry.
            val key = DalteDorInfoWrapper::class.java.canonicalName ?: DalteDorInfoWrapper::class.java.name
            return thisRef.store.get(key) as DalteDorInfoWrapper?
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: DalteDorInfoWrapper?) {
            val key = DalteDorInfoWrapper::class.java.canonicalName ?: DalteDorInfoWrapper::class.java.name
            thisRef.store.put(key, value)
        }
    }
        private set

    /**
     * Baseline of the last saved settings. Only emitPutSettingSuccess replaces
     * uiState.settingsState, so it starts at the default state, not at the settings loaded in
     * init.
     */
    private var uiState = SettingsViewState(
        settingsState = SettingsNotificationsState.defaultState,
        pelmeTorState = ButtonColors.PrimaryColors
    )
    /**
     * Live, edited copy of the settings. Every user change goes through update on this flow, and
     * the button state is judged against the baseline above.
     */
    private var settingsFlow = MutableStateFlow(uiState.settingsState)
    private var buttonStateFlow = MutableStateFlow(uiState.pelmeTorState)

    private val eventFlow = MutableSharedFlow<ViewEvent>()
    val events: SharedFlow<ViewEvent> = eventFlow.asSharedFlow()

    /**
     * The constructor reference receives the latest settings and button colours, in that order.
     * WhileSubscribed with no timeout stops combining as soon as the last collector leaves.
     */
    val uiStateFlow: StateFlow<SettingsViewState> = combine(
        settingsFlow,
        buttonStateFlow,
        ::SettingsViewState
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = SettingsViewState.defaultState
    )

    init {
        safePrepare(getAlertSettingsUseCase)
            .onEach { settingsModel ->
                settingsFlow.update { settingsModel.toUiChannelSettings(timeManager) }
                // Contact details are copied only when a wrapper is already in the store. A
                // missing contact point or address yields an empty string rather than null.
                infoWrapper?.let {
                    settingsModel.notificationChannels.forEach { notificationChannel ->
                        when (notificationChannel.channel.type) {
                            ChannelModelType.EMAIL -> {
                                it.editContactInfoItem.email =
                                    notificationChannel.contactPoint?.electronicAddress?.emailAddress.orEmpty()
                            }

                            ChannelModelType.SMS -> {
                                it.editContactInfoItem.phone =
                                    notificationChannel.contactPoint?.phoneAddress?.mobileNumber.orEmpty()
                                // The SMS channel sets both phone and international code. Other
                                // channel types leave the wrapper untouched.
                                it.editContactInfoItem.internationalCode =
                                    notificationChannel.contactPoint?.phoneAddress?.internationalCode.orEmpty()
                            }

                            else -> Unit
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }


    /**
     * Dates are checked only when push is ON and the send type is LIMITED_TIME; any other
     * combination passes. Both dates must be non-empty and strictly ordered, so equal from and
     * until dates give false.
     */
    private fun isValidDateRange(): Boolean {
        return if (settingsFlow.value.pushState == ToggleSwitchData.ON &&
            settingsFlow.value.dalteDorSendType == DalteDorSendType.LIMITED_TIME
        ) {
            val fromDate = settingsFlow.value.fromDate.orEmpty()
            val untilDate = settingsFlow.value.untilDate.orEmpty()

            fromDate.isNotEmpty() && untilDate.isNotEmpty() &&
                    parseDate(fromDate) < parseDate(untilDate)
        } else {
            true
        }
    }

    private fun updateButtonState() {
        // SecondaryColors appears only when the edits differ from the saved baseline and the date
        // range is valid. For example, switching a toggle back to its saved value returns
        // PrimaryColors.
        buttonStateFlow.update { if (uiState.settingsState != settingsFlow.value && isValidDateRange()) ButtonColors.SecondaryColors else ButtonColors.PrimaryColors }
    }

    /**
     * True exactly when the last recompute chose SecondaryColors, meaning there are valid unsaved
     * changes.
     */
    fun isButtonIdle(): Boolean {
        return buttonStateFlow.value == ButtonColors.SecondaryColors
    }

    fun updateNotificationToggle(
        toggleData: ToggleSwitchData,
        alertNotificationByType: AlertNotificationByType
    ) {
        // Other notification types change nothing, but the button is still recomputed below.
        when (alertNotificationByType) {
            AlertNotificationByType.BY_PUSH_NOTIFICATIONS -> settingsFlow.update { it.copy(pushState = toggleData) }
            AlertNotificationByType.BY_SMS -> settingsFlow.update { it.copy(smsState = toggleData) }
            AlertNotificationByType.BY_EMAIL -> settingsFlow.update { it.copy(emailState = toggleData) }
            else -> Unit
        }

        updateButtonState()
    }

    fun updateSendType(sendType: DalteDorSendType, isSelected: Boolean) {
        // Deselection events are ignored, so the previously chosen send type stays in place.
        if (isSelected) {
            settingsFlow.update { it.copy(dalteDorSendType = sendType) }
            updateButtonState()
        }
    }

    fun updateStartDate(newDate: String) {
        settingsFlow.update { it.copy(fromDate = newDate) }
        updateButtonState()
    }

    fun updateEndDate(newDate: String) {
        settingsFlow.update { it.copy(untilDate = newDate) }
        updateButtonState()
    }

    /**
     * The settings are converted at call time, so later edits are not part of this request.
     * Non-success results leave the baseline and button unchanged.
     */
    fun putAlertSettingConfiguration() {
        safePrepare(
            putAlertSettingsUseCase,
            settingsFlow.value.toDomainChannels()
        )
            .onEach { result ->
                if (result is Result.Success) {
                    val model = result.data
                    emitPutSettingSuccess()
                }
            }
            .launchIn(viewModelScope)
    }

    fun refreshNotificationPermission() {
        // Sets the push toggle from the real permission state. It does not recompute the button,
        // which keeps its colours until the next edit.
        val notification = if (permissionsManager.isPermissionGranted(NotificationsPermission.permission)) ToggleSwitchData.ON else ToggleSwitchData.OFF
        settingsFlow.update { it.copy(pushState = notification) }
    }

    fun changeNotificationPermissions(toggleData: ToggleSwitchData) {
        // emit suspends, so it runs in a coroutine. This MutableSharedFlow has no replay or
        // buffer, so an event emitted while nothing collects is lost.
        viewModelScope.launch {
            eventFlow.emit(ViewEvent.ChangeNotificationPermission(toggleData))
        }
    }

    suspend fun emitPutSettingSuccess() {
        // The baseline is replaced first so later button checks compare against the saved
        // settings. Then the button is reset and the screen is notified.
        uiState.settingsState = settingsFlow.value
        buttonStateFlow.update { ButtonColors.PrimaryColors }
        eventFlow.emit(ViewEvent.PutSettingSuccess)
    }

    sealed interface ViewEvent {
        data object PutSettingSuccess : ViewEvent
        data class ChangeNotificationPermission(val toggleData: ToggleSwitchData) : ViewEvent
    }
}
