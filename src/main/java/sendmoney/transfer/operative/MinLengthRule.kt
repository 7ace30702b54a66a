package sendmoney.transfer.operative

import data.result.Result2
import inputhandler.InputHandler
import validation.ValidationError

// Define custom input validation logic (e.g., a minimum length check)
class MinLengthRule(
    private val isMinLength: Boolean,
    override val errorMessage: String? = null,
    override val successMessage: String? = null,
) : InputHandler {
    /**
     * The text argument is never read. The result comes only from the negated isMinLength flag,
     * which is fixed at construction.
     */
    override fun validate(text: String): Result2<ValidationError, String> = resultFor(!isMinLength)
}
