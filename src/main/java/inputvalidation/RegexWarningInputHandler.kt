/*
 * Strips characters that fail regex and reports a warning when any were present. The warning
 * carries the filtered text so the caller can show it alongside the message.
 */
package inputvalidation

import com.calnono.flame.components.view.v2.input.textinput.TextInputMessage
import inputhandler.InputHandler
import inputhandler.InputWarning

class RegexWarningInputHandler(
    private val regex : Regex,
    val warningMessage: String
) : InputHandler {
    override fun filter(
        previousText: String,
        newText: String
    ): String {
        return newText.filter { it.toString().matches(regex) }
    }

    override fun warn(
        previousText: String,
        newText: String
    ): InputWarning? =
        newText.forEach { char ->
            if (!char.toString().matches(regex)) {
                // Returns from warn at the first failing character; the text it carries has every
                // failing character removed. If none fails, the trailing let returns null.
                return InputWarning(TextInputMessage.Regex(warningMessage), filter(previousText, newText))
            }
        }.let { return null }
}
