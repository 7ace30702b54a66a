/*
 * matches() needs the whole string, so empty text passes, as do letters, digits, space and - . : ;
 * , &.
 */
package validation

import app.qrcode.validation.TextValidator

class TextCharactersValidator : TextValidator {
    override fun isValid(text: String): Boolean =
        text.matches("[0-9A-Za-zęóąśłżźćńĘÓĄŚŁŻŹĆŃ\\-.:;,& ]*".toRegex())
}
