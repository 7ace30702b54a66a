package app.blik.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import accessibility.toAnnotatedString
import app.ids3.IconKeys
import app.resources.ResourceIds
import app.ui.card.CardVerticalSimple
import app.ui.card.TagComponent
import blik.settings.BlikSettingsModel
import com.calnono.flame.components.view.button.ActionLinkType
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.one.ui.compose.text.stringloader.StringLoader

/**
 * Draws the no-code payments section. The account card and its info alert appear only when an
 * account label is present, and the transaction-details switch always appears.
 */
@Composable
fun BlikNoCodePaymentsSection(
    settings: BlikSettingsModel.NoCodePaymentsSettings,
    interaction: BlikNoCodePaymentsSectionInteraction,
) {
    blikSettingsSection(
        icon = painterResource(IconKeys.noCodePaymentsIcon),
        title = StringLoader.getString(ResourceIds.noCodePaymentsSectionTitle).toString()
    ) {
        // A null label hides both the account card and the alert below it. The change-account
        // callback gets the same label that is shown.
        settings.accountLabel?.let { accountLabel ->
            CardVerticalSimple(
                title = StringLoader.getString(ResourceIds.noCodePaymentsAccountTitle),
                description = accountLabel.toAnnotatedString(),
                tag = TagComponent.ActionLinkTag(
                    type = ActionLinkType.NoImageAltType(true),
                    text = StringLoader.getString(ResourceIds.noCodePaymentsChangeAccountLink),
                    onClick = {
                        interaction.onChangeAccountClicked(accountLabel)
                    }
                )
            )

            FlameAlert(
                modifier = Modifier.padding(top = 8.dp),
                data = alertData {
                    text = StringLoader.getString(ResourceIds.noCodePaymentsAccountInfo)
                },
                decoration = AlertDecoration.InfoDecoration
            )
        }

        blikSettingItem(
            title = StringLoader.getString(ResourceIds.noLoginTransactionDetailsTitle).toString(),
            description = StringLoader.getString(ResourceIds.noLoginTransactionDetailsDescription).toString(),
            modifier = if (settings.accountLabel != null) Modifier.padding(top = 16.dp) else Modifier,
            switchData = SettingItemSwitchData(
                state = settings.areTransactionDetailsVisibleBeforeLogin,
                onToggle = interaction.onNoLoginTransactionDetailsSettingToggled,
                tag = "noLoginTransactionDetails"
            )
        )
    }
}
