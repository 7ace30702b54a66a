/*
 * Supplies the colours and test tags for a text input's helper message. Error and Success are
 * fixed singletons that draw both colours from errorColor or successColor, while Helper takes
 * colour lambdas from the caller.
 */
package com.calnono.flame.components.view.v2.input.textinput.subcomponents.helpermessage

import androidx.compose.ui.graphics.Color
import theme.ButtonColorScheme

sealed class HelperMessageState(
    val iconTestTag: String? = null,
    val messageColor: (ButtonColorScheme.() -> Color),
    val messageTestTag: String,
    val counterColor: (ButtonColorScheme.() -> Color)
) {

    data object Error : HelperMessageState(
        iconTestTag = "_iconError",
        messageColor = { errorColor },
        messageTestTag = "_errorText",
        counterColor = { errorColor }
    )

    data object Success : HelperMessageState(
        iconTestTag = "_iconSuccess",
        messageColor = { successColor },
        messageTestTag = "_successText",
        counterColor = { successColor }
    )

    /**
     * iconTestTag stays null here, so Helper is the only state without an icon tag.
     */
    data class Helper(
        val customMessageColor: (ButtonColorScheme.() -> Color),
        val customCounterColor: (ButtonColorScheme.() -> Color)
    ) : HelperMessageState(
        messageColor = customMessageColor,
        messageTestTag = "_helperText",
        counterColor = customCounterColor
    )

    /**
     * True only for Helper, and false for Error and Success.
     */
    val isHelper: Boolean
        get() = this is Helper
}
