/*
 * Reduces a phone number to digits only, or to an empty string when the digit count is out of
 * range.
 */
package com.calnono.one.pl.blik.domain.usecase

class PhoneNumberNormalizer {
    companion object {
        private val nonDigits = "[^0-9]".toRegex()
        private val leadingZeros = "^0+".toRegex()
    }

    private fun normalizeNumber(value: String): String {
        var v = value.replace(nonDigits, "")
        // Zeros are stripped after the non-digits, so "0600 700 800" becomes "600700800" (9
        // digits) and returns as "48600700800".
        v = v.replace(leadingZeros, "")
        // Numbers of 9 to 13 digits are accepted; 9-digit ones get the "48" prefix
        return if (v.length in 9..13) {
            if (v.length == 9) "48$v" else v
        } else ""
    }
    fun normalize(number: String): String = normalizeNumber(number)
}
