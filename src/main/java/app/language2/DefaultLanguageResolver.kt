/*
 * Chooses the app language once and saves it in LanguageStore, so later calls return the saved
 * language regardless of the locale passed.
 */
package app.language2

import app.locale2.LanguageResolver
import app.locale2.LanguageStore
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.common.locale.Language
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

@AppScope
@ContributesBinding(AppScope::class)
class DefaultLanguageResolver @Inject constructor(private val languageRepository: LanguageStore) : LanguageResolver {

    override fun resolveLanguage(currentLocale: String, defaultLanguage: String, availableLanguages: List<String>): Language {
        // A stored language wins; otherwise the current locale is used only if it appears exactly
        // in availableLanguages, else defaultLanguage, e.g. locale "de" with list ["pl","en"]
        // falls back to the default, and the result is then saved.
        val appLanguage = languageRepository.appLanguage ?: (if (availableLanguages.contains(currentLocale)) {
            AppLanguage.findAppLanguage(currentLocale)
        } else {
            AppLanguage.findAppLanguage(defaultLanguage)
        }).also { languageRepository.appLanguage = it }

        return Language.create(appLanguage)!!
    }
}
