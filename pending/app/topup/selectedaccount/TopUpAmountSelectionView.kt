/*
 * Renders the amount section of the top-up form: a heading and a dropdown showing the current
 * amount. Tapping the dropdown picks nothing here. Instead it sends ShowAmountSelectionBottomSheet
 * through onClick, after a time-based guard drops rapid repeat taps.
 */
package app.topup.selectedaccount

import android.os.SystemClock
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.logging3.Logger2 as Logger
import app.resources5.ResourceIds
import app.util.android.TimestampHolder
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.dropdown.DropdownAccessibilityBuilder
import com.calnono.flame.components.view.v2.dropdown.DropdownDataBuilder
import com.calnono.flame.components.view.v2.dropdown.FlameDropdown
import com.calnono.flame.components.view.v2.dropdown.FlameDropdownInteractionBuilder
import com.calnono.one.pl.topup.ui.featurenew.form.TopUpFormAction
import com.calnono.one.pl.topup.ui.featurenew.form.bottomsheets.amountSelection.toDisplayString
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import topup.ValueModel

/**
 * A null value makes the field show the label text instead of an amount.
 */
@Composable
internal fun AmountSelection(value: ValueModel?, onClick: (TopUpFormAction) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = StringLoader.getString(ResourceIds.top_up_amount_title),
            modifier = Modifier.semantics(mergeDescendants = false) {
                heading()
            },
            style = FlameConfigState.getConfig().typography().title(true)
        )

        // Sets only a minimum gap of 24 dp.
        Spacer(modifier = Modifier.heightIn(min = 24.dp))

        // The field text is value rendered by toDisplayString with showExtremeCases set and the
        // second flag off; without a value the label text is repeated as the field text.
        FlameDropdown(
            data = DropdownDataBuilder()
                .setLabelText(StringLoader.getString(ResourceIds.top_up_amount_label).text)
                .setTextValue(TextFieldValue(
                    value?.toDisplayString(showExtremeCases = true, false)
                        ?: StringLoader.getString(ResourceIds.top_up_amount_label).text
                ))
                .build(),
            accessibility = DropdownAccessibilityBuilder()
                .setFontScaling(true)
                .build(),
            interaction = FlameDropdownInteractionBuilder()
                .setOnClickAction {
                    // Ignore repeated clicks within 450 ms
                    if (SystemClock.elapsedRealtime() - TimestampHolder.getTimestamp() > 450) {
                        // Only accepted taps move the timestamp, so the window runs from the last
                        // accepted tap. With one at 10,000 ms, a tap at 10,300 (300 ms) is
                        // dropped. A tap at 10,451 (451 ms) passes and becomes the new reference.
                        // Exactly 450 ms is still dropped because the test is strictly greater.
                        // The timestamp lives in TimestampHolder, not in composable state, so it
                        // persists across recompositions.
                        TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                        Logger.logInfo("[TOP_UP] Amount button")
                        onClick(TopUpFormAction.ShowAmountSelectionBottomSheet)
                    }
                }
                .build()
        )
    }
}
