package app.format

import java.util.Locale

@injection.config.AppScope
/**
 * Formats IBAN in a consistent way, including optional full country code removal.
 */
class IbanFormatter {

  private fun countLeadingLetters(input: String): Int {
    val regex = "^[A-Za-z]+".toRegex()
    val match = regex.find(input)
    return match?.value?.length ?: 0
  }

  /**
   * Formats the given iban [String] so it matches a country code followed by groups of four digits.
   */
  fun formatIban(iban: String, countryCodeToRemove: String? = null): String =
    iban.trim { it <= ' ' }
      .replace(" ", "")
      .takeIf { it.length >= 4 }
      ?.let { cleanIban ->
        val countryCodeLength: Int = countLeadingLetters(cleanIban)
        // For example, "es12 3456 7890" gives "ES12 3456 7890", or "12 3456 7890" when "ES" is
        // removed. Input shorter than 4 characters after removing spaces gives "".
        if (countryCodeLength in 1..2) {
          val countryCode: String = cleanIban.substring(0, countryCodeLength)
          if (countryCodeToRemove != null && countryCode.equals(countryCodeToRemove, ignoreCase = true)) {
            cleanIban.substring(countryCodeLength, cleanIban.length).let { ibanWithoutIs ->
              "${ibanWithoutIs.substring(0, 2)} ${ibanWithoutIs.substring(2, ibanWithoutIs.length).chunked(4).joinToString(" ")}"
            }
          } else {
            cleanIban.uppercase(Locale.getDefault()).chunked(4).joinToString(" ")
          }
        } else {
          "${cleanIban.substring(0, 2)} ${cleanIban.substring(2, cleanIban.length).chunked(4).joinToString(" ")}"
        }
      } ?: ""

  companion object {
  }
}
