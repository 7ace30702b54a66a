package amount.validation

import inputhandler.InputHandler
import validation.ValidationError
import data.result.Result2

/**
 * A concrete [InputHandler] that validates an amount string does not exceed
 * `upperAmount`. Returns success or a failure containing [errorMessage].
 */
class AmountValidator(
    override val successMessage: String,
    override val errorMessage: String,
    private val upperAmount: Double,
) : InputHandler {
    /**
     * Empty text always passes. Commas are read as decimal points, so "12,5" is compared as 12.5.
     * Only a value strictly greater than upperAmount fails, so a value equal to the limit passes.
     */
    override fun validate(text: String): Result2<ValidationError, String> {
        return if (text != "" && text.replace(",", ".").toDouble() > upperAmount) {
            Result2.Failure(errorMessage)
        } else {
            Result2.Success(ValidationError.Valid)
        }
    }
}
