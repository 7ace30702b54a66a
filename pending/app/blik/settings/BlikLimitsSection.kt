/*
 * Renders the limits card of the BLIK settings screen as one settings section holding a single
 * item. That item's text shows the daily withdrawal and daily shopping limits on two lines, built
 * by getSectionDescription from the two BigDecimal values formatted with formatPln. A
 * change-limits link calling interaction.onBrateNixClicked is added only when
 * settings.changeTransactionLimitsVisible is true.
 */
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

@Composable
fun BlikLimitsSection(
  settings: LimitsSettings,
  interaction: BlikLimitsSectionInteraction,
) {
  BlikSettingsSection(
    icon = painterResource(ImageResources.limits),
    title = StringLoader.getString(ResourceIds.blik_limits_title).toString(),
    body = {
      SettingItem(
        titleText = StringLoader.getString(ResourceIds.limits_card_title).toString(),
        infoText = getSectionDescription(settings.dailyWithdrawalLimit, settings.dailyShoppingLimit),
        actionLinkData = if (settings.changeTransactionLimitsVisible) {
              SettingItemActionLinkData(
                StringLoader.getString(ResourceIds.change_limits_link_text).toString(),
                interaction.onBrateNixClicked,
                StringLoader.getString(ResourceIds.change_limits_link_content_description).toString()
              )
            } else {
              // With the flag false the item gets null link data, so this card offers no link to
              // change the limits.
              null
            }
      )
    }
  )
}

/**
 * Marked composable because it reads strings through StringLoader during composition. Each limit
 * is formatted with formatPln and put into its own template, withdrawal first.
 */
@Composable
private fun getSectionDescription(
  dailyWithdrawalLimit: BigDecimal,
  dailyShoppingLimit: BigDecimal
) = buildString {
  append(
    StringLoader.getString(
      ResourceIds.limits_description_template,
      arrayOf(StringReplacement.value().setValue(dailyWithdrawalLimit.formatPln())),
    )
  )
  // Puts the shopping-limit sentence on its own line below the withdrawal sentence.
  appendLine()
  append(
    StringLoader.getString(
      ResourceIds.shopping_limit_description_template,
      arrayOf(StringReplacement.value().setValue(dailyShoppingLimit.formatPln()))
    )
  )
}
