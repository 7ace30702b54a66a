/*
 * Drives one notification-permission toggle row. It shows nothing until a use case reports the
 * feature enabled. After that it reflects whether the notification permission is granted and turns
 * user taps into one-shot effects for the screen. The enable flow, collected from init, sets the
 * notificationEnabled gate, seeds an unchecked toggle, re-reads the grant and sends a
 * screen-tracking event. UI state sits in a StateFlow, while permission effects go through a
 * SharedFlow that the screen must collect.
 */
package com.calnono.one.personalarea.ui.feature.common.component.notificationrow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import app.permissions2.PermissionRequest as PermissionConfig
import com.calnono.one.personalarea.domain.usecase.GetEnabledNotificationPermissionUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import permission.PermissionChecker
import app.permissions.Permission
import renrato.PersonalAreaSettingsTracker
import renrato.PersonalAreaSettingsTracker.PersonalAreaSettingsEvent
import app.resources5.LocalizedStrings
import personalarea.settings.compose.SettingsItem
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class NotificationRowViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val permissionsManager: PermissionChecker,
    getEnabledNotificationPermissionUseCase: GetEnabledNotificationPermissionUseCase,
    sharedDataInterface: Store,
    private val stringLoader: LocalizedStrings,
    private val personalAreaSettingsTracker: PersonalAreaSettingsTracker,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate, StoreHolder {

    override val store: Store = sharedDataInterface

    /**
     * Only the enable flow writes this. While it is false, updatePermission leaves the UI state
     * untouched, so refreshes before enablement do nothing.
     */
    private var notificationEnabled = false
    private val currentPermission: Permission.NotificationsPermission = Permission.NotificationsPermission

    /**
     * Read and written through the shared store, not a backing field. Any StoreHolder using the
     * same store sees the same value.
     */
    var permissionConfig by SharedDataPropertyDelegate<PermissionConfig?>()

    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(value = UiState.Initial)

    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Has no replay or buffer, so an effect emitted while nothing is collecting is dropped, not
     * queued.
     */
    private val _events: MutableSharedFlow<PermissionEffect> = MutableSharedFlow()

    val eventsFlow: SharedFlow<PermissionEffect> = _events.asSharedFlow()

    init {
        observeEnabledNotificationPermission(getEnabledNotificationPermissionUseCase)
    }

    interface PermissionEffect {
        data class RequestPermission(val permissionType: Permission) :
            PermissionEffect

        data class ShowPermissionCancelSettingsDialog(val permissionType: Permission) :
            PermissionEffect
    }

    fun getStringLoader() = stringLoader

    /**
     * Reads the current grant synchronously and passes it to updatePermission. Pass false to
     * update the toggle without sending a PermissionState tracking event.
     */
    fun refreshPermissionState(trackState: Boolean = true) {
        currentPermission.let { permissionType ->
            updatePermission(
                permission = permissionType,
                state = permissionsManager.isPermissionGranted(permissionType.permission),
                trackState = trackState
            )
        }
    }

    private fun updatePermission(
        permission: Permission,
        state: Boolean,
        trackState: Boolean
    ) {
        viewModelScope.launch {
            if (!notificationEnabled) return@launch
            val currentPermissionEvent = _uiState.value as? UiState.TogglePermissionItem
            // Writes only on a real change. If an unchecked item is shown and the permission is
            // granted, true differs from false, so the state becomes checked. A second refresh
            // that also reads true changes nothing and tracks nothing.
            if (currentPermissionEvent == null || currentPermissionEvent.isChecked != state) {
                if (trackState) {
                    trackPermissionEvent(PersonalAreaSettingsEvent.PermissionState(permission, state))
                }
                _uiState.value = UiState.TogglePermissionItem(currentPermission, state)
            }
        }
    }

    /**
     * Asks the screen to act on the tap instead of flipping the state itself. The toggle changes
     * only when a later refreshPermissionState reads a different grant.
     */
    fun onToggleChanged(toggleChecked: Boolean) {
        launchCorePermissionChange(currentPermission, toggleChecked)
        sendPermissionAction(PersonalAreaSettingsEvent.ClickToggle(currentPermission))
    }

    private fun sendPermissionAction(permissionActionEvent: PersonalAreaSettingsEvent) {
        trackPermissionEvent(permissionActionEvent)
    }

    private fun toTogglePermissionItem(permissionType: Permission, isEnabled: Boolean = false) =
        UiState.TogglePermissionItem(permissionType, isEnabled)

    private fun emitToggleItem() {
        viewModelScope.launch {
            _uiState.emit(toTogglePermissionItem(currentPermission))
        }
    }

    private fun observeEnabledNotificationPermission(getEnabledNotificationPermissionUseCase: GetEnabledNotificationPermissionUseCase) {
        getEnabledNotificationPermissionUseCase.safePrepare()
            .onEach { isEnabled ->
                notificationEnabled = isEnabled
                // A false value only clears the gate and leaves the last UI state as it was.
                if (isEnabled) {
                    // Seeds an unchecked item so the refresh that follows has a
                    // TogglePermissionItem to compare against.
                    emitToggleItem()
                    // Passing false keeps the initial grant out of PermissionState tracking,
                    // because the screen view is tracked just below.
                    refreshPermissionState(false)
                    emitPermissionSettingsEvent()
                }
            }
            .launchIn(viewModelScope)
    }

    private fun launchCorePermissionChange(permission: Permission, state: Boolean) {
        viewModelScope.launch {
            // True means the toggle was switched on, which yields
            // ShowPermissionCancelSettingsDialog. False yields RequestPermission.
            if (state) {
                _events.emit(
                    PermissionEffect.ShowPermissionCancelSettingsDialog(
                        permission
                    )
                )
            } else {
                _events.emit(
                    PermissionEffect.RequestPermission(permission)
                )
            }
        }
    }

    private fun emitPermissionSettingsEvent() {
        // Sends the grant as it reads at this moment, whatever the UI state shows.
        sendPermissionAction(
            PersonalAreaSettingsEvent.TrackScreen(
                currentPermission,
                permissionsManager.isPermissionGranted(currentPermission.permission)
            )
        )
    }

    private fun trackPermissionEvent(permissionEvent: PersonalAreaSettingsEvent) {
        personalAreaSettingsTracker.onPermissionEvent(permissionEvent)
    }

    sealed class UiState {
        object Initial : UiState()
        data class TogglePermissionItem(
            val permissionType: Permission,
            val isChecked: Boolean
        ) : UiState()
    }

    data class NotificationCountryItem(
        val isChecked: Boolean,
        val onClickToggle: (Boolean) -> Unit,
        val showToolTip: () -> Unit
    ) : SettingsItem.CustomSettingsItem()
}
