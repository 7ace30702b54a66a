/*
 * Builds the BIC/SWIFT entry area of the payee form: a PayeeInput field stacked in a Column above
 * a BicActionLink. Text, the validation pattern and the link type are all read from the
 * PayeeOneInputViewModel.ViewState that is passed in. Edits go to the caller through
 * onTextChanged, and the TextFieldValue it returns is what the field is given back. The link runs
 * the caller's clear and action callbacks.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.s
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import app.resources5.ResourceIds2

import res.StringResolver

import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.input.PayeeOneInputViewModel

import inputvalidation.ExceededLengthInputHandler
import inputvalidation.RegexValidationInputHandler

import inputvalidation.CurrencyModel2
/**
 * The field never shows an error state, because isError is fixed to false. Labels, the placeholder
 * and both content descriptions are resolved through StringResolver on each composition.
 */
@Composable
fun BicInputContainer(
    state: PayeeOneInputViewModel.ViewState,
    onTextChanged: (TextFieldValue) -> TextFieldValue,
    modifier: Modifier = Modifier,
    onClearClick: () -> Unit,
    helpOnClick: (() -> Unit)? = null,
    onActionClick: () -> Unit,
    focusRequester: FocusRequester
) {
    Column(modifier = modifier) {
        // A null bicSwift is shown as an empty field. The bottom padding uses the theme's medium
        // spacing to separate the field from the link below it.
        PayeeInput(
            modifier = Modifier.padding(bottom = FlameConfigState.config.spacing.medium), data =
            PayeeInputData(
                label = StringResolver.getString(ResourceIds2.bicLabel),
                placeHolder = StringResolver.getString(ResourceIds2.bicPlaceholder),
                text = state.bicSwift.orEmpty(),
                onTextChanged = onTextChanged,
                focusRequester = focusRequester,
                textInputHandlerBehaviours = state.bicSwiftPattern.orEmpty().let {
                    // Input is capped at 11 characters and checked against state.bicSwiftPattern.
                    // A null pattern becomes an empty string before the Regex is built. Only the
                    // display passes through text.s(), and OffsetMapping.Identity assumes that
                    // call keeps the text's length and character positions.
                    CurrencyModel2(
                        listOf(
                            ExceededLengthInputHandler(maxLength = 11),
                            RegexValidationInputHandler(Regex(it))
                        )
                    )
                },
                visualTransformation = VisualTransformation { text ->
                    TransformedText(
                        text = text.s(),
                        offsetMapping = OffsetMapping.Identity
                    )
                },
                labelContentDescription = StringResolver.getString(ResourceIds2.bicLabelDescription),
                iconHelpContentDescription = StringResolver.getString(ResourceIds2.bicHelpIconDescription),
                isError = false,
                testTag = "bic",
                helpOnClick = helpOnClick
            )
        )
        // The click first runs onClearClick and then onActionClick, so any clearing happens before
        // the action's handler runs.
        BicActionLink(
            type = state.bankIdentifierModelType,
            onClick = {
                onClearClick()
                onActionClick()
            }
        )
    }
}
