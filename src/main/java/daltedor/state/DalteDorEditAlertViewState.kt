/*
 * Holds the alert-editing screen state. Its defaults give a non-loading screen with alert settings
 * shown and notifications off.
 */
package daltedor.state

import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import daltedor.state.DalteDorEditAlertNotificationsViewState as DalteDorEditNotificationsViewState

/**
 * editAlertState and notificationState are var and can be reassigned in place; the other fields
 * change only through copy.
 */
data class DalteDorEditAlertViewState(
    var editAlertState: DalteDorEditNotificationsViewState = DalteDorEditNotificationsViewState.default,
    val pelmeTorState: ButtonColors = ButtonColors.PrimaryColors,
    var notificationState: ToggleSwitchData = ToggleSwitchData.OFF,
    val showAlertSettings: Boolean = true,
    val isLoading: Boolean = false
)
