/*
 * Length counts UTF-16 chars, so a minimum of zero accepts empty text.
 */
package validation

import app.qrcode.validation.TextValidator

class MinimumLengthValidator(private val minimumLength: Int) : TextValidator {
    override fun isValid(text: String): Boolean = text.length >= minimumLength
}
