/*
 * Shows the currently chosen top-up operator in a dropdown-styled field and, when tapped, asks for
 * the operator selection bottom sheet through `onAction`. Taps are debounced against a timestamp
 * kept in `TimestampHolder`, which lives outside this composable. Any other code that writes
 * `lastClickTime` therefore also affects whether a tap here is accepted.
 */
package app.topup.selectedaccount

import androidx.compose.runtime.Composable
import android.os.SystemClock
import androidx.compose.ui.text.input.TextFieldValue
import com.calnono.flame.components.view.v2.dropdown.DropdownDataBuilder
import com.calnono.flame.components.view.v2.dropdown.FlameDropdown
import com.calnono.flame.components.view.v2.dropdown.FlameDropdownInteractionBuilder
import com.calnono.flame.components.view.v2.dropdown.DropdownAccessibilityBuilder
import com.calnono.one.pl.topup.ui.featurenew.form.TopUpFormAction
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import topup.TopupOperatorModel
import app.resources5.ResourceIds2
import app.util.android.TimestampHolder
import app.logging3.Logger2

@Composable
fun TopUpOperatorSelectView(
    operator: TopupOperatorModel?,
    onAction: (TopUpFormAction) -> Unit
) {
    // The field only shows text; the actual choice happens in the bottom sheet that the click
    // action requests.
    val operatorData = DropdownDataBuilder()
        .setLabelText(StringLoader.getString(ResourceIds2.TOP_UP_OPERATOR_SELECT_LABEL_TOP_UP_32350).text)
        .setTextValue(TextFieldValue(operator?.name.orEmpty()))
        .build()
    
    FlameDropdown(
        data = operatorData,
        interaction = FlameDropdownInteractionBuilder()
            .setOnClickAction {
                // Ignores clicks that come within 450 ms of the previous one
                if (SystemClock.elapsedRealtime() - TimestampHolder.lastClickTime > 450) {
                    // The time is stored only when a tap is accepted. Example: a tap at 1000 ms is
                    // accepted, one at 1300 ms is ignored (300 ≤ 450), and one at 1500 ms is
                    // accepted (500 > 450). The clock is read a second time here, not reused from
                    // the check.
                    TimestampHolder.lastClickTime = SystemClock.elapsedRealtime()
                    Logger2.logInfo("[TOP_UP] Select carrier button")
                    onAction(TopUpFormAction.ShowOperatorSelectionBottomSheet)
                }
            }
            .build(),
        accessibility = DropdownAccessibilityBuilder()
            .setImportantForAccessibility(true)
            .setFontScaling(true)
            .build(),
    )
}
