package com.calnono.flame.components.view.v2.input.textinput.subcomponents.helpermessage

/**
 * Data class to configure [FlameHelperMessage]'s accessibility.
 * @param counterContentDescription The accessibility text for the counter.
 * @param textContentDescription The accessibility text used to read out the message.
 */
data class HelperMessageAccessibility(
    val textContentDescription: String? = null,
    val fontScaling: Boolean = false,
    var counterContentDescription: String? = null
)
