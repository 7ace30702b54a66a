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

/**
 * Draws the payments section with two switches in fixed order: BLIK before login first, then
 * micro-payment.
 */
@Composable
fun BlikPaymentsSection(
    settings: BlikSettingsModel.PaymentsSettings,
    interaction: BlikPaymentsSectionInteraction,
) {
    blikSettingsSection(
        icon = painterResource(IconKeys.paymentsIcon),
        title = StringLoader.getString(ResourceIds.paymentsSectionTitle).toString()
    ) {
        blikSettingItem(
            title = StringLoader.getString(ResourceIds.blikBeforeLoginTitle).toString(),
            description = StringLoader.getString(ResourceIds.blikBeforeLoginDescription).toString(),
            switchData = SettingItemSwitchData(
                state = settings.isBlikBeforeEnabled,
                onToggle = interaction.onBlikBeforeSettingToggled,
                tag = "beforeLogin"
            )
        )

        blikSettingItem(
            title = StringLoader.getString(ResourceIds.microPaymentTitle).toString(),
            description = StringLoader.getString(ResourceIds.microPaymentDescription).toString(),
            modifier = Modifier.padding(top = 32.dp),
            switchData = SettingItemSwitchData(
                state = settings.isMicroPaymentEnabled,
                onToggle = interaction.onMicroPaymentSettingToggled,
                tag = "microPayment"
            ),
        )
    }
}
