package repayment.views

import inputhandler.InputHandler
import validation.ValidationError
import data.result.Result2

/**
 * Validates a boolean condition given at construction, regardless of the input value.
 *
 * @param condition The boolean condition to validate
 * @param successMessage Optional success message
 * @param errorMessage Optional error message
 */
class ConditionValidator(
    private val condition: Boolean,
    override val successMessage: String? = null,
    override val errorMessage: String? = null
) : InputHandler {

    /**
     * The input string is ignored; the result depends only on the condition fixed at construction,
     * so a changed condition needs a new validator.
     */
    override fun validate(value: String): Result2<ValidationError, String> =
        resultFor(condition)
}
