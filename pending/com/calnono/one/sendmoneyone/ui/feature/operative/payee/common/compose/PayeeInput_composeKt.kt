/*
 * Adapts a PayeeInputData into the FlameTextInput component, splitting it into accessibility, text
 * state, decoration and interaction objects. A remembered TextInputStateHolder serves as the
 * input's controller. A LaunchedEffect copies data.text into that controller, so text that changes
 * outside the field is shown in it. Text edits, pastes and focus changes go back to the caller
 * through the callbacks in the data.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextFieldAccessibility
import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.flame.components.view.v2.input.textinput.TextInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.TextInputStateHolder
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import resources.R
import strings.StringResolver

@Composable
fun PayeeInput(
    modifier: Modifier = Modifier,
    data: PayeeInputData
) {
    // remember keeps one holder across recompositions. A new holder each time would break the link
    // between the field and its controller.
    val inputStateHolder = remember { TextInputStateHolder() }
    val flameTheme = FlameConfigState.config

    // The label description falls back to the label. The counter description is built only when
    // maxLength is set, from the current text length and the limit, so "ES12" with maxLength 24
    // gives the values 4 and 24. Help is enabled only when helpOnClick is non-null.
    FlameTextInput(
        modifier = modifier,
        accessibility = TextFieldAccessibility(
            true,
            true,
            textFieldContentDescription = data.textFieldContentDescription,
            labelContentDescription = data.labelContentDescription ?: data.label,
            iconHelpContentDescription = data.iconHelpContentDescription,
            removeIconContentDescription = StringResolver.resolve(R.string.nidoel_common_controller_remove),
            counterContentDescription = data.maxLength?.let { maxLength ->
                StringLoader.getString(
                    R.string.global_two_values,
                    arrayOf(StringReplacement.value().withInt(data.text.length),
                    StringReplacement.value().withInt(maxLength))
                ).toString()
            }
        ),
        textState = TextFieldState(
            textValue = TextFieldValue(
                text = data.text
            ),
            labelText = data.label,
            placeholderText = data.placeHolder
        ),
        decoration = TextInputDecoration(
            type = data.type,
            counterEnabled = data.isCounterEnabled,
            helpEnabled = data.helpOnClick != null,
            visualTransformation = data.visualTransformation,
        ),
        interaction = TextInputInteraction(
            helpOnClick = data.helpOnClick,
            onTextChanged = data.onTextChanged,
            onTextPasted = data.onTextPasted,
            onFocusChanged = data.onFocusChanged,
            textInputHandlerBehaviours = data.textInputHandlerBehaviours,
            focusRequester = data.focusRequester ?: FocusRequester(),
            textInputController = inputStateHolder
        ),
        testTag = data.testTag,
        config = flameTheme
    )

    // Pushes the current text into the input controller whenever it changes
    LaunchedEffect(data.text) {
        // Keyed on data.text, so the effect runs on first composition and again only when the text
        // changes, not on every recomposition.
        inputStateHolder.updateText(data.text)
    }
}
