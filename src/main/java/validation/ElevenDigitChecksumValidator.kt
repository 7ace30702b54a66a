/*
 * Accepts only strings of exactly 11 digits that also pass ChecksumValidator with the ten weights
 * below. Any other input returns false before the checksum runs.
 */
package validation

import app.qrcode.validation.ChecksumValidator
import app.qrcode.validation.TextValidator

internal class ElevenDigitChecksumValidator : TextValidator {

    override fun isValid(text: String): Boolean {
        return if (text.matches("^\\d{11}$".toRegex())) {
            ChecksumValidator.validate(text, CHECKSUM_WEIGHTS, 10, true)
        } else {
            false
        }
    }

    companion object {

        private val CHECKSUM_WEIGHTS = intArrayOf(1, 3, 7, 9, 1, 3, 7, 9, 1, 3)

    }
}
