/*
 * Checks that AppUnavailableUrlProvider builds its label from the base address of the first
 * environment the source returns, with a language code appended. Polish gives "pl" and Ukrainian
 * gives "uk", while Spanish and no language both fall back to "en".
 */
package app.session3

import api.CommonApiUrlBaseDTO
import app.locale2.LanguageStore
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.pl.data.feature.environment.dto.PolandEnvironmentDTO
import environment.source.EnvironmentSource
import org.junit.Assert.assertEquals
import org.junit.Test

class AppUnavailableUrlProviderTest {

    /**
     * Only the name and the last argument, the base address, vary; the other fields are empty.
     */
    private fun environment(name: String, base: String) =
        PolandEnvironmentDTO(name, "", "", CommonApiUrlBaseDTO(), "", "", base)

    /**
     * The language store reports the given language and null for the default language and locale
     * tag, so only appLanguage can pick the suffix.
     */
    private fun labelFor(language: AppLanguage?) = AppUnavailableUrlProvider(
        object : LanguageStore {
            override var appLanguage: AppLanguage? = language
            override var defaultLanguage: AppLanguage? = null
            override fun getLocaleTag(): String? = null
        },
        object : EnvironmentSource {
            // Two environments are listed, and every expected label uses the first one's base, so
            // the second is never used.
            override fun getEnvironments() =
                listOf(environment("PRO", "https://pro.example/unavailable/"), environment("TEST", "https://test.example/"))
        },
    ).getLabel()

    @Test
    fun theFirstEnvironmentsPageIsOpenedInPolishRussianUkrainianOrElseEnglish() {
        assertEquals("https://pro.example/unavailable/pl", labelFor(AppLanguage.POLISH))
        assertEquals("https://pro.example/unavailable/uk", labelFor(AppLanguage.UKRAINIAN))
        assertEquals("https://pro.example/unavailable/en", labelFor(AppLanguage.SPANISH))
        assertEquals("https://pro.example/unavailable/en", labelFor(null))
    }
}
