/*
 * Renders the phone transfer settings section. It shows a switch bound to isEnabled, plus an error
 * alert with an update-phone-number link and a close button. The alert's visibility is the only
 * local state. It is saved across recreation, seeded from isPhoneNumberMismatched, and rebuilt
 * whenever that flag changes. Closing the alert hides it only until the flag changes again.
 */
package app.blik.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ids3.IconKeys
import app.resources.ResourceIds
import blik.settings.BlikSettingsModel
import com.calnono.flame.components.view.v2.alert.AlertAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.AlertInteractionBuilder
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.one.ui.compose.text.stringloader.StringLoader

@Composable
fun CyveRenSection(
    settings: BlikSettingsModel.PhoneTransferSettings,
    interaction: CyveRenSectionInteraction,
) {
    // The alert visibility starts over whenever the mismatch flag changes.
    var alertVisible by key(settings.isPhoneNumberMismatched) {
        // Trace: the flag is true, so the alert is visible. The user closes it, and the state
        // becomes false. The flag then turns false, so the key changes and a new state starts as
        // false. When the flag returns to true, a fresh state starts as true and the alert
        // reappears.
        rememberSaveable { mutableStateOf(settings.isPhoneNumberMismatched) }
    }

    BlikSettingsSection(
        painter = painterResource(IconKeys.phoneTransferIcon),
        title = StringLoader.getString(ResourceIds.phoneTransferSectionTitle).toString()
    ) {
        BlikSettingItem(
            title = StringLoader.getString(ResourceIds.phoneTransferSettingTitle).toString(),
            subtitle = StringLoader.getString(ResourceIds.phoneTransferSettingDescription).toString(),
            switchData = SettingItemSwitchData(
                isChecked = settings.isEnabled,
                onToggled = interaction.onSettingToggled,
                tag = "phoneTransfer"
            )
        )

        // The alert reads only the local state, not the flag itself. A flag going false still
        // hides it, because the reset under key sets the state to false.
        if (alertVisible) {
            FlameAlert(
                modifier = Modifier.padding(top = 16.dp),
                decoration = AlertDecoration.Error,
                data = AlertDataBuilder().apply {
                    setText(StringLoader.getString(ResourceIds.phoneTransferAlertText))
                    setLinkText(StringLoader.getString(ResourceIds.updatePhoneNumberLink))
                }.build(),
                interaction = AlertInteractionBuilder().apply {
                    // The link forwards straight to the caller's callback. Only the close action
                    // below changes alertVisible.
                    setLinkAction(interaction.onUpdatePhoneNumberClicked)
                    // Writing the saveable state recomposes this section without the alert, and
                    // the value survives recreation until the key changes.
                    setCloseAction { alertVisible = false }
                }.build(),
                accessibility = AlertAccessibilityBuilder().apply {
                    // Supplies the close button's content description for accessibility services.
                    setContentDescriptionCloseAction(
                        StringLoader.getString(ResourceIds.alertCloseContentDescription).toString())
                }.build()
            )
        }
    }
}
