/*
 * Rejects only the empty string; text made only of whitespace still passes.
 */
package validation

import app.qrcode.validation.TextValidator

class NotEmptyValidator : TextValidator {
    override fun isValid(text: String): Boolean = text.isNotEmpty()
}
