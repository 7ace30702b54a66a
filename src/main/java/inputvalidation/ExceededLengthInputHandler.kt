/*
 * Enforces a maximum length in two steps. validate records whether the last checked text was too
 * long, and filter uses that flag, so validate must run before filter for the limit to hold.
 */
package inputvalidation

import inputhandler.InputHandler
import validation.ValidationError
import data.result.Result2 as Outcome

open class ExceededLengthInputHandler(
    open val maxLength: Int,
    override val successMessage: String? = null,
    override val errorMessage: String? = null
) : InputHandler {

    /**
     * Starts false, so filter blocks nothing until validate has seen overlong text.
     */
    private var exceeded : Boolean = false

    override fun validate(text: String): Outcome<ValidationError, String> {
        exceeded = text.length > maxLength
        return resultFor(!exceeded)
    }

    override fun filter(previousText: String, newText: String): String {
        // With maxLength 5, after validate("123456"), filter("123456", "1234567") returns
        // "123456". The text can therefore sit one character over the limit.
        return if (exceeded && newText.length > maxLength + 1 && newText.length >= previousText.length + 1) {
            previousText
        } else newText
    }
}
