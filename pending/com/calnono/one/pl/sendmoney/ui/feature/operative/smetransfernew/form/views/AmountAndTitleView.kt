/*
 * Renders the amount-and-description section of a transfer form: a heading, an amount input and a
 * multiline description input. All three are fed from one AmountAndDescription state and report
 * changes only through the caller's callbacks. Validation errors held in that state are mapped to
 * localized messages for each input. The description field is driven two ways: its data value is
 * rebuilt from state on every recomposition, and a remembered controller is also pushed the same
 * text whenever the state value changes. A flag kept in remembered state is raised by the paste
 * callback and consumed by the next value change.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.views

import amountformat.AmountFormatter
import androidx.compose.foundation.layout.k
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextInputActions
import com.calnono.flame.components.view.v2.input.textinput.TextInputConfig
import com.calnono.flame.components.view.v2.input.textinput.TextInputController
import com.calnono.flame.components.view.v2.input.textinput.TextInputData
import com.calnono.flame.components.view.v2.input.textinput.TextInputStyle
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputActions
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputConfig
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputData
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputStyle
import com.calnono.flame.components.view.v2.input.textinput.amountinput.CurrencyType
import com.calnono.flame.components.view.v2.input.textinput.amountinput.FlameAmountInput
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.models.AmountValidationError
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.models.DescriptionValidationError
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import currency.CurrencyModel
import inputvalidation.TextInputValidation
import java.math.BigDecimal
import localization.Strings
import numberformat.NumberSeparators
import app.transfer.model2.AmountAndDescription
import app.validation.getFlameInputValidationBehaviours

@Composable
internal fun AmountAndDescriptionView(
    amountAndDescription: AmountAndDescription,
    onAmountChanged: (amount: BigDecimal?) -> Unit,
    onAmountTextChanged: (value: String, isFocused: Boolean) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onDescriptionFocusChanged: (Boolean) -> Unit
) {
    // Only onPaste sets this to true, and the next description value change resets it to false. It
    // therefore tells onAmountTextChanged whether that change followed a paste. It is remembered
    // so it survives recomposition between the two events.
    val isFocused = remember { mutableStateOf(false) }
    // Remembered so the same controller is reused across recompositions; both the LaunchedEffect
    // and the focus prefill write text into it.
    val descriptionInputController = remember { TextInputController() }
    // Used as the placeholder while the description is null, and as the text prefilled on first
    // focus.
    val defaultDescription = StringLoader.getString(Strings.defaultDescription).toString()
    val descriptionError = amountAndDescription.description.error
    // True for either invalid-character error; fed to the extra DescriptionValidationBehaviour
    // appended to the description validation below.
    val hasInvalidChars = descriptionError == DescriptionValidationError.INVALID_CHAR ||
        descriptionError == DescriptionValidationError.INVALID_CHARS
    // Counter built from the current description length, with null counting as 0, and a fixed 80;
    // for example, a 12-character description fills the two replacements with 12 and 80.
    val descriptionCounter = StringLoader.getString(
        Strings.descriptionCounter,
        arrayOf(StringReplacement.value()
            .withInt((amountAndDescription.description.value ?: "").length),
        StringReplacement.value()
            .withInt(80))
    ).toString()
    // Runs on first composition and again whenever the state's description text changes, so text
    // set from outside, such as the focus prefill written back by the caller, reaches the
    // controller; null becomes empty text.
    LaunchedEffect(key1 = amountAndDescription.description.value) {
        descriptionInputController.updateText(amountAndDescription.description.value ?: "")
    }
    Text(
        text = StringLoader.getString(Strings.amountAndDescriptionTitle),
        style = FlameConfigState.theme.typography.sectionTitle(true),
        modifier = Modifier.semantics { heading() }
    )

    // The amount comes straight from state; edits go only to onAmountChanged, so the shown value
    // follows whatever the caller writes back.
    val amount = amountAndDescription.amount.value
    val currency = CurrencyModel.defaultCurrency()
    val amountHint = StringLoader.getString(Strings.amountHint).toString()
    val amountLabel = StringLoader.getString(Strings.amountLabel).toString()
    val groupingSeparator = NumberSeparators.groupingSeparator().symbol
    val decimalSeparator = NumberSeparators.decimalSeparator().symbol
    val amountInputData = AmountInputData(
        labelText = amountLabel,
        hint = amountHint,
        currencyData = currency,
        amountValue = amount,
        groupingSeparator = groupingSeparator,
        decimalSeparator = decimalSeparator
    )
    // Focus changes of the amount field go to onFocusChanged, while the description field reports
    // through onDescriptionFocusChanged.
    val amountInputActions = AmountInputActions(
        onValueChange = onAmountChanged,
        onFocusChange = onFocusChanged,
        validationBehaviours = getFlameInputValidationBehaviours(
            stateHolder = amountAndDescription.amount,
            errorTextProvider = { error: AmountValidationError ->
                when (error) {
                    // The when is the lambda's result, so it must cover every
                    // AmountValidationError; adding a constant stops this from compiling until a
                    // message is mapped.
                    AmountValidationError.EMPTY -> StringLoader.getString(Strings.amountEmptyError).toString()
                }
            }
        )
    )
    val amountHelperText = StringLoader.getString(Strings.amountHelperText).text
    val amountInputConfig = AmountInputConfig(
        showTitle = true,
        isEnabled = true,
        helperText = amountHelperText
    )
    // The formatter reads the decimal and grouping separators again from the same NumberSeparators
    // calls used for the input data above.
    FlameAmountInput(
        config = amountInputConfig,
        data = amountInputData,
        style = AmountInputStyle(
            currencyType = CurrencyType.ISO,
            visualTransformation = AmountFormatter(
                NumberSeparators.decimalSeparator().symbol,
                NumberSeparators.groupingSeparator().symbol
            ),
            modifier = Modifier.k(52.dp)
        ),
        actions = amountInputActions
    )

    val descriptionHelperText = StringLoader.getString(Strings.descriptionHelperText).toString()
    val descriptionInputConfig = TextInputConfig(
        showTitle = true,
        isEnabled = true,
        helperText = descriptionHelperText,
        counterText = descriptionCounter
    )
    // Rebuilt from state on each recomposition, so typed text shows only after the caller stores
    // it back into the description state; null shows as empty.
    val descriptionValue = TextFieldValue(amountAndDescription.description.value ?: "")
    val descriptionLabel = StringLoader.getString(Strings.descriptionLabel).toString()
    // Null means the description was never set, so the default text is shown as the placeholder;
    // any other value, even an empty string, gets a single space instead.
    val descriptionPlaceholder = if (amountAndDescription.description.value == null) defaultDescription else " "
    val descriptionInputData = TextInputData(
        value = descriptionValue,
        label = descriptionLabel,
        placeholder = descriptionPlaceholder,
        maxLines = 4
    )
    // Behaviours derived from the description state come first, followed by one
    // DescriptionValidationBehaviour built from hasInvalidChars and the constants 1 and 140.
    val descriptionValidation = TextInputValidation(
        getFlameInputValidationBehaviours(
            stateHolder = amountAndDescription.description,
            errorTextProvider = { error: DescriptionValidationError ->
                when (error) {
                    // Exhaustive when over all four DescriptionValidationError constants, each
                    // mapped to its own string; a new constant must be added here for this to
                    // compile.
                    DescriptionValidationError.EMPTY -> StringLoader.getString(Strings.descriptionEmptyError).toString()
                    DescriptionValidationError.INVALID_LENGTH -> StringLoader.getString(Strings.descriptionInvalidLengthError).toString()
                    DescriptionValidationError.INVALID_CHAR -> StringLoader.getString(Strings.descriptionInvalidCharError).toString()
                    DescriptionValidationError.INVALID_CHARS -> StringLoader.getString(Strings.descriptionInvalidCharsError).toString()
                }
            }
        ).behaviours + DescriptionValidationBehaviour(1, hasInvalidChars, 140)
    )
    FlameTextInput(
        config = descriptionInputConfig,
        data = descriptionInputData,
        style = TextInputStyle(
            type = TextInputType.Enabled,
            isMultiline = true,
            modifier = Modifier.k(52.dp)
        ),
        actions = TextInputActions(
            onValueChange = { value ->
                // Reports the flag set by the preceding paste event, then clears it
                onAmountTextChanged(value.text, isFocused.value)
                isFocused.value = false
                value
            },
            onPaste = { isFocused.value = true },
            onFocusChange = { focused ->
                onDescriptionFocusChanged(focused)
                // Prefills an untouched description with the default text on focus
                if (focused && amountAndDescription.description.value == null) {
                    // The caller is told first, with the paste flag passed as false; then the
                    // controller shows the default text fully selected, so typing replaces it.
                    onAmountTextChanged(defaultDescription, false)
                    descriptionInputController.updateText(defaultDescription, selectAll = true)
                }
            },
            validation = descriptionValidation,
            controller = descriptionInputController
        )
    )
}
