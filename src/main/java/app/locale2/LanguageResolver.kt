package app.locale2

import com.calnono.one.domain.common.locale.Language

interface LanguageResolver {
    /**
     * availableLanguages holds the candidates for currentLocale; defaultLanguage is used otherwise.
     */
    fun resolveLanguage(
        currentLocale: String,
        defaultLanguage: String,
        availableLanguages: List<String>
    ): Language
}
