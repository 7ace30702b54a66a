/*
 * Has the same shape as DateInputDecoration, but every field except the modifier must be passed
 * in. The base decoration is given keyboard options that ask for a number keyboard.
 */
package com.calnono.flame.components.view.v2.input.textinput.dateinput

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

import com.calnono.flame.components.view.v2.input.textinput.TextInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.TextInputType

data class DateInputDecorationInt(
    override val type: TextInputType,
    override val isDeletable: Boolean,
    override val isHelpEnabled: Boolean,
    override val customVisualTransformation: VisualTransformation,
    override val customBasicTextFieldModifier: Modifier = Modifier
) : TextInputDecoration(keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)) {

    /**
     * Both overrides pass the supplied values straight through, so any formatting of typed digits
     * into a date has to come from customVisualTransformation.
     */
    override val visualTransformation: VisualTransformation
        get() = customVisualTransformation

    override val basicTextFieldModifier: Modifier
        get() = customBasicTextFieldModifier
}
