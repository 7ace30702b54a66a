/*
 * Describes one text input field as a single value: label and text, change and paste handlers, an
 * optional help action, currency-input behaviour, visual transformation, focus, length and counter
 * settings, accessibility descriptions and a test tag.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.compose

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import inputvalidation.CurrencyModel2 as CurrencyModel
import com.calnono.flame.components.view.v2.input.textinput.TextInputType

/**
 * Only label, text, onTextChanged and testTag must be given. Every other field defaults to null,
 * except type (Enabled), visualTransformation (None) and isCounterEnabled (true). onTextChanged
 * takes the edited TextFieldValue as its receiver and returns a TextFieldValue, which may be
 * changed.
 */
data class PayeeInputData(
    val label: String,
    val placeHolder: String? = null,
    val text: String,
    val onTextChanged: TextFieldValue.() -> TextFieldValue,
    val onTextPasted: (TextFieldValue.() -> Unit)? = null,
    val helpOnClick: (() -> Unit)? = null,
    val textInputHandlerBehaviours: CurrencyModel? = null,
    val type: TextInputType = TextInputType.Enabled,
    val visualTransformation: VisualTransformation = VisualTransformation.None,
    val focusRequester: FocusRequester? = null,
    val maxLength: Int? = null,
    val labelContentDescription: String? = null,
    val isCounterEnabled: Boolean = true,
    val onFocusChanged: ((Boolean) -> Unit)? = null,
    val textFieldContentDescription: String? = null,
    val iconHelpContentDescription: String? = null,
    val testTag: String,
)
