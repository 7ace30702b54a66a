/*
 * Renders a single-line numeric text input whose text, visual transformation and length limits all
 * come from NewRecipientCustomInputState, and whose label and placeholder come from the step's
 * resource ids. Each edit is passed to onValueChange, and the caller is expected to write the new
 * value back into state, since the field reads state.value again on recomposition. Input is
 * checked by a validator built from a digits-only regex filter and max and min length rules that
 * share the state's limits.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import accessibility.tag
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.resources5.ResourceIds2
import app.sendmoney.tracking.TransferInformationRecipientTags
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextFieldAccessibility
import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.flame.components.view.v2.input.textinput.TextInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferStepDisplay
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import inputvalidation.RegexFilterInputHandler
import sendmoney.transfer.operative.MaxLengthRule
import sendmoney.transfer.operative.MinLengthRule
import com.calnono.one.domain.model.common.CurrencyModel

/**
 * Holds no text of its own, so the value shown is always whatever state.value holds when it
 * recomposes. A null value is shown as an empty string. The default tags instance supplies the
 * same tag for both the modifier and the automation tag value.
 */
@Composable
fun CustomInputRecipientView(
    state: NewRecipientCustomInputState,
    stepDisplay: TransferStepDisplay,
    onValueChange: (String) -> Unit,
    tags: TransferInformationRecipientTags = TransferInformationRecipientTags(),
) {
    // onTextChanged reports the new text to the caller and then returns the incoming value
    // unchanged. The min-length rule takes its error text from resources at composition time. The
    // field's minimum height is 52dp, and the keyboard is numeric.
    FlameTextInput(
        modifier = Modifier.tag(tags.textInputNipcText),
        textField = TextFieldState(
            textValue = TextFieldValue(text = state.value.orEmpty()),
            labelText = StringLoader.getString(stepDisplay.labelResId).toString(),
            placeholderText = StringLoader.getString(stepDisplay.placeholderResId).toString(),
        ),
        decoration = TextInputDecoration(
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            visualTransformation = state.visualTransformation,
            basicTextFieldModifier = Modifier.heightIn(min = 52.dp),
        ),
        interactions = TextInputInteraction(
            onTextChanged = { current ->
                onValueChange(current.text)
                current
            },
            inputValidator = CurrencyModel(
                rules = listOf(
                    RegexFilterInputHandler(regex = Regex("[0-9]+")),
                    MaxLengthRule(
                        maxLength = state.maxAvailableLength,
                    ),
                    MinLengthRule(
                        minLength = state.notEnoughSymbols,
                        errorText = StringLoader.getString(ResourceIds2.minLengthError).toString(),
                    ),
                ),
            ),
        ),
        accessibility = TextFieldAccessibility(
            importantForAccessibility = true,
            fontScaling = true,
        ),
        automationTagValue = tags.textInputNipcText,
    )
}
