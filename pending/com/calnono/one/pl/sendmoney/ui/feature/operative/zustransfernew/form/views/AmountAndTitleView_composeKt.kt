/*
 * Renders a form section with a heading, a zloty amount input and a multi-line description input
 * with a character counter. Field values and validation errors come from the AmountAndDescription
 * model, and every edit or focus change goes back to the caller through callbacks. The only local
 * state is a focus flag and the description's text state holder. Whenever the model's description
 * changes, it is copied into that holder, so the displayed text follows the model. Each field maps
 * its error enum to a localized message through fieldValidation.
 */
@file:JvmName("AmountAndTitleView_composeKt")

package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.views

import amountextensions.toCurrencyData
import amountformat.AmountSeparators
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameTheme
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextFieldAccessibility
import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.flame.components.view.v2.input.textinput.TextInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.TextInputStateHolder
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputAccessibility
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputConfig
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputData
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.amountinput.CurrencyType
import com.calnono.flame.components.view.v2.input.textinput.amountinput.FlameAmountInput
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.models.AmountValidationError
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.models.DescriptionValidationError
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import currency.zloty
import currencyformat.decimalSeparator
import currencyformat.thousandSeparator
import inputvalidation.ValidationRules
import java.math.BigDecimal
import localization.Strings
import zus.transfer3.AmountAndDescription
import validation.fieldValidation

/**
 * The Boolean passed to onDescriptionChanged is true only for the first value change after
 * onFieldFocused fires. Every later edit, and the default text filled in on focus, passes false.
 */
@Composable
fun AmountAndDescriptionView(
    amountAndDescription: AmountAndDescription,
    onAmountChanged: (BigDecimal) -> Unit,
    onDescriptionChanged: (String, Boolean) -> Unit,
    onAmountFocusChanged: (Boolean) -> Unit,
    onDescriptionFocusChanged: (Boolean) -> Unit
) {
    // This flag is set by onFieldFocused and cleared in onValueChange right after it is reported.
    // That clearing is why only one edit per focus reports true.
    var descriptionFocused by remember { mutableStateOf(false) }
    // The holder is remembered so that it survives recomposition. Both the LaunchedEffect below
    // and the focus handler write text into it directly.
    val descriptionInputController = remember { TextInputStateHolder() }
    // This text has two uses: it is the placeholder while the model's description is null, and it
    // is the text filled in when the empty field gains focus.
    val descriptionHint = StringLoader.getString(Strings.defaultDescription).toString()
    // Either character error marks the description invalid, and this flag is passed into the
    // DescriptionInputRule added to the field's validators.
    val isInvalidDescription =
        amountAndDescription.description.error == DescriptionValidationError.INVALID_CHAR ||
            amountAndDescription.description.error == DescriptionValidationError.INVALID_CHARS

    // The counter fills in the current length and the fixed number 80. For example, the value
    // "Rent" gives 4 and 80, and a null value counts as 0.
    val counter =
        StringLoader.getString(
            Strings.descriptionCharacterCounter,
            arrayOf(StringReplacement.number().withInt(amountAndDescription.description.value.orEmpty().length),
            StringReplacement.number().withInt(80))
        ).toString()

    // This effect is keyed on the model value, so it reruns after each model change and pushes the
    // new text into the holder. On null it pushes an empty string.
    LaunchedEffect(amountAndDescription.description.value) {
        descriptionInputController.updateText(amountAndDescription.description.value.orEmpty())
    }
    // The header string is shown as the section title and is marked as a heading for accessibility
    // services.
    val amountLabel = StringLoader.getString(Strings.amountAndDescriptionHeader)
    Text(
        text = amountLabel,
        style = FlameTheme.current.typography.sectionTitle(true),
        modifier = Modifier.semantics { heading() }
    )

    // The initial amount comes from the model, and each parsed BigDecimal goes straight to
    // onAmountChanged. The thousand and decimal separators are the same in the data and the
    // decoration.
    FlameAmountInput(
        data = AmountInputData(
            initialAmount = amountAndDescription.amount.value,
            currencyInformation = zloty().toCurrencyData(),
            labelText = StringLoader.getString(Strings.amountLabel).toString(),
            hint = StringLoader.getString(Strings.amountHint).toString(),
            decimalPartSeparator = decimalSeparator().symbol,
            thousandSeparator = thousandSeparator().symbol
        ),
        internalCallbacks = AmountInputConfig(
            onValueChange = onAmountChanged,
            onFocusChanged = onAmountFocusChanged,
            validation = fieldValidation(amountAndDescription.amount) { error: AmountValidationError ->
                when (error) {
                    // This when is an expression, so it must be exhaustive, and EMPTY is the only
                    // branch that AmountValidationError needs.
                    AmountValidationError.EMPTY -> StringLoader.getString(Strings.amountEmptyError).toString()
                }
            }
        ),
        state = AmountInputAccessibility(
            isEnabled = true,
            isDefaultExpanded = true,
            contentDescription = StringLoader.getString(Strings.amountFieldTitle).text
        ),
        decoration = AmountInputDecoration(
            currencyType = CurrencyType.ISO,
            separators = AmountSeparators(thousandSeparator().symbol, decimalSeparator().symbol),
            modifier = Modifier.heightIn(min = 52.dp)
        )
    )

    // The field's hint becomes a single space once the model value is non-null, so the placeholder
    // vanishes after the default text is filled in.
    FlameTextInput(
        state = TextFieldAccessibility(
            isEnabled = true,
            isDefaultExpanded = true,
            hint = StringLoader.getString(Strings.descriptionFieldTitle).toString(),
            counterInfo = counter
        ),
        data = TextFieldState(
            value = TextFieldValue(amountAndDescription.description.value ?: ""),
            maxCharactersLabel = StringLoader.getString(Strings.descriptionLabel).toString(),
            hint = if (amountAndDescription.description.value == null) descriptionHint else " ",
            maxLines = 4
        ),
        decoration = TextInputDecoration(
            textInputType = TextInputType.Enabled,
            fillMaxWidth = true,
            modifier = Modifier.heightIn(min = 52.dp)
        ),
        internalCallbacks = TextInputInteraction(
            validationRules = ValidationRules(
                fieldValidation(amountAndDescription.description) { error: DescriptionValidationError ->
                    when (error) {
                        // The mapped messages are converted with toString. The validators produced
                        // by fieldValidation are then joined with a DescriptionInputRule built
                        // from isInvalidDescription.
                        DescriptionValidationError.EMPTY -> StringLoader.getString(Strings.descriptionEmptyError)
                        DescriptionValidationError.INVALID_LENGTH -> StringLoader.getString(Strings.descriptionInvalidLengthError)
                        DescriptionValidationError.INVALID_CHAR -> StringLoader.getString(Strings.descriptionInvalidCharError)
                        DescriptionValidationError.INVALID_CHARS -> StringLoader.getString(Strings.descriptionInvalidCharsError)
                    }.toString()
                }.validators + DescriptionInputRule(1, isInvalidDescription, 140)
            ),
            stateHolder = descriptionInputController,
            onFocusChanged = { focused ->
                onDescriptionFocusChanged.invoke(focused)
                // An empty description is pre-filled with the default text when the field gains focus.
                if (focused && amountAndDescription.description.value == null) {
                    // The default text is reported to the caller with the flag false, so it is not
                    // treated as the first edit after focus.
                    onDescriptionChanged.invoke(descriptionHint, false)
                    // The holder is updated at once, without waiting for the LaunchedEffect, and
                    // the cursor is put at the end so that typing continues after the default
                    // text.
                    descriptionInputController.updateText(descriptionHint, moveCursorToEnd = true)
                }
            },
            onFieldFocused = { descriptionFocused = true },
            onValueChange = { value ->
                onDescriptionChanged.invoke(value.text, descriptionFocused)
                descriptionFocused = false
                value
            }
        )
    )
}
