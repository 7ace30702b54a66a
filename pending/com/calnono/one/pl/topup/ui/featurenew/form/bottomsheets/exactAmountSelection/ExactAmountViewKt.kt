/*
 * Renders a form for entering an exact top-up amount: a heading, an amount input whose helper and
 * error text show the operator's minimum and maximum, and a full-width confirm button. The
 * composable keeps no state of its own. It reads the amount from the passed Validatable. It turns
 * each of the three user events (amount edit, focus change, confirm click) into a TopUpFormAction
 * and passes it to onAction. The caller therefore owns the value, its validation and what
 * confirmation does.
 */
package com.calnono.one.pl.topup.ui.featurenew.form.bottomsheets.exactAmountSelection

import topup.TopupOperatorModel

import app.validation.Validatable
import validation.rememberInputValidation

import resources.R

import currency.defaultCurrency
import currencymapping.toAmountCurrency

import numberformat.decimalSeparator
import numberformat.groupingSeparator

import amountformat.AmountFormat

import buttoncontent.ButtonAccessibility
import buttoncontent.ButtonClick
import buttoncontent.ButtonContent

import logging.AppLogger

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.PelmeTor
import com.calnono.flame.components.view.v2.button.ending.PelmeTorConfig
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.flame.components.view.v2.button.ending.PelmeTorStyle
import com.calnono.flame.components.view.v2.button.ending.PelmeTorWidth
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputConfig
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputLabel
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputValue
import com.calnono.flame.components.view.v2.input.textinput.amountinput.CurrencyType
import com.calnono.flame.components.view.v2.input.textinput.amountinput.FlameAmountInput
import com.calnono.one.pl.topup.ui.featurenew.form.TopUpFormAction
import com.calnono.one.pl.topup.ui.featurenew.form.ValidationResult
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement

import java.math.BigDecimal

/**
 * Reads amountValidatable.value on every recomposition, so the field only changes after the caller
 * handles ExactAmountChanged and supplies a new value.
 */
@Composable
fun ExactAmountView(
    operator: TopupOperatorModel?,
    amountValidatable: Validatable<BigDecimal, ValidationResult>,
    onAction: (TopUpFormAction) -> Unit
) {

    Column(
        verticalArrangement = Arrangement.spacedBy(FlameConfigState.config.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Falls back to 0 for each bound when operator or its topupValues is null, so a missing
        // operator yields limits of 0 and 0. With min 5 and max 500, both numbers are inserted as
        // integers. The same text serves as helper text and as the out-of-range error.
        val limitsText = StringLoader.getString(
            R.string.topup_exact_amount_limits,
            arrayOf(StringReplacement.number().withInt(operator?.topupValues?.min ?: 0),
            StringReplacement.number().withInt(operator?.topupValues?.max ?: 0))
        ).text

        Text(
            text = StringLoader.getString(R.string.topup_exact_amount_title),
            style = FlameConfigState.config.typography.title(true),
            modifier = Modifier.semantics { heading() }
        )

        // With decimalPlaces set to 0, only whole amounts are entered. The value and the
        // decoration use the same separator symbols, so typed text and its formatted display
        // agree.
        FlameAmountInput(
            value = AmountInputValue(
                helperText = limitsText,
                placeholder = "0",
                currency = defaultCurrency().toAmountCurrency(),
                amount = amountValidatable.value,
                decimalPlaces = 0,
                decimalSeparator = decimalSeparator().symbol,
                groupingSeparator = groupingSeparator().symbol,
            ),
            config = AmountInputConfig(
                onAmountChanged = {
                    onAmountChanged(onAction, it)
                },
                onFocusChanged = {
                    onCustomAmountToggled(onAction, it)
                },
                // An out-of-range amount shows the operator's limits as the error message.
                validation = rememberInputValidation(amountValidatable) { result ->
                    when (result) {
                        // Because this when produces a value, any new ValidationResult case must
                        // get a branch here before the code compiles.
                        ValidationResult.OutOfRange -> limitsText
                    }
                },
            ),
            label = AmountInputLabel(
                isVisible = true,
                isEnabled = true,
                text = StringLoader.getString(R.string.topup_exact_amount_input_label).text,
            ),
            decoration = AmountInputDecoration(
                currencyType = CurrencyType.ISO,
                format = AmountFormat(groupingSeparator().symbol, decimalSeparator().symbol),
                modifier = Modifier.heightIn(min = 52.dp),
            ),
        )

        // The button is always ENABLED whatever the validation result, so any check before
        // confirming is left to the handler of ConfirmExactAmount.
        PelmeTor(
            content = ButtonContent(
                title = StringLoader.getString(R.string.topup_exact_amount_confirm).toString()
            ),
            accessibility = ButtonAccessibility(
                contentDescription = StringLoader.getString(R.string.topup_exact_amount_confirm).toString()
            ),
            config = PelmeTorConfig(
                width = PelmeTorWidth.Fill(true),
                style = PelmeTorStyle.Variant.PRIMARY,
                state = PelmeTorState.ENABLED,
            ),
            click = ButtonClick(
                onClick = {
                    onContinueClicked(onAction)
                }
            ),
        )

    }
}

/**
 * Forwards the amount unchanged, including null (for example when the field is cleared).
 */
private fun onAmountChanged(
    onAction: (TopUpFormAction) -> Unit,
    it: BigDecimal?
) {
    onAction(TopUpFormAction.ExactAmountChanged(it))
}

private fun onCustomAmountToggled(
    onAction: (TopUpFormAction) -> Unit,
    it: Boolean
) {
    // Logs only when the field gains focus; losing focus is still forwarded below.
    if (it) {
        AppLogger.info("[TOP_UP] Custom amount field")
    }
    onAction(TopUpFormAction.ExactAmountFocusChanged(it))
}

/**
 * Carries no amount, so the handler must use the amount it last received through
 * ExactAmountChanged.
 */
private fun onContinueClicked(onAction: (TopUpFormAction) -> Unit) {
    onAction(TopUpFormAction.ConfirmExactAmount)
}
