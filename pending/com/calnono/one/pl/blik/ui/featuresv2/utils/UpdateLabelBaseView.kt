/*
 * Builds a centered layout for editing a label value: a heading title, explanatory text, a
 * validated text input and a footer with one or two buttons. UpdateLabelBaseView reads all strings
 * and limits from UpdateLabelData and passes them down to ValueInputView and FooterSection. The
 * input is controlled: it shows validatable.value and only reports edits through onValueChange, so
 * the caller must feed the new value back into validatable for typing to show up. Button clicks
 * are forwarded unchanged to the given callbacks.
 */
package com.calnono.one.pl.blik.ui.featuresv2.utils

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import resources.ResourceIds
import app.validation.Validatable
import app.validation.getFlameInputValidationBehaviours
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.flame.components.view.v2.input.textinput.TextFieldAccessibility
import com.calnono.flame.components.view.v2.input.textinput.TextInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import com.calnono.one.domain.model.common.CurrencyModel
import inputvalidation.ExceededLengthInputHandler
import kotlin.collections.plus

/**
 * Holds no state of its own, so every recomposition draws only from uiData and the current
 * validatable.
 */
@Composable
@Suppress("LongMethod")
fun UpdateLabelBaseView(
    uiData: UpdateLabelData,
    validatable: Validatable<String, UpdateLabelValidationError>,
    onValueChange: (String) -> Unit,
    onSecondaryClick: () -> Unit,
    onPrimaryClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(
                color = FlameConfigState.getConfig().colors.background
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The heading semantics let accessibility services jump to the title as a section heading.
        Text(
            text = StringLoader.getString(uiData.title),
            modifier = Modifier
                .semantics { heading() },
            textAlign = TextAlign.Center,
            style = FlameConfigState.getConfig().typography.title(true),
        )
        Text(
            text = StringLoader.getString(uiData.text),
            modifier = Modifier.padding(top = 16.dp),
            textAlign = TextAlign.Center,
            style = FlameConfigState.getConfig().typography.body(true),
        )
        ValueInputView(
            modifier = Modifier.padding(top = 16.dp),
            valueLabel = uiData.valueLabel,
            emptyError = uiData.emptyError,
            tooLongError = uiData.tooLongError,
            maxValueLength = uiData.maxValueLength,
            validatable = validatable,
            onValueChange = onValueChange,
        )
        FooterSection(
            modifier = Modifier.padding(top = 40.dp, bottom = 8.dp),
            secondaryButtonText = uiData.secondaryButton,
            primaryButtonText = uiData.primaryButton,
            onSecondaryClick = onSecondaryClick,
            onPrimaryClick = onPrimaryClick
        )
    }
}

@Suppress("LongMethod")
@Composable
private fun ValueInputView(
    @StringRes valueLabel: Int,
    @StringRes emptyError: Int,
    @StringRes tooLongError: Int,
    maxValueLength: Int,
    validatable: Validatable<String, UpdateLabelValidationError>,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The field text is built from validatable.value on every recomposition rather than kept
    // inside the input, so the field shows only what validatable holds. onTextChanged forwards the
    // new text and returns the TextFieldValue it was given. The counter is filled with the current
    // and maximum lengths: for example, value "abc" with maxValueLength 20 gives the replacements
    // 3 and 20. The error text always embeds the resolved value label.
    FlameTextInput(
        modifier = modifier,
        accessibility = TextFieldAccessibility(
            // The hint only appears once the value has reached the maximum length
            hint = if (validatable.value.length >= maxValueLength) StringLoader.getString(
                ResourceIds.remainingCharactersHintText5
            ).toString() else null,
            err = StringLoader.getString(ResourceIds.errorMessageLabelsRequiredFieldText5, arrayOf(StringReplacement.value().setValue(StringLoader.getString(valueLabel).toString()))).toString(),
            counter = StringLoader.getString(ResourceIds.remainingCharactersLabelText5, arrayOf(StringReplacement.value().withInt(validatable.value.length), StringReplacement.value().withInt(maxValueLength))).toString(),
        ),
        data = TextFieldState(
            fieldValue = TextFieldValue(text = validatable.value),
            labelText = StringLoader.getString(valueLabel).toString(),
        ),
        decoration = TextInputDecoration(hasError = true),
        interaction = TextInputInteraction(
            onTextChanged = { onValueChange(it.text); it },
            textInputHandlerBehaviours = CurrencyModel(
                validatable.getFlameInputValidationBehaviours {
                    // Maps each validation error to its message. Because this when is an
                    // expression with no else branch, it compiles only while EMPTY and TOO_LONG
                    // cover every UpdateLabelValidationError, so a new case must be mapped here.
                    // ExceededLengthInputHandler(maxValueLength) is appended after the resulting
                    // behaviours before they are wrapped in CurrencyModel.
                    when (it) {
                        UpdateLabelValidationError.EMPTY -> StringLoader.getString(emptyError).toString()
                        UpdateLabelValidationError.TOO_LONG -> StringLoader.getString(tooLongError)
                            .toString()
                    }
                }.behaviours + ExceededLengthInputHandler(maxValueLength)
            )
        ),

        )
}

/**
 * Places the action buttons in a row with 16 dp spacing. A null secondaryButtonText drops the
 * secondary button entirely and leaves only the primary one. When both are shown, their equal 0.5
 * weights split the row's width evenly.
 */
@Composable
private fun FooterSection(
    modifier: Modifier = Modifier,
    @StringRes secondaryButtonText: Int?,
    @StringRes primaryButtonText: Int,
    onSecondaryClick: () -> Unit,
    onPrimaryClick: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        secondaryButtonText?.let {
            // The secondary style is set explicitly here, while the primary button below keeps
            // ButtonDecoration's default type.
            FlamePelmeTor(
                modifier = Modifier
                    .weight(0.5f),
                data = PelmeTorData(
                    labelText = StringLoader.getString(it).toString()
                ),
                decoration = ButtonDecoration(
                    layout = ButtonLayout.Large(true),
                    type = PelmeTorType.Secondary,
                ),
                interaction = PelmeTorInteraction(
                    onClick = onSecondaryClick
                ),
            )
        }
        // Always rendered, and placed after the secondary button, so it sits on the trailing side
        // of the row.
        FlamePelmeTor(
            modifier = Modifier
                .weight(0.5f),
            data = PelmeTorData(
                labelText = StringLoader.getString(primaryButtonText).toString()
            ),
            decoration = ButtonDecoration(
                layout = ButtonLayout.Large(true),
            ),
            interaction = PelmeTorInteraction(
                onClick = onPrimaryClick
            ),
        )
    }
}
