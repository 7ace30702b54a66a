/*
 * matches() needs the whole string, so only exactly 9 or 14 digits pass.
 */
package validation

import app.qrcode.validation.TextValidator

class DigitsIdValidator : TextValidator {

    override fun isValid(text: String): Boolean = text.matches("^\\d{9}|\\d{14}$".toRegex())

}
