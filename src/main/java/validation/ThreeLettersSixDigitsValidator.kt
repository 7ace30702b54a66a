/*
 * Accepts exactly three uppercase ASCII letters followed by six digits.
 */
package validation

import app.qrcode.validation.TextValidator

class ThreeLettersSixDigitsValidator : TextValidator {

    override fun isValid(text: String): Boolean = text.matches("^[A-Z]{3}\\d{6}$".toRegex())

}
