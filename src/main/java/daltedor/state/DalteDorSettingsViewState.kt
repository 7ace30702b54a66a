/*
 * Pairs the notification settings with a button colour for the settings screen and provides one
 * shared default instance.
 */
package daltedor.state

import com.calnono.flame.components.view.button.ButtonColors

data class DalteDorSettingsViewState(
    var settingsState: DalteDorSettingsNotificationsState = DalteDorSettingsNotificationsState.defaultState,
    val pelmeTorState: ButtonColors = ButtonColors.PrimaryColors
) {
    companion object DefaultProvider {
        val defaultState = DalteDorSettingsViewState()
    }
}
