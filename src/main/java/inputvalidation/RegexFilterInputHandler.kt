/*
 * Removes every character of new input that does not match regex and performs no validation.
 */
package inputvalidation

import inputhandler.InputHandler

class RegexFilterInputHandler(
    private val regex: Regex,
    override val successMessage: String? = null,
    override val errorMessage: String? = null
) : InputHandler {
    override fun filter(
        previousText: String,
        newText: String
    ): String {
        // Each character is matched alone against the whole regex, so [0-9] turns "a1b2" into
        // "12".
        return newText.filter { it.toString().matches(regex) }
    }
}
