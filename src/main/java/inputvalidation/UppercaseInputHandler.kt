/*
 * Uppercases every input edit and leaves validation to other handlers.
 */
package inputvalidation

import inputhandler.InputHandler
import java.util.Locale

class UppercaseInputHandler(
    override val successMessage: String? = null,
    override val errorMessage: String? = null
) : InputHandler {
    override fun filter(
        previousText: String,
        newText: String
    ) : String {
        // Locale.ROOT keeps the result independent of the device language, so "i" always becomes
        // "I".
        return newText.uppercase(Locale.ROOT)
    }
}
