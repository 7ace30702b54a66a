package inputhandler

import com.calnono.flame.components.view.v2.input.textinput.TextInputMessage

/** A warning raised by an [InputHandler.warn]: the message to show and the text left after filtering. */
data class InputWarning(
    val message: TextInputMessage,
    val text: String
)
