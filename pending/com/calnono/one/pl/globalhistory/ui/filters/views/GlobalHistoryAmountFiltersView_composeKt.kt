/*
 * Renders the amount part of a global history filter screen: a header with a clear action, a
 * checkbox that switches between one exact-amount field and a from/to pair of amount fields. All
 * state is held by the caller: the filter and the exact-amount flag come in as parameters, and
 * every edit or toggle goes back out through callbacks without being stored here. Each amount
 * field owns a remembered FormattedTextInputController that a LaunchedEffect clears when the
 * matching amount arrives as null, so a reset filter also empties the typed text. Every field
 * takes its decimal and grouping separators from CurrencyFormatConfig.
 */
package com.calnono.one.pl.globalhistory.ui.filters.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkbox.CheckBoxAccessibilityBuilder
import app.checkbox.CheckBoxDataBuilder
import app.checkbox.CheckBoxInteractionBuilder
import app.globalhistory.GlobalHistoryFilterAmount
import app.logging3.Logger2 as Logger
import resources.ResourceIds
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.input.textinput.FormattedTextInputController
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputAccessibility
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputConfig
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputData
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputType
import com.calnono.flame.components.view.v2.input.textinput.amountinput.CurrencyType
import com.calnono.flame.components.view.v2.input.textinput.amountinput.FlameAmountInput
import com.calnono.flame.components.view.v2.selectable.checkbox.FlameCheckBox
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import currency.format.CurrencyFormatConfig
import money.input.DecimalVisualTransformation
import java.math.BigDecimal

/**
 * Public entry point; the caller must feed the updated filter and flag back in for the checkbox
 * and fields to reflect changes.
 */
@Composable
fun GlobalHistoryAmountFiltersView(
    amountFilter: GlobalHistoryFilterAmount?,
    isExactAmount: Boolean,
    onClearClicked: () -> Unit,
    onExactAmountChecked: (Boolean) -> Unit,
    onExactAmountChanged: (BigDecimal) -> Unit,
    onAmountFromChanged: (BigDecimal) -> Unit,
    onAmountToChanged: (BigDecimal) -> Unit,
) {
    Column {
        val titleText = StringLoader.getString(ResourceIds.headerTitleResId).toString()
        // The header is told the section is empty only when there is no amount filter at all, even
        // if that filter's amounts are null.
        val isEmpty = amountFilter == null

        GlobalHistoryFiltersHeaderView.Header(titleText, isEmpty, { onClearClicked() })

        FlameCheckBox(
            data = CheckBoxDataBuilder().apply {
                this.text = StringLoader.getString(ResourceIds.exactAmountLabelResId)
                this.checked = isExactAmount
            }.build(),
            modifierOverride = Modifier.padding(top = 8.dp),
            interaction = CheckBoxInteractionBuilder().apply {
                // The new checked value is only forwarded, then logged; the box shows
                // isExactAmount, so it flips only once the caller passes the new flag back.
                this.onChecked = { checked ->
                    onExactAmountChecked(checked)
                    Logger.sendMessage("[Global history]Ekran filtrów-zaznaczenie -checkbox-dokładna kwota/Filter screen - tick - checkbox - exact amount")
                }
            }.build(),
            accessibility = CheckBoxAccessibilityBuilder().apply {
                isAccessibilityFontScalingEnabled = true
                // Screen readers hear the same label text as the visible checkbox.
                customContentDescription = StringLoader.getString(ResourceIds.exactAmountLabelResId).toString()
            }.build()
        )
        Spacer(Modifier.height(16.dp))

        // Only one branch is composed at a time, so controllers remembered inside the other branch
        // are dropped and new ones are created when it comes back.
        if (isExactAmount) {
            // In exact mode the single value is read from amountFrom and amountTo is not shown.
            GlobalHistoryExactAmountInputView(
                amountFilter?.amountFrom,
                onExactAmountChanged,
            )
        } else {
            GlobalHistoryAmount(
                amountFrom = amountFilter?.amountFrom,
                amountTo = amountFilter?.amountTo,
                onAmountFromChanged = onAmountFromChanged,
                onAmountToChanged = onAmountToChanged,
            )
        }
    }
}

/**
 * Lays out the from and to fields side by side; each reports parsed BigDecimal values to its own
 * callback.
 */
@Composable
private fun GlobalHistoryAmount(
    amountFrom: BigDecimal?,
    amountTo: BigDecimal?,
    onAmountFromChanged: (BigDecimal) -> Unit,
    onAmountToChanged: (BigDecimal) -> Unit,
) {
    Row {
        // remember keeps each controller across recompositions, so clear() acts on the controller
        // the field is actually using rather than a fresh one.
        val amountFromFormattedTextInputController = remember { FormattedTextInputController() }
        val amountToFormattedTextInputController = remember { FormattedTextInputController() }

        // Clear the input when the filter value has been reset
        LaunchedEffect(amountTo) {
            // The effect restarts only when amountTo changes and also runs on first composition;
            // for example, 250 becoming null clears the text, while 250 becoming 300 leaves it
            // alone.
            if (amountTo == null) {
                amountToFormattedTextInputController.clear()
            }
        }

        LaunchedEffect(amountFrom) {
            if (amountFrom == null) {
                amountFromFormattedTextInputController.clear()
            }
        }
        // Read once here for the first field; the second field calls getConfig again.
        val flameConfig = FlameConfigState.getConfig()


        // weight comes from the Row scope; both fields use 0.5, so they share the width left after
        // the 16 dp spacer equally.
        FlameAmountInput(
            modifier = Modifier.weight(0.5F),
            accessibility = AmountInputAccessibility(true, true),
            data = AmountInputData(
                labelText = StringLoader.getString(ResourceIds.amountFromLabelResId).toString(),
                amountValue = amountFrom,
                decimalSeparator = CurrencyFormatConfig.decimalSeparator.value,
                groupingSeparator = CurrencyFormatConfig.numberSeparator.value,
            ),
            decoration = AmountInputDecoration(
                amountInputType = AmountInputType.Normal,
                currencyType = CurrencyType.Right,
                customVisualTransformation = DecimalVisualTransformation(
                    groupingSeparator = CurrencyFormatConfig.numberSeparator.value,
                    decimalSeparator = CurrencyFormatConfig.decimalSeparator.value
                ),
                customBasicTextFieldModifier = Modifier.heightIn(min = 52.dp)
            ),
            config = AmountInputConfig(
                onAmountChanged = { amountTo -> onAmountFromChanged(amountTo) },
                textInputController = amountFromFormattedTextInputController
            ),
            theme = flameConfig
        )
        Spacer(Modifier.width(16.dp))
        // Mirrors the first field except for its label, its value, its controller and the
        // callback, which goes to onAmountToChanged; it sets no amountInputType.
        FlameAmountInput(
            modifier = Modifier.weight(0.5F),
            accessibility = AmountInputAccessibility(true, true),
            data = AmountInputData(
                labelText = StringLoader.getString(ResourceIds.amountToLabelResId).toString(),
                amountValue = amountTo,
                decimalSeparator = CurrencyFormatConfig.decimalSeparator.value,
                groupingSeparator = CurrencyFormatConfig.numberSeparator.value,
            ),
            decoration = AmountInputDecoration(
                currencyType = CurrencyType.Right,
                customVisualTransformation = DecimalVisualTransformation(
                    groupingSeparator = CurrencyFormatConfig.numberSeparator.value,
                    decimalSeparator = CurrencyFormatConfig.decimalSeparator.value
                ),
                customBasicTextFieldModifier = Modifier.heightIn(min = 52.dp)
            ),
            config = AmountInputConfig(
                onAmountChanged = { amountFrom -> onAmountToChanged(amountFrom) },
                textInputController = amountToFormattedTextInputController
            ),
            theme = FlameConfigState.getConfig()
        )
    }
}

/**
 * Single full-width field used when the exact-amount box is ticked, with the same null-clears-text
 * rule as the range fields.
 */
@Composable
private fun GlobalHistoryExactAmountInputView(
    exactAmount: BigDecimal?,
    onExactAmountChanged: (BigDecimal) -> Unit,
) {
    val exactAmountFormattedTextInputController = remember { FormattedTextInputController() }
    // Keyed on exactAmount, so the field is cleared on first composition with null and whenever
    // the value is reset to null.
    LaunchedEffect(exactAmount) {
        if (exactAmount == null) {
            exactAmountFormattedTextInputController.clear()
        }
    }
    // Unlike the range fields, this input gets no label text and spans the full width.
    FlameAmountInput(
        modifier = Modifier.fillMaxWidth(),
        accessibility = AmountInputAccessibility(true, true),
        data = AmountInputData(
            amountValue = exactAmount,
            decimalSeparator = CurrencyFormatConfig.decimalSeparator.value,
            groupingSeparator = CurrencyFormatConfig.numberSeparator.value,
        ),
        decoration = AmountInputDecoration(
            currencyType = CurrencyType.Right,
            customVisualTransformation = DecimalVisualTransformation(
                groupingSeparator = CurrencyFormatConfig.numberSeparator.value,
                decimalSeparator = CurrencyFormatConfig.decimalSeparator.value
            ),
            customBasicTextFieldModifier = Modifier.heightIn(min = 52.dp)
        ),
        config = AmountInputConfig(
            onAmountChanged = { onExactAmountChanged(it) },
            textInputController = exactAmountFormattedTextInputController
        ),
        theme = FlameConfigState.getConfig()
    )
}
