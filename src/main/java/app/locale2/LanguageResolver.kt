package app.locale2

import com.calnono.one.domain.common.locale.Language

interface LanguageResolver {
    /**
     * currentLocale and defaultLanguage may be null; availableLanguages holds the candidates.
     */
    fun resolveLanguage(
        currentLocale: String?,
        defaultLanguage: String?,
        availableLanguages: List<String>
    ): Language
}
