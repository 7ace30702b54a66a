package app.blik.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.format2.formatPln
import app.image.resources.ImageResources
import app.resources5.ResourceIds
import blik.settings.BlikSettingsModel.LimitsSettings
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import java.math.BigDecimal

/**
 * The body always lists both daily limits; the change link appears only when
 * changeTransactionLimitsVisible is true.
 */
@Composable
fun BlikLimitsSection(
  settings: LimitsSettings,
  interaction: BlikLimitsSectionInteraction,
) {
  BlikSettingsSection(
    icon = painterResource(ImageResources.limits),
    title = StringLoader.text(ResourceIds.blik_limits_title).toString(),
    body = {
      SettingItem(
        titleText = StringLoader.text(ResourceIds.limits_card_title).toString(),
        infoText = getSectionDescription(settings.dailyWithdrawalLimit, settings.dailyShoppingLimit),
        actionLinkData = if (settings.changeTransactionLimitsVisible) {
              SettingItemActionLinkData(
                StringLoader.text(ResourceIds.change_limits_link_text).toString(),
                interaction.onBrateNixClicked,
                StringLoader.text(ResourceIds.change_limits_link_content_description).toString()
              )
            } else {
              null
            }
      )
    }
  )
}

@Composable
private fun getSectionDescription(
  dailyWithdrawalLimit: BigDecimal,
  dailyShoppingLimit: BigDecimal
) = buildString {
  // The template placeholder is filled with the withdrawal limit formatted by formatPln.
  append(
    StringLoader.text(
      ResourceIds.limits_description_template,
      StringReplacement.placeholder().setValue(dailyWithdrawalLimit.formatPln()),
    )
  )
  // Puts the shopping limit on its own line below the withdrawal limit.
  appendLine()
  append(
    StringLoader.text(
      ResourceIds.shopping_limit_description_template,
      StringReplacement.placeholder().setValue(dailyShoppingLimit.formatPln())
    )
  )
}
