/*
 * Parses raw phone strings with libphonenumber, using PL as the default region. toPhoneNumber
 * returns null when parsing fails, when the national number is outside 3–15 digits, or when a
 * prefix-48 number does not have exactly 9 digits. formatNumber returns the region code for a
 * parsed number.
 */
package contacts2

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.calnono.one.pl.domain.contacts.PhoneNumber

class PhoneNumberParser {
    private val phoneUtil: PhoneNumberUtil by lazy { PhoneNumberUtil.getInstance() }

    private fun parseNumber(number: String) = try {
        phoneUtil.parse(number, LOCATION)
    } catch (e: NumberParseException) {
        null
    }

    fun formatNumber(number: PhoneNumber) =
        phoneUtil.getRegionCodeForNumber(number.proto)

    fun toPhoneNumber(rawNumber: String): PhoneNumber? = parseNumber(rawNumber)?.run {
        val prefix = countryCode.toString()
        // The `return null` exits toPhoneNumber itself, not just this block.
        val pn = nationalNumber
            .toString()
            .takeIf { it.length in VALID_LENGTH_RANGE }
            ?: return null
        PhoneNumber(prefix, pn, this)
    }?.takeIf { !it.isInvalidPolish }

    private val PhoneNumber.isInvalidPolish get() = prefix == "48" && number.length != 9

    companion object {
        private const val LOCATION = "PL"
        private val VALID_LENGTH_RANGE = 3..15
    }
}
