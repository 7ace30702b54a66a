/*
 * Renders the Compose body of a BLIK recurring-transaction screen: icon, headline, amount, an
 * optional info alert and a summary card whose rows depend on the model. The caller passes
 * formatDate, so every date row uses one rule chosen outside this code. getSummaryCardItems splits
 * invitations from payments, and invitations branch again on the billing mode, so the row count
 * varies. A missing expiration date becomes the indefinite label, and each seller row joins the
 * seller with a second line chosen by isInvitation.
 */
package app.blik.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.alert.alertData
import com.calnono.one.pl.blik.domain.model.BlikRecurringTransactionFrequency
import com.calnono.one.pl.blik.domain.model.BlikRecurringTransactionModel
import com.calnono.one.strings.AndroidLocalizedStrings
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.format2.formatPln
import app.format2.toFrequencyText
import app.resources10.DrawableIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import MK.SummaryCard
import MK.SummaryCardItemData
import blik.labels.getRecurringLabelRes
import blik2.RecurringBilling
import java.util.Date

@Composable
fun RecurringTransactionSection(model: BlikRecurringTransactionModel, formatDate: (Date) -> String) {
    // Fills the width and centres each child horizontally, so the headline and amount stack
    // centred above the full-width card.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription lets accessibility services skip the icon as decorative.
        Image(
            painter = painterResource(DrawableIds.recurringIcon),
            contentDescription = null,
            modifier = Modifier.size(57f.dp, 27f.dp)
        )
        // getRecurringLabelRes picks the headline resource from the model, so the title follows
        // the transaction kind.
        Text(
            text = StringLoader(getRecurringLabelRes(model)),
            modifier = Modifier.padding(top = 16f.dp),
            textAlign = TextAlign.Center,
            style = FlameConfigState.config.typography.title(true)
        )
        Text(
            text = StringLoader(ResourceIds2.amountLabel),
            modifier = Modifier.padding(top = 32f.dp),
            style = FlameConfigState.config.typography.body(true)
        )
        // The 32 dp bottom padding spaces the amount from whichever element comes next, the alert
        // or the card.
        Text(
            text = formatPln(model.amount),
            modifier = Modifier.padding(bottom = 32f.dp),
            style = FlameConfigState.config.typography.amount(true)
        )

        // The alert appears only when isForcedManualPayment is true; otherwise the card follows
        // the amount directly.
        if (model.isForcedManualPayment) {
            FlameAlert(
                modifier = Modifier.padding(bottom = 16f.dp),
                decoration = AlertDecoration.Info,
                data = alertData {
                    title = StringLoader(ResourceIds2.alertTitle)
                    text = StringLoader(ResourceIds2.alertText)
                },
            )
        }

        // The rows are rebuilt on each recomposition from the current model and formatDate.
        SummaryCard(
            modifier = Modifier.fillMaxWidth(),
            items = getSummaryCardItems(
                model = model,
                formatDate = formatDate
            )
        )
    }
}

@Composable
private fun getSummaryCardItems(
    model: BlikRecurringTransactionModel,
    formatDate: (Date) -> String,
): List<SummaryCardItemData> {
    // Invitations get mode-specific rows; payments get the same two rows whatever the mode.
    return if (model.isInvitation) {
        getInvitationSummaryCardItems(model, formatDate)
    } else {
        getPaymentSummaryCardItems(model, formatDate)
    }
}

@Composable
private fun getInvitationSummaryCardItems(
    model: BlikRecurringTransactionModel,
    formatDate: (Date) -> String,
): List<SummaryCardItemData> {
    // As a return value without else, this when must cover every subtype of RecurringBilling, so a
    // new subtype needs its own branch here.
    return when (val mode = model.mode) {
        is RecurringBilling.WithAmount ->
            listOf(
                SummaryCardItemData(
                    StringLoader(ResourceIds2.sellerLabel).toString(),
                    sellerWithAliasLabel(model)
                ),
                SummaryCardItemData(
                    StringLoader(ResourceIds2.frequencyLabel).toString(),
                    toFrequencyString(mode.frequency, ResourceIds2.frequencyDetails)
                ),
                SummaryCardItemData(
                    StringLoader(ResourceIds2.nextAmountLabel).toString(),
                    formatPln(mode.nextBillingAmount)
                ),
                SummaryCardItemData(
                    StringLoader(ResourceIds2.expirationDateLabel).toString(),
                    formatDate(mode.expirationDate)
                ),
                SummaryCardItemData(
                    StringLoader(ResourceIds2.nextDateLabel).toString(),
                    formatDate(mode.nextBillingDate)
                )
            )

        is RecurringBilling.Monthly ->
            listOf(
                SummaryCardItemData(
                    StringLoader(ResourceIds2.sellerLabel).toString(),
                    sellerWithAliasLabel(model)
                ),
                SummaryCardItemData(
                    StringLoader(ResourceIds2.frequencyLabel).toString(),
                    toFrequencyString(mode.frequency, ResourceIds2.monthlyFrequencyDetails)
                ),
                SummaryCardItemData(
                    StringLoader(ResourceIds2.expirationDateLabel).toString(),
                    formattedOrIndefinite(mode.expirationDate, formatDate)
                )
            )

        is RecurringBilling.OneOff -> {
            // listOfNotNull drops the next-date row when nextBillingDate is null, so OneOff gives
            // three rows without it and four with it; its frequency row shows only the static
            // details text.
            listOfNotNull(
                SummaryCardItemData(
                    StringLoader(ResourceIds2.sellerLabel).toString(),
                    sellerWithAliasLabel(model)
                ),
                SummaryCardItemData(
                    StringLoader(ResourceIds2.frequencyLabel).toString(),
                    StringLoader(ResourceIds2.frequencyDetails).toString()
                ),
                SummaryCardItemData(
                    StringLoader(ResourceIds2.expirationDateLabel).toString(),
                    formattedOrIndefinite(mode.expirationDate, formatDate)
                ),
                mode.nextBillingDate?.let {
                    SummaryCardItemData(
                        StringLoader(ResourceIds2.nextDateLabel).toString(),
                        formatDate(it)
                    )
                }
            )
        }
    }
}

@Composable
private fun getPaymentSummaryCardItems(
    model: BlikRecurringTransactionModel,
    formatDate: (Date) -> String,
): List<SummaryCardItemData> {
    // Only seller and expiration rows appear, and the expiration falls back to the indefinite
    // label when the mode has no date.
    return listOf(
        SummaryCardItemData(
            StringLoader(ResourceIds2.sellerLabel).toString(),
            sellerWithAliasLabel(model)
        ),
        SummaryCardItemData(
            StringLoader(ResourceIds2.expirationDateLabel).toString(),
            formattedOrIndefinite(model.mode.expirationDate, formatDate)
        )
    )
}

private fun sellerWithAliasLabel(model: BlikRecurringTransactionModel): String {
    // The seller is on the first line and the alias label (invitations) or auth label (payments)
    // on the second, e.g. seller "Shop" with alias "Main" gives "Shop\nMain".
    return model.seller + "\n" + if (model.isInvitation) model.aliasLabel else model.authLabel
}

@Composable
private fun formattedOrIndefinite(date: Date?, formatDate: (Date) -> String): String {
    // formatDate runs only for a non-null date; null yields the indefinite label instead.
    return date?.let(formatDate) ?: StringLoader(ResourceIds2.indefiniteLabel).toString()
}

@Composable
private fun rememberStringLoader(): LocalizedStrings {
    val context = LocalContext.current
    // Keyed on the context, so AndroidLocalizedStrings is rebuilt only when LocalContext changes,
    // not on every recomposition.
    return remember(context) { AndroidLocalizedStrings(context) }
}

@Composable
private fun toFrequencyString(
    frequency: BlikRecurringTransactionFrequency?,
    textRes: Int
): String {
    val stringLoader = rememberStringLoader()
    // For a known frequency the result is "<frequency text>. <details text>"; with a null
    // frequency it is just the details text.
    val text = StringLoader(textRes).toString()
    // Prefixes the frequency description when one is known.
    return frequency?.let { "${it.toFrequencyText(stringLoader)}. $text" } ?: text
}
