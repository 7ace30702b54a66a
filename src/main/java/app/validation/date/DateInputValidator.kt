/*
 * Validates date text for an input field and reports the outcome both as a Result2 and through the
 * isError callback. validate skips checking, and signals no error, when the field is focused with
 * TalkBack on, the text is empty or errors are hidden; otherwise it defers to validateDateRange.
 */
package app.validation.date

import data.result.Result2
import data.result.failure
import data.result.success
import inputhandler.InputHandler
import validation.ValidationError
import java.util.Calendar

class DateInputValidator(
    override val successMessage: String? = null,
    override val errorMessage: String? = null,
    private val minDate: Calendar?,
    private val maxDate: Calendar?,
    private val focused: Boolean,
    private val isTalkBackEnabled: Boolean,
    private val showError: Boolean,
    private val isError: (Boolean) -> Unit
) : InputHandler {

    private fun emptyTextResult(textIsEmpty: Boolean): Result2<ValidationError, String> {
        isError(true)
        return if (textIsEmpty) {
            success(ValidationError.Valid)
        } else {
            failure(errorMessage ?: "")
        }
    }

    private fun invalidResult() : Result2<ValidationError, String> {
        isError(false)
        return success(ValidationError.Valid)
    }

    fun successInputMessage(): String? = successMessage

    override fun validate(text: String): Result2<ValidationError, String> {

        // Any one of these conditions ends validation with success and isError(false), so empty
        // text is never flagged, whatever the bounds are.
        if ((focused && isTalkBackEnabled) || text.isEmpty() || !showError) {
            return invalidResult()
        }

        // Only the variant of the range result matters. A Failure becomes failure(errorMessage),
        // or an empty string when no message was given, and isError(true) is called.
        return when (val result = validateDateRange(minDate, maxDate, text)) {
            is Result2.Success -> invalidResult()
            is Result2.Failure -> emptyTextResult(false)
        }
    }
}
