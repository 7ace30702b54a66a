/*
 * Input rule whose outcome is fixed by its error message.
 */
package sendmoney.transfer.operative

import data.result.Result2
import inputhandler.InputHandler
import validation.ValidationError

class RequiredRule(
    override val errorMessage: String?,
    override val successMessage: String? = null,
) : InputHandler {
    /**
     * The result depends only on errorMessage, not on text. A null message gives Success with
     * Required, and any other message gives a Failure that carries it.
     */
    override fun validate(text: String): Result2<ValidationError.Required, String> =
        if (errorMessage == null) {
            Result2.Success(ValidationError.Required)
        } else {
            Result2.Failure(errorMessage)
        }
}
