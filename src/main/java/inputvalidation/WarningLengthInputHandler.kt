/*
 * Caps input at maxLength by truncating, and warns when an edit would exceed it. It inherits
 * validate and its flag, but its own filter ignores that flag.
 */
package inputvalidation

import com.calnono.flame.components.view.v2.input.textinput.TextInputMessage
import inputhandler.InputWarning

class WarningLengthInputHandler(
    override val maxLength: Int,
    val warningMessage: String
) : ExceededLengthInputHandler(
    maxLength = maxLength
) {

    override fun filter(previousText: String, newText: String): String {
        // With maxLength 3, previous "abc" and new "abcd" keeps "abc". Same-length replacements
        // are blocked too, while deletions pass.
        return if (previousText.length == maxLength) {
            if (newText.length < previousText.length) {
                newText
            } else {
                previousText
            }
        } else {
            // Previous "ab" with new "abcde" gives "abc".
            newText.take(maxLength)
        }
    }

    override fun warn(
        previousText: String,
        newText: String
    ): InputWarning? =
        if (newText.length > maxLength) {
            // Raised only while the new text is over the limit; it carries the truncated text.
            InputWarning(TextInputMessage.Truncated(warningMessage), filter(previousText, newText))
        } else null
}
