/*
 * Accepts 1 to 14 ASCII letters, digits or Polish diacritic letters.
 */
package validation

import app.qrcode.validation.TextValidator

class AlphanumericMaxLengthValidator : TextValidator {
    override fun isValid(text: String): Boolean =
        text.matches("^[0-9A-Za-zęóąśłżźćńĘÓĄŚŁŻŹĆŃ]{1,14}$".toRegex())
}
