/*
 * Accepts 1 to 14 ASCII letters, digits, hyphens or backslashes.
 */
package validation

import app.qrcode.validation.TextValidator

class DashedAlphanumericValidator : TextValidator {
    override fun isValid(text: String): Boolean = text.matches("^[0-9A-Za-z\\-\\\\]{1,14}$".toRegex())
}
