package com.calnono.flame.components.view.v2.code

import androidx.compose.ui.Modifier

/**
 * Visual and structural configuration for an authentication input component.
 *
 * @property type Type of input that defines which characters are considered valid.
 *
 * @property isCodeHidden Controls whether the code value should be hidden (masked).
 *
 * @property isCodeHideable Indicates whether the code visibility can be toggled by the user
 * using the "Show/Hide" action.
 *
 * @property isEnabled Controls whether the input is enabled or disabled.
 * When disabled, all fields will be shown in a disabled UI style.
 *
 * @property positionLabelsVisible Shows text labels above each input field
 * indicating position order (e.g., "1st", "2nd").
 *
 * @property requestFocus Controls whether focus should be requested on the first input field.
 *
 * @property textFieldModifierBuilder Returns the modifier for each text field.
 */
data class FlameAuthenticationInputDecoration(
    val type: AuthenticationInputTypeEnum = AuthenticationInputTypeEnum.NUMBER,
    val isCodeHidden: Boolean = true,
    val isCodeHideable: Boolean = false,
    val isEnabled: Boolean = true,
    val positionLabelsVisible: Boolean = true,
    val requestFocus: Boolean = false,
    val textFieldModifierBuilder: (position: Int, text: String) -> Modifier =
        { _, _ -> Modifier }
)
