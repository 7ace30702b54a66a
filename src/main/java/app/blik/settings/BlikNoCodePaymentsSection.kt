/*
 * Renders the no-code payments settings section. When the model carries an account label, it shows
 * a card with that label and a change-account link, followed by an info alert. It then always
 * shows a switch for showing transaction details before login. The composable holds no state of
 * its own: what it shows comes from the passed settings, and every click or toggle goes out
 * through the interaction object's callbacks.
 */
package app.blik.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import accessibility.toAnnotatedString
import app.ids3.IconKeys
import app.resources.ResourceIds
import app.ui.card.CardItem
import app.ui.card.CardVerticalSimple
import app.ui.card.TagComponent
import blik.settings.BlikSettingsModel
import com.calnono.flame.components.view.button.ActionLinkType
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.one.ui.compose.text.stringloader.StringLoader

@Composable
fun BlikNoCodePaymentsSection(
    settings: BlikSettingsModel.NoCodePaymentsSettings,
    interaction: BlikNoCodePaymentsSectionInteraction,
) {
    BlikSettingsSection(
        painter = painterResource(IconKeys.noCodePaymentsIcon),
        title = StringLoader.getString(ResourceIds.noCodePaymentsSectionTitle).toString()
    ) {
        // The account card and its alert exist only when accountLabel is non-null. A null label
        // removes both, and the switch below then drops its top padding, so the two conditions
        // must stay in step.
        settings.accountLabel?.let { accountLabel ->
            CardVerticalSimple(
                title = StringLoader.getString(ResourceIds.noCodePaymentsAccountTitle),
                text = accountLabel.toAnnotatedString(),
                items = listOf(
                    CardItem.CustomRow(
                        listOf(
                            TagComponent.ActionLinkTag(
                                typeActionLink = ActionLinkType.NoImageAltType(true),
                                text = StringLoader.getString(ResourceIds.noCodePaymentsChangeAccountLink),
                                onClick = {
                                    interaction.onChangeAccountClicked(accountLabel)
                                }
                            )
                        )
                    )
                )
            )

            // This alert sits inside the same let block, so it is shown and hidden together with
            // the account card. The 8 dp top gap separates it from the card.
            FlameAlert(
                modifier = Modifier.padding(top = 8.dp),
                data = AlertDataBuilder().apply {
                    // The alert carries only text, with no link or close action, so the user
                    // cannot dismiss it.
                    setText(StringLoader.getString(ResourceIds.noCodePaymentsAccountInfo))
                }.build(),
                decoration = AlertDecoration.Info
            )
        }

        // The top padding mirrors the let block above. For example, a label "Main" draws the card
        // and alert, so the switch gets 16 dp of space; a null label makes the switch the first
        // child, with no padding.
        BlikSettingItem(
            title = StringLoader.getString(ResourceIds.noLoginTransactionDetailsTitle).toString(),
            subtitle = StringLoader.getString(ResourceIds.noLoginTransactionDetailsDescription).toString(),
            modifier = if (settings.accountLabel != null) Modifier.padding(top = 16.dp) else Modifier,
            switchData = SettingItemSwitchData(
                isChecked = settings.areTransactionDetailsVisibleBeforeLogin,
                onToggled = interaction.onNoLoginTransactionDetailsSettingToggled,
                tag = "noLoginTransactionDetails"
            )
        )
    }
}
