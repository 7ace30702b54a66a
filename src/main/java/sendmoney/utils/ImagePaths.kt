/*
 * Builds asset paths under the RWD root for country icons and for IBAN and SWIFT helper images.
 * Each variable part is lowercased with Kotlin's locale-independent lowercase.
 */
package sendmoney.utils

private const val SEND_MONEY_ASSETS_PATH = "RWD"

// Country used when the IBAN country differs from the app country
private const val DEFAULT_HELPER_IMAGE_COUNTRY = "xx"

/**
 * For example, "ES" becomes RWD/country/icons/es.png.
 */
fun countryIconPath(countryCode: String): String {
    return "$SEND_MONEY_ASSETS_PATH/${CountryIconHolder.COUNTRY_ICONS_PATH}/${countryCode.lowercase()}.png"
}

/**
 * An IBAN country that differs from the app country falls back to xx: ("DE","es","EN") gives
 * RWD/helper/images/xx_en_ibanHelper.png. The codes are compared case-insensitively, and on a
 * match the app code is used.
 */
fun ibanHelperImagePath(ibanCountryCode: String, appCountryCode: String, appLanguage: String): String {
    val country = resolveIbanCountry(ibanCountryCode, appCountryCode)
    return "$SEND_MONEY_ASSETS_PATH/${IbanHelperImageHolder.IMAGES_PATH}/${country.lowercase()}_${appLanguage.lowercase()}_ibanHelper.png"
}

/**
 * For example, "EN" gives RWD/helper/images/en_swiftHelper.png.
 */
fun swiftHelperImagePath(appLanguage: String): String {
    return "$SEND_MONEY_ASSETS_PATH/${SwiftHelperImageHolder.HELPER_IMAGES_PATH}/${appLanguage.lowercase()}_swiftHelper.png"
}

private fun resolveIbanCountry(ibanCountryCode: String, appCountryCode: String): String {
    return if (!isSameCountry(ibanCountryCode, appCountryCode))
        DEFAULT_HELPER_IMAGE_COUNTRY else appCountryCode
}

private fun isSameCountry(ibanCountryCode: String, appCountryCode: String) =
    ibanCountryCode.equals(appCountryCode, ignoreCase = true)
