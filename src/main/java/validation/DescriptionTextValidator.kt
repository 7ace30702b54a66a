/*
 * Accepts text of any length, including empty, made of letters, digits, Polish letters, spaces and
 * - . : , ; / &.
 */
package validation

import app.qrcode.validation.TextValidator

class DescriptionTextValidator : TextValidator {
    override fun isValid(text: String): Boolean =
        text.matches("^[0-9A-Za-zęóąśłżźćńĘÓĄŚŁŻŹĆŃ\\-.:,;/& ]*$".toRegex())
}
