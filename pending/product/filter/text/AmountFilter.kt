/*
 * Shows an amount-range filter as a heading label above two amount inputs, one for the lower bound
 * ("from") and one for the upper bound ("to"). The caller owns both amounts and receives edits
 * through the change callbacks. Nothing here stores the amounts. When
 * isFontScalingEnabledComposable() returns true, the two inputs are stacked in the Column.
 * Otherwise they sit side by side in a Row. Both layouts pass each input the same data, automation
 * tags and callbacks.
 */
package product.filter.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import accessibility.automationTag
import app.activity.result.ColorIds
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputCallbacks
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputConfig
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputData
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.amountinput.FlameAmountInput
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.currency3.CurrencyData
import app.common.view.isFontScalingEnabledComposable
import extensions.toCurrencyType
import money.input.DecimalVisualTransformation
import app.resources5.ResourceIds2
import app.theme.text.FlameComposeTextStyle
import java.math.BigDecimal

/**
 * Every parameter has a default, so callers pass only what they need. When a callback is left
 * null, null is handed to AmountInputCallbacks. The two separators are used twice for each input:
 * once in AmountInputData, and once in DecimalVisualTransformation. The transformation takes
 * grouping first and decimal second, which is the reverse of the parameter order here.
 */
@Composable
fun AmountFilter(
    modifier: Modifier = Modifier,
    decimalSeparator: Char = '.',
    groupingSeparator: Char = ',',
    placeholderFrom: String = "0.00",
    placeholderTo: String = "0.00",
    amountTo: BigDecimal? = null,
    amountFrom: BigDecimal? = null,
    currency: CurrencyData = CurrencyData.defaultCurrency(),
    onAmountFromChange: ((BigDecimal) -> Unit)? = null,
    onAmountToChange: ((BigDecimal) -> Unit)? = null,
    applyLabelSemantics: Boolean = false
) {
    // The description is resolved once and shared by the AmountInputConfig of all four input
    // calls, so both inputs read the same text.
    val description = stringResource(ResourceIds2.amount_input_description)
    // One gap value drives both the vertical spacing of the Column and the horizontal spacing of
    // the Row, keeping both layouts evenly spaced.
    val spacing = 8.dp

    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(spacing)) {
        // The automation tag is always applied. The heading semantics are added on top only when
        // applyLabelSemantics is true.
        var labelModifier = Modifier.automationTag("amountLabel")
        if (applyLabelSemantics) {
            // then() keeps the automation tag already in the chain and appends the heading
            // semantics after it.
            labelModifier = labelModifier.then(Modifier.semantics { setAmountLabelSemantics() })
        }
        Text(
            modifier = labelModifier,
            text = StringLoader.getString(ResourceIds2.placeholder_amount),
            color = colorResource(ColorIds.amount_label),
            fontWeight = FontWeight.a(),
            style = FlameComposeTextStyle.textStyle(true)
        )

        // This branch changes only the modifiers and the parent layout. In the Column, each input
        // gets no weight. In the Row, each gets weight(1f).
        if (isFontScalingEnabledComposable()) {
            // The StringLoader result is converted with toString() before it is passed as the
            // input's labelText.
            val fromLabel = StringLoader.getString(ResourceIds2.amount_step_from).toString()
            // semantics(true) sets mergeDescendants, so accessibility services treat the input and
            // its inner parts as one node. The lambda adds no properties of its own.
            FlameAmountInput(
                Modifier.semantics(true) { ignoreFromSemantics() },
                AmountInputConfig(
                    isEnabled = true,
                    isEditable = true,
                    description = description
                ),
                AmountInputData(
                    labelText = fromLabel,
                    placeholderText = placeholderFrom,
                    currencyData = currency,
                    amountValue = amountFrom,
                    decimalSeparator = decimalSeparator,
                    groupingSeparator = groupingSeparator
                ),
                AmountInputDecoration(
                    currencyType = currency.toCurrencyType(),
                    transformation = DecimalVisualTransformation(groupingSeparator, decimalSeparator)
                ),
                AmountInputCallbacks(onAmountChange = onAmountFromChange),
                "amountInputFrom"
            )

            // Mirrors the from-input, but reads amountTo, placeholderTo and onAmountToChange, and
            // is tagged "amountInputTo".
            val toLabel = StringLoader.getString(ResourceIds2.amount_step_to).toString()
            FlameAmountInput(
                Modifier.semantics(true) { ignoreToSemantics() },
                AmountInputConfig(
                    isEnabled = true,
                    isEditable = true,
                    description = description
                ),
                AmountInputData(
                    labelText = toLabel,
                    placeholderText = placeholderTo,
                    currencyData = currency,
                    amountValue = amountTo,
                    decimalSeparator = decimalSeparator,
                    groupingSeparator = groupingSeparator
                ),
                AmountInputDecoration(
                    currencyType = currency.toCurrencyType(),
                    transformation = DecimalVisualTransformation(groupingSeparator, decimalSeparator)
                ),
                AmountInputCallbacks(onAmountChange = onAmountToChange),
                "amountInputTo"
            )
        } else {
            // fillMaxWidth gives the Row a definite width, and the weighted children divide that
            // width between them.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(spacing)) {
                val fromLabel = StringLoader.getString(ResourceIds2.amount_step_from).toString()
                // weight is a RowScope modifier, so it is only available inside this Row. Both
                // inputs have weight 1, so they split the width left after the gap equally. For
                // example, a 328dp row minus the 8dp gap leaves 320dp, which gives each input
                // 160dp.
                FlameAmountInput(
                    Modifier.weight(1f).semantics(true) { ignoreFromSemanticsCompact() },
                    AmountInputConfig(
                        isEnabled = true,
                        isEditable = true,
                        description = description
                    ),
                    AmountInputData(
                        labelText = fromLabel,
                        placeholderText = placeholderFrom,
                        currencyData = currency,
                        amountValue = amountFrom,
                        decimalSeparator = decimalSeparator,
                        groupingSeparator = groupingSeparator
                    ),
                    AmountInputDecoration(
                        currencyType = currency.toCurrencyType(),
                        transformation = DecimalVisualTransformation(groupingSeparator, decimalSeparator)
                    ),
                    AmountInputCallbacks(onAmountChange = onAmountFromChange),
                    "amountInputFrom"
                )

                // Same label lookup as in the stacked branch, repeated because each branch has its
                // own scope.
                val toLabel = StringLoader.getString(ResourceIds2.amount_step_to).toString()
                FlameAmountInput(
                    Modifier.weight(1f).semantics(true) { ignoreToSemanticsCompact() },
                    AmountInputConfig(
                        isEnabled = true,
                        isEditable = true,
                        description = description
                    ),
                    AmountInputData(
                        labelText = toLabel,
                        placeholderText = placeholderTo,
                        currencyData = currency,
                        amountValue = amountTo,
                        decimalSeparator = decimalSeparator,
                        groupingSeparator = groupingSeparator
                    ),
                    AmountInputDecoration(
                        currencyType = currency.toCurrencyType(),
                        transformation = DecimalVisualTransformation(groupingSeparator, decimalSeparator)
                    ),
                    AmountInputCallbacks(onAmountChange = onAmountToChange),
                    "amountInputTo"
                )
            }
        }
    }
}

/**
 * heading() marks the label as a heading, which lets screen-reader users jump to it when moving
 * through headings.
 */
private fun SemanticsPropertyReceiver.setAmountLabelSemantics() {
    heading()
}

/**
 * This block is empty, so the from-input's node gets only the merging requested by semantics(true)
 * and no extra properties.
 */
private fun SemanticsPropertyReceiver.ignoreFromSemantics() {

}

private fun SemanticsPropertyReceiver.ignoreToSemantics() {

}

private fun SemanticsPropertyReceiver.ignoreFromSemanticsCompact() {

}

/**
 * Empty like the other three blocks. Each branch and each input has its own function, so each
 * one's semantics can be changed without affecting the others.
 */
private fun SemanticsPropertyReceiver.ignoreToSemanticsCompact() {

}
