package inputhandler

import data.result.Result2
import validation.ValidationError

/**
 * One rule of a text input: it can validate the text, filter a change before it is shown, and
 * warn about a change. Every default lets the text through untouched.
 */
interface InputHandler {
    /** Shown under the field while the text is valid; null shows nothing. */
    val successMessage: String?
        get() = null

    /** Shown under the field when [validate] fails; null fails with an empty message. */
    val errorMessage: String?
        get() = null

    fun validate(text: String): Result2<ValidationError, String> = Result2.Success(ValidationError.Valid)

    /** Text to keep after a change from [previousText] to [newText]. */
    fun filter(previousText: String, newText: String): String = newText

    /** A warning to show for the change, with the text it leaves; null when there is none. */
    fun warn(previousText: String, newText: String): InputWarning? = null

    /**
     * Success carries the success message (or Valid when there is none); failure carries the
     * error message.
     */
    fun resultFor(isValid: Boolean): Result2<ValidationError, String> =
        if (isValid) {
            Result2.Success(successMessage?.let { ValidationError.Message(it) } ?: ValidationError.Valid)
        } else {
            Result2.Failure(errorMessage ?: "")
        }
}
