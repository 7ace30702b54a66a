/*
 * Carries how a date input looks and behaves: its type, whether it can be cleared or show help,
 * and a caller-supplied visual transformation and modifier. Every field has a default.
 */
package com.calnono.flame.components.view.v2.input.textinput.dateinput

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

import com.calnono.flame.components.view.v2.input.textinput.TextInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.TextInputType

data class DateInputDecoration(
    override val type: TextInputType = TextInputType.Enabled,
    override val isDeletable: Boolean = true,
    override val isHelpEnabled: Boolean = false,
    override val customVisualTransformation: VisualTransformation = VisualTransformation.None,
    override val customBasicTextFieldModifier: Modifier = Modifier
) : TextInputDecoration() {

    /**
     * Returns the supplied transformation unchanged, so this class adds no date mask of its own.
     */
    override val visualTransformation: VisualTransformation
        get() = customVisualTransformation

    override val basicTextFieldModifier: Modifier
        get() = customBasicTextFieldModifier
}
