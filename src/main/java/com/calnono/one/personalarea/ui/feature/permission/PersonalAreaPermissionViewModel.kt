/*
 * Holds one toggle row per permission type, in the order the decorator gives. Each row starts
 * unchecked. Calling refreshPermissionStates syncs each row with what the permission checker
 * currently reports. Toggle callbacks from the UI do not change the rows. Instead they emit an
 * event asking the screen either to request the permission or to show the cancel dialog.
 */
package com.calnono.one.personalarea.ui.feature.permission

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.flame.components.view.selectable.ToggleState
import com.calnono.flame.components.view.v2.list.interactivelistitem.InteractiveListItemData
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.personalarea.ui.feature.permission.compose.ToggleItem
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import permission.PermissionChecker
import app.permissions.Permission

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class PersonalAreaPermissionViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val permissionsManager: PermissionChecker,
    personalAreaPermissionDecorator: PersonalAreaPermissionDecorator
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * The list index of each row matches the index of its type in permissionTypes.
     * updatePermissionState depends on this.
     */
    private val mutablePermissionsState = MutableStateFlow(listOf<ToggleItem>())
    val permissionsState: StateFlow<List<ToggleItem>> = mutablePermissionsState.asStateFlow()

    /**
     * Created with no replay or buffer. Any event emitted while nothing is collecting is lost, so
     * the screen must collect before it toggles anything.
     */
    private val mutableEvents = MutableSharedFlow<Event>()
    private val events = mutableEvents.asSharedFlow()

    /**
     * Read once at construction. Later changes in the decorator are not picked up.
     */
    private val permissionTypes = personalAreaPermissionDecorator.getPermissionTypes()

    /**
     * Seeds every row as unchecked. If refresh runs before this coroutine has emitted, the list is
     * still empty, and refresh changes nothing.
     */
    init {
        mapPermissionListIntoToggleItems()
    }

    private fun createToggleItem(permissionType: PermissionType, checked: Boolean = false): ToggleItem {
        return ToggleItem(permissionType, checked)
    }

    private fun mapPermissionListIntoToggleItems() {
        viewModelScope.launch {
            val toggleItems = permissionTypes.map { permissionType ->
                createToggleItem(permissionType)
            }
            mutablePermissionsState.emit(toggleItems)
        }
    }

    /**
     * isGranted here is the toggle's new position, not the checker's answer. Switching on emits
     * the cancel-settings dialog event; switching off emits a permission request.
     */
    private fun onCorePermissionChange(permissionType: Permission, isGranted: Boolean) {
        viewModelScope.launch {
            if (isGranted) mutableEvents.emit(Event.ShowPermissionCancelSettingsDialog(permissionType))
            else mutableEvents.emit(Event.RequestPermission(permissionType))
        }
    }

    private fun updatePermissionState(permissionType: PermissionType, isGranted: Boolean) {
        // A type missing from the list gives -1, and getOrNull(-1) returns null, so the update is
        // skipped.
        val index = permissionTypes.indexOf(permissionType)
        val permissionState = mutablePermissionsState.value.getOrNull(index)
        // Skips the update when the value is unchanged, so collectors see no new list. Example:
        // rows [Camera=false, Location=false] and Location granted: index 1 becomes true and a new
        // list is emitted.
        if (permissionState != null && permissionState.isChecked != isGranted) {
            // The lambda parameter shadows the outer permissionState and holds the whole current
            // list. It reuses the index found above.
            mutablePermissionsState.update { permissionState ->
                permissionState.toMutableList().apply {
                    this[index] = this[index].copy(isChecked = isGranted)
                }.toList()
            }
        }
    }

    /**
     * Queries the checker synchronously for each type, then updates only the rows whose value
     * differs.
     */
    fun refreshPermissionStates() {
        permissionTypes.forEach { permissionType ->
            val isPermissionGranted =
                permissionsManager.isPermissionGranted(permissionType.permissionType.permission)
            updatePermissionState(permissionType, isPermissionGranted)
        }
    }

    /**
     * Only ToggleStateActive counts as on; every other state is treated as off.
     */
    fun onCheckedChange(permission: Permission, state: ToggleState) {
        onCorePermissionChange(permission, state == ToggleState.ToggleStateActive)
    }

    /**
     * Only ToggleSwitchData.ON counts as on.
     */
    fun onToggleItemChange(permission: Permission, state: InteractiveListItemData) {
        onCorePermissionChange(permission, state.toggleData == ToggleSwitchData.ON)
    }

    /**
     * Exposes the events read-only, so only this class can emit them.
     */
    fun getEventFlow(): SharedFlow<Event> = events

    sealed interface Event {
        data class RequestPermission(val permissionType: Permission) : Event
        data class ShowPermissionCancelSettingsDialog(val permissionType: Permission) : Event
    }

}
