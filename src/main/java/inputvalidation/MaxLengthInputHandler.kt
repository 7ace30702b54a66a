/*
 * Requires text of exactly maxLength characters or none. The result of validate is kept in
 * lengthValid, which filter reads, so the two calls share state and their order matters.
 */
package inputvalidation

import inputhandler.InputHandler
import validation.ValidationError
import data.result.Result2 as Outcome

open class MaxLengthInputHandler(
    open val maxLength: Int,
    override val successMessage: String? = null,
    override val errorMessage: String? = null
) : InputHandler {

    private var lengthValid: Boolean = false

    override fun validate(text: String): Outcome<ValidationError, String> {
        lengthValid = text.length == maxLength || text.isEmpty()
        return resultFor(lengthValid)
    }

    override fun filter(previousText: String, newText: String): String {
        // With maxLength 4, after validate("1234"), filter("1234", "12345") returns "1234". Edits
        // that shorten the text, or text never validated as valid, pass through.
        return if (lengthValid && newText.length > maxLength && newText.length >= previousText.length) {
            previousText
        } else newText
    }
}
