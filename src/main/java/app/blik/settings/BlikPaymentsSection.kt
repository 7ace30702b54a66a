/*
 * Renders the payments settings section as two switch rows that are always present: payment before
 * login and micro payments. Each row reads one Boolean from PaymentsSettings and hands its toggle
 * to the matching callback in BlikPaymentsSectionInteraction. No local state is kept, so the
 * switches show whatever the caller passes in.
 */
package app.blik.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ids3.IconKeys
import app.resources.ResourceIds
import blik.settings.BlikSettingsModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader

@Composable
fun BlikPaymentsSection(
    settings: BlikSettingsModel.PaymentsSettings,
    interaction: BlikPaymentsSectionInteraction,
) {
    BlikSettingsSection(
        painter = painterResource(IconKeys.paymentsIcon),
        title = StringLoader.getString(ResourceIds.paymentsSectionTitle).toString()
    ) {
        BlikSettingItem(
            title = StringLoader.getString(ResourceIds.blikBeforeLoginTitle).toString(),
            subtitle = StringLoader.getString(ResourceIds.blikBeforeLoginDescription).toString(),
            switchData = SettingItemSwitchData(
                isChecked = settings.isBlikBeforeEnabled,
                onToggled = interaction.onBlikBeforeSettingToggled,
                tag = "beforeLogin"
            )
        )

        // Both rows are unconditional, so this fixed 32 dp top padding always sits between them.
        BlikSettingItem(
            title = StringLoader.getString(ResourceIds.microPaymentTitle).toString(),
            subtitle = StringLoader.getString(ResourceIds.microPaymentDescription).toString(),
            modifier = Modifier.padding(top = 32.dp),
            switchData = SettingItemSwitchData(
                isChecked = settings.isMicroPaymentEnabled,
                onToggled = interaction.onMicroPaymentSettingToggled,
                tag = "microPayment"
            ),
        )
    }
}
