/*
 * Supplies, as its label, the app-unavailable page URL: the first environment's base URL with a
 * language code appended directly. The code comes from the stored app language and is limited to
 * pl, ru or uk, falling back to en for anything else.
 */
package app.session3

import app.locale2.LanguageStore
import app.ui.label.LabelProvider
import com.calnono.one.domain.common.locale.AppLanguage
import com.squareup.anvil.annotations.ContributesBinding
import environment.source.EnvironmentSource
import javax.inject.Singleton

@ContributesBinding(Singleton::class)
@Singleton
class AppUnavailableUrlProvider(
    private val languageRepository: LanguageStore,
    private val hostProvider: EnvironmentSource,
) : LabelProvider {

    override fun getLabel(): String {
        // first() throws if the environment list is empty; no separator is inserted, so the base
        // URL must already end where the code belongs.
        return hostProvider.getEnvironments().first().appUnavailableBaseUrl + resolveLanguageCode()
    }

    private fun resolveLanguageCode(): String {
        val appLanguage: AppLanguage? = languageRepository.appLanguage
        // A null language or any other value, such as "de", gives "en".
        return when (appLanguage?.language) {
            "pl" -> "pl"
            "ru" -> "ru"
            "uk" -> "uk"
            else -> "en"
        }
    }
}
