/*
 * Renders the contactless payments card, whose items depend on which ContactlessPaymentsSettings
 * subtype arrives. Activated gets a toggle bound to its isEnabled value, plus a second item with a
 * deactivate link. Deactivated gets an activate link instead of a toggle. Any other subtype gets
 * only the title and info text. Every callback comes from
 * BlikContactlessPaymentsSectionInteraction, and the composable keeps no state of its own.
 */
package app.blik.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ids3.IconKeys
import app.resources5.ResourceIds
import blik.settings.BlikSettingsModel
import blik.settings.BlikSettingsModel.ContactlessPaymentsSettings
import com.calnono.one.ui.compose.text.stringloader.StringLoader

@Composable
fun BlikContactlessPaymentsSection(
  settings: BlikSettingsModel.ContactlessPaymentsSettings,
  interaction: BlikContactlessPaymentsSectionInteraction,
) {
  BlikSettingsSection(
    painter = painterResource(IconKeys.contactlessIcon),
    title = StringLoader.getString(ResourceIds.blik_contactless_title).toString(),
    content = {
      BlikSettingItem(
        title = StringLoader.getString(ResourceIds.contactless_card_title).toString(),
        subtitle = StringLoader.getString(ResourceIds.contactless_card_info).toString(),
        switchData = (settings as? ContactlessPaymentsSettings.Activated)
            ?.run { SettingItemSwitchData(isEnabled, interaction.onSettingToggled, "contactless") },
        actionLinkData = if (settings is ContactlessPaymentsSettings.Deactivated) {
              SettingItemActionLinkData(
                StringLoader.getString(ResourceIds.activate_link_text).toString(),
                interaction.onActivateClicked,
                StringLoader.getString(ResourceIds.activate_link_content_description).toString()
              )
            } else {
              null
            }
      )
      if (settings is ContactlessPaymentsSettings.Activated) {
        // Shown only while activated, 32 dp below the first item.
        BlikSettingItem(
          title = StringLoader.getString(ResourceIds.deactivate_title).toString(),
          subtitle = StringLoader.getString(ResourceIds.deactivate_info).toString(),
          modifier = Modifier.padding(top = 32.dp),
          actionLinkData = SettingItemActionLinkData(
            StringLoader.getString(ResourceIds.deactivate_link_text).toString(),
            interaction.onDeactivateClicked,
            StringLoader.getString(ResourceIds.deactivate_link_content_description).toString()
          )
        )
      }
    }
  )
}
