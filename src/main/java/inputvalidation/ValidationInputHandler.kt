/*
 * Required-field handler: any non-empty text passes, including whitespace, and empty text fails.
 * errorMessage has no default value.
 */
package inputvalidation

import inputhandler.InputHandler
import validation.ValidationError
import data.result.Result2 as Outcome

class ValidationInputHandler(
    override val successMessage: String? = null,
    override val errorMessage: String?
) : InputHandler {

    override fun validate(text: String) : Outcome<ValidationError, String> {
        return resultFor(text.isNotEmpty())
    }
}
