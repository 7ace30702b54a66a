/*
 * Validates that each character of the input appears in validChars. The check is passed to
 * resultFor to produce the handler's result.
 */
package inputvalidation

import inputhandler.InputHandler
import validation.ValidationError
import data.result.Result2 as Outcome

class AllowedCharsInputHandler(
    private val validChars: String,
    override val successMessage: String? = null,
    override val errorMessage: String? = null
) : InputHandler {
    override fun validate(text: String) : Outcome<ValidationError, String> {
        // A blank validChars fails all input, even empty text. Otherwise empty text passes, since
        // all() is true for an empty string.
        return resultFor(validChars.isNotBlank() && text.all { validChars.contains(it) })
    }

}
