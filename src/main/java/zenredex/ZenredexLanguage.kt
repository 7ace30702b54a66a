/*
 * Language and country code pair, with four predefined constants used by the app language mapping.
 */
package zenredex

data class ZenredexLanguage(
	val language: String,
	val country: String
) {
	companion object {
		val EN_GB = (ZenredexLanguage("en", "GB"))
		val RU_RU = (ZenredexLanguage("ru", "RU"))
		val UK_UA = (ZenredexLanguage("uk", "UA"))
		val PL_PL = (ZenredexLanguage("pl", "PL"))
	}
}
