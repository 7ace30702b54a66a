package com.calnono.flame.components.view.v2.input.textinput.subcomponents.helpermessage

/**
 * Data class to configure the [FlameHelperMessage]'s message decoration.
 * @param type Sets the message state ([HelperMessageState]). It sets the [FlameHelperMessage] test tags and message and counter colors.
 * @param isCounterEnabled Shows the length counter when the data has a maxLength.
 */
data class HelperMessageDecoration(
    val type: HelperMessageState,
    val isCounterEnabled: Boolean = false
)
