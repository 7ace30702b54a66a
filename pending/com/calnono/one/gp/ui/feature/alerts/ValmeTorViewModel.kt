/*
 * Decides which single alert banner to show and exposes it as UI state. loadAlert reads the
 * notification permission and combines it with the caller's authentication flag. It then maps the
 * alert type returned by the use case into an AlertInfo, using the decorator and string loader, or
 * into None when there is no alert. Closing an alert through updateCloseDate, or enabling Touch ID
 * while the biometrics alert is shown, emits ReloadAlertData on the events flow for its
 * collectors.
 */
package com.calnono.one.gp.ui.feature.alerts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import app.events6.TouchIdUpdated
import app.permissions.Permission
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.gp.domain.usecase.GetGpAlertUseCase
import com.calnono.one.gp.domain.usecase.UpdateAlertCloseDateUseCase
import com.calnono.one.presentation.event.CoreEventBus
import com.squareup.anvil.annotations.ContributesMultibinding
import gp.model.AlertType
import gp.model.BiometricsAlert
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import permission.PermissionChecker

/**
 * Anvil binds this class into the ViewModel multibinding of AppScope.
 */
@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
class ValmeTorViewModel(
    private val getGpAlertUseCase: GetGpAlertUseCase,
    private val updateNotificationInfoUseCase: UpdateAlertCloseDateUseCase,
    private val onePermissionsManager: PermissionChecker,
    private val stringLoader: LocalizedStrings,
    private val gpAlertDecorator: GpAlertDecorator,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    coreEventBus: CoreEventBus,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * A null value in uiStateFlow means not loaded yet or loading, while None means the use case
     * reported no alert.
     */
    sealed interface UiState {
        data object None : UiState
        data class AlertInfo(
            val type: AlertType,
            val description: CharSequence,
            val linkText: CharSequence,
            val linkIconResId: Int,
            val showIcon: Boolean,
            val action: Action,
            val prefixTestTag: String?,
        ) : UiState
    }

    sealed interface Action {
        data class RequirePermission(val type: Permission) : Action
        data class GlobalNavigation(val navigation: Navigation, val data: NavigationData?) :
            Action
    }

    sealed interface Event {
        data object ReloadAlertData : Event
    }

    /**
     * Starts at null, so nothing is shown before the first loadAlert emits.
     */
    private val uiStateFlow: MutableStateFlow<UiState?> = MutableStateFlow(null)

    /**
     * No replay and no buffer: emit suspends until every current collector takes the event, and an
     * event emitted while nobody collects is lost.
     */
    private val pendingEvents: MutableSharedFlow<Event> = MutableSharedFlow()
    private val eventFlow: SharedFlow<Event> = pendingEvents.asSharedFlow()

    init {
        // Reload the biometrics alert once Touch ID gets enabled
        coreEventBus.sharedEventFlow
            .filter { it is TouchIdUpdated && it.enabled }
            .onEach {
                // Only reloads when the shown alert is the biometrics one; any other state,
                // including null and None, ignores the Touch ID change.
                if ((uiState.value as? UiState.AlertInfo)?.type == BiometricsAlert) {
                    pendingEvents.emit(Event.ReloadAlertData)
                }
            }
            .launchIn(viewModelScope)
    }

    val uiState: StateFlow<UiState?>
        get() = uiStateFlow.asStateFlow()

    /**
     * Null both while loading and when the state is None.
     */
    val currentAlertType: AlertType?
        get() = (uiStateFlow.value as? UiState.AlertInfo)?.type

    /**
     * Falls back to an empty string when the decorator has no resource for the type;
     * getAlertDescription works the same way.
     */
    fun getAlertTitle(type: AlertType): CharSequence =
        gpAlertDecorator.getMessageResId(type)?.let { stringLoader.getString(it) } ?: ""

    fun getAlertDescription(type: AlertType): CharSequence =
        gpAlertDecorator.getIconResId(type)?.let { stringLoader.getString(it) } ?: ""

    val events: SharedFlow<Event>
        get() = eventFlow

    fun loadAlert(canAuthenticate: Boolean) {
        // The notification permission is read once per call, so a later permission change appears
        // only after loadAlert runs again.
        val input = GetGpAlertUseCase.Input(
            notificationsPermissionEnabled = onePermissionsManager.isPermissionEnabled(
                Permission.NotificationsPermission.permission
            ),
            touchIdEnabled = canAuthenticate,
        )
        // Each call starts another collection in viewModelScope, and onStart resets the state to
        // null before the use case emits.
        getGpAlertUseCase.safePrepare(input = input)
            .onStart { uiStateFlow.emit(null) }
            .onEach { alertType: AlertType? ->
                if (alertType != null) {
                    val title = getAlertTitle(alertType)
                    val description = getAlertDescription(alertType)
                    val linkTextResId = gpAlertDecorator.getTitleResId(alertType)
                    // The icon is shown only for BiometricsAlert.
                    val showIcon = alertType is BiometricsAlert
                    val action = gpAlertDecorator.getPrimaryAction(alertType)
                    // For a key such as "biometrics" the tag becomes "biometrics_alert", and a
                    // null key gives plain "alert".
                    val prefixTestTag = gpAlertDecorator.getAlertKey(alertType)?.plus("_alert")
                        ?: "alert"
                    uiStateFlow.emit(
                        UiState.AlertInfo(
                            alertType,
                            title,
                            description,
                            linkTextResId,
                            showIcon,
                            action,
                            prefixTestTag,
                        ),
                    )
                } else {
                    // A null alert type maps to None rather than null, so collectors can tell "no
                    // alert" from "still loading".
                    uiStateFlow.emit(UiState.None)
                }
            }
            .launchIn(viewModelScope)
    }

    fun updateCloseDate(type: AlertType) {
        // Every value emitted by the close-date use case sends ReloadAlertData to the collectors
        // of events.
        updateNotificationInfoUseCase.safePrepare(type)
            .onEach { pendingEvents.emit(Event.ReloadAlertData) }
            .launchIn(viewModelScope)
    }

}
