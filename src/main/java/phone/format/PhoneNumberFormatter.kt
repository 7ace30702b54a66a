/*
 * Formats a phone string by removing spaces, keeping two leading characters as a prefix and
 * splitting the rest into groups.
 */
package phone.format

class PhoneNumberFormatter {
    fun formatNumber(number: String): String {
        val cleanedNumber = number.replace(" ", "")
        if (cleanedNumber.length <= 2) {
            return cleanedNumber
        }
        val countryCode = cleanedNumber.substring(0, 2)
        // Groups the remaining characters by four
        val number = cleanedNumber.substring(2).replace(Regex("...."), "$0 ")
        // The trim removes the space after a last full group, so "4812345678" gives "48 1234
        // 5678".
        return "$countryCode ${number.trim()}"
    }

    companion object
}
