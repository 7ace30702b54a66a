package com.calnono.flame.components.view.v2.input.textinput.subcomponents.helpermessage

import app.ui.wrapper.FlameImage

/**
 * Data to configure [FlameHelperMessage].
 * @param actualText The current text of the text input.
 * @param icon The [FlameImage] for the message.
 * @param message The message. It can be null if the message is hidden.
 * @param maxLength The maximum allowed length for the text input new value.
 */
data class HelperMessageData(
    val actualText: String,
    val icon: FlameImage? = null,
    val message: String? = null,
    val maxLength: Int? = null
)
