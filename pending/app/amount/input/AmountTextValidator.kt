/*
 * Checks typed amount text against a slider range. It reports validity both as a result and
 * through an optional callback, and supplies fixed success and error messages for the input
 * handler.
 */
package app.amount.input

import inputhandler.InputHandler
import app.amount.validation.ValidationError
import app.slider2.SliderRange
import data.result.Result2
import data.result.success
import money.input.DecimalFormatter

class AmountTextValidator(
    private val range: SliderRange,
    private val amountFormatter: DecimalFormatter,
    private val validateTextInput: ((Boolean) -> Unit)? = null,
    private val successMessage: String? = null,
    private val errorMessage: String? = null,
) : InputHandler {
    /**
     * Text counts as out of range when it cannot be parsed, parses to null, or lies outside the
     * inclusive bounds. With a range of 10 to 100, "100" passes, while "100.5" and "abc" fail.
     */
    private fun isOutOfRange(text: String) = try {
        val numberValue = amountFormatter.parseDecimal(text)
        numberValue == null || numberValue < range.minValue || numberValue > range.maxValue
    } catch (e: NumberFormatException) {
        true
    }

    override fun validate(text: String): Result2<ValidationError, String> =
        if (text.isNotEmpty()) {
            validateTextInput?.invoke(isOutOfRange(text).not())
            validationResult(isOutOfRange(text).not())
        } else {
            // Empty text counts as valid, so the callback gets true and no parsing is attempted.
            validateTextInput?.invoke(true)
            success(ValidationError.Valid)
        }


    override fun getSuccessMessage(): String? = successMessage

    override fun getErrorMessage(): String? = errorMessage
}
