/*
 * Draws a tappable loan card for an upcoming payment: a small calendar tile with month and day, a
 * label, the formatted amount and a detail link. upcomingPaymentCard reads the theme config once,
 * passes it to calendar, and lays the text out in a WrappingRow whose boolean callback drives the
 * row's vertical alignment through remembered state. Taps anywhere on the card go through
 * onDetailClick, which throttles them with a timestamp kept in TimestampHolder before calling the
 * supplied action.
 */
package app.ui.loans

import accessibility.accessibilityElement
import accessibility.tag as automationId
import accessibility.cardStyle
import accessibility.toAnnotatedString
import accessibility.withTextColor
import android.os.SystemClock
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.amount.format.AmountFormatter
import app.common.view.toFormattedAmount
import app.resources5.ResourceIds2
import app.theme2.AppColorPalette
import app.util.android.TimestampHolder
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.WrappingRow
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import java.util.Locale
import theme.FlameTheme

/**
 * Draws a fixed 40 by 40 dp tile with the month on a primary-colour band above the day; the
 * isAccountActive string is used only as the automation value of the column tag.
 */
@Composable
public fun calendar(
    theme: FlameTheme,
    month: String,
    day: String,
    isAccountActive: String,
) {
    Surface(modifier = Modifier.height(40.dp).width(40.dp)) {
        Column(
            modifier = Modifier.automationId("DateDay", isAccountActive),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Upper-casing with Locale.ROOT gives the same result on every device locale, while
            // the automation tag keeps the month string as passed in.
            Text(
                text = month.uppercase(Locale.ROOT),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(theme.colors.primary)
                    .accessibilityElement()
                    .automationId("loansMortgagesMonth", month),
                color = AppColorPalette.monthText,
                textAlign = TextAlign.Center,
                style = theme.typography.label(false),
            )
            Text(
                text = day,
                modifier = Modifier
                    .fillMaxHeight()
                    .accessibilityElement()
                    .automationId("loansMortgagesDay", day),
                color = theme.colors.textDefault,
                textAlign = TextAlign.Center,
                style = theme.typography.headline(false),
            )
        }
    }
}

/**
 * The isAccountActive lambda is the card's click action, and isInPocket is only handed to calendar
 * for its column tag.
 */
@Composable
public fun upcomingPaymentCard(
    value: AmountModel,
    month: String,
    day: String,
    isAccountActive: () -> Unit,
    isInPocket: String,
) {
    val flameConfig = FlameConfigState.config
    // Reported by WrappingRow; when set, the calendar is aligned to the top of the row.
    var toggleState by remember { mutableStateOf(false) }

    // Because cardStyle comes after the 16 dp padding, it applies to the area inside that padding,
    // and so does the clickable added below.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)
        .cardStyle(flameConfig.decisionShapes.card, flameConfig.borderRadius.medium)

    // Routing the tap through onDetailClick means a second tap inside the throttle window does not
    // run the action again.
    Surface(
        modifier = modifier.clickable(role = Role.Button) { onDetailClick(isAccountActive) },
        shape = RoundedCornerShape(8.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = if (toggleState) Alignment.Top else Alignment.CenterVertically,
        ) {
            // The config object is passed as calendar's theme, so the tile shares the card's
            // colours and typography.
            calendar(flameConfig, month, day, isInPocket)
            // The first lambda stores WrappingRow's boolean in toggleState; a change recomposes
            // the Row, switching it between top and centred alignment, and SpaceBetween pushes the
            // text column and the detail link apart.
            WrappingRow(
                { toggleState = it },
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp)
                    .align(Alignment.CenterVertically),
                Arrangement.SpaceBetween,
                Arrangement.Center,
            ) {
                Column(modifier = Modifier.padding(end = 16.dp)) {
                    Text(
                        text = StringLoader.annotatedStringResource(ResourceIds2.loansMortgages_label_upcomingPayment),
                        modifier = Modifier.automationId(
                            "loansMortgages_label_upcomingPayment",
                            stringResource(ResourceIds2.loansMortgages_label_upcomingPayment),
                        ),
                        style = flameConfig.typography.body(true).withTextColor(flameConfig.colors.textDefault),
                    )
                    // The displayed amount comes from toFormattedAmount at three-quarters type
                    // scale, while the automation value comes from AmountFormatter.format, so the
                    // two strings are produced by different formatters; maxLines keeps the amount
                    // on one line.
                    Text(
                        text = value.toFormattedAmount(typeScale = TypeScale.THREE_QUARTERS_SCALED).toAnnotatedString(),
                        modifier = Modifier.automationId("loansMortgagesAmount", AmountFormatter.format(value)),
                        color = AppColorPalette.amountText,
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                        style = flameConfig.typography.title(true).withTextColor(flameConfig.colors.textDefault),
                    )
                }
                // This text has no click handler of its own; a tap on it reaches the card's
                // clickable.
                Text(
                    text = stringResource(ResourceIds2.loansMortgages_button_detail),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .automationId(
                            "loansMortgages_button_detail",
                            stringResource(ResourceIds2.loansMortgages_button_detail),
                        ),
                    style = flameConfig.typography.label(true).withTextColor(flameConfig.colors.link),
                )
            }
        }
    }
}

// Runs the action only if more than 450 ms have passed since the last accepted click.
public fun onDetailClick(action: () -> Unit) {
    // elapsedRealtime counts from boot and is unaffected by wall-clock changes, so adjusting the
    // device time cannot open or close the window.
    val elapsedRealtime = SystemClock.elapsedRealtime()
    val timestamp = TimestampHolder.getTimestamp()

    // The check is strictly greater: with a stored 1000, a tap at 1450 is dropped and one at 1451
    // runs.
    if (elapsedRealtime - timestamp > 450) {
        // The clock is read again here, so the next window starts from a value at or after the one
        // just compared, just before the action runs.
        TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
        action.invoke()
    }
}
