/*
 * Validation result depends only on errorMessage, and text is ignored. A null errorMessage gives
 * Success with ValidationError.Empty. Any other value gives Failure carrying that message.
 */
package payee.input

import data.result.Result2 as Outcome
import inputhandler.InputHandler
import validation.ValidationError

class ErrorMessageValidator(
    override val errorMessage: String?,
    override val successMessage: String? = null,
) : InputHandler {
    override fun validate(text: String): Outcome<ValidationError.Empty, String> {
        return if (errorMessage == null) {
            Outcome.Success(ValidationError.Empty)
        } else {
            Outcome.Failure(errorMessage)
        }
    }
}
