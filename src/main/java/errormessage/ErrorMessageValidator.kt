/*
 * Text rule whose outcome depends only on showError: it fails with the stored message when
 * showError is true and succeeds otherwise, whatever the text.
 */
package errormessage

import app.text.behaviour.TextBehaviour
import data.result.Result2

class ErrorMessageValidator(
    private val errorMessage: String,
    private val date: String,
    private val showError: Boolean
) : TextBehaviour {

    override fun validate(text: String): Result2<Unit, String> =
        if (showError) {
            Result2.Failure(this@ErrorMessageValidator.errorMessage)
        } else {
            Result2.Success(Unit)
        }
}
