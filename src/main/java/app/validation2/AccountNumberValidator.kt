/*
 * Accepts text only if it is exactly ten digits and also passes a weighted modulo 11 checksum.
 */
package app.validation2

import app.qrcode.validation.ChecksumValidator
import app.qrcode.validation.TextValidator
import java.util.regex.Pattern

class AccountNumberValidator : TextValidator {
    /**
     * The regex is checked first, so the checksum runs only on ten-digit strings.
     */
    override fun isValid(text: String): Boolean =
            Pattern.matches(ACCOUNT_NUMBER_REGEX, text) && ChecksumValidator.validate(text, weights, MODULO, false)

    private companion object {
        private const val ACCOUNT_NUMBER_REGEX = "^\\d{10}$"
        private const val MODULO = 11
        // Nine weights for a ten-digit number; how ChecksumValidator applies them is up to it.
        private val weights = intArrayOf(6, 5, 7, 2, 3, 4, 5, 6, 7)
    }
}
