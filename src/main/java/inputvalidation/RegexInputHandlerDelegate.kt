/*
 * Validates the text against regex and passes empty text. Equality and copy come from the data
 * class.
 */
package inputvalidation

import inputhandler.InputHandler
import validation.ValidationError
import data.result.Result2 as Outcome

data class RegexInputHandlerDelegate(
    private val regex: Regex,
    override val successMessage: String? = null,
    override val errorMessage: String? = null
) : InputHandler {
    override fun validate(text: String): Outcome<ValidationError, String> {
        // The regex must match the entire text, not just one character.
        return resultFor(text.isEmpty() || regex.matches(text))
    }
}
