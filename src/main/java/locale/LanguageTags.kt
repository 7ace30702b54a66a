package locale

import java.util.Locale

/**
 * All Locale-to-tag conversion goes through here. LocaleWrapper equality and hashing depend on its
 * output.
 */
internal object LanguageTags {
    /**
     * Get the BCP47 language tag of [platformLocale].
     */
    @JvmStatic
    fun languageTagOf(platformLocale: Locale): String = platformLocale.toLanguageTag()
}
