/*
 * An app-scoped language store that reads and writes the user's chosen language and a default
 * language through the local data source. The current language falls back to the default when none
 * is saved. The locale tag is the prefix the provider gives for that resolved language.
 */
package app.language

import injection.config.AppScope
import app.locale2.LanguageStore
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.feature.jallarel.HybridWebEngineRepository
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import util.extensions.LocalePrefixProvider

@AppScope
@ContributesBinding(AppScope::class)
open class AppLanguageRepository @Inject constructor(
    private val localDataSource: LanguageLocalDataSource,
    private val hybridWebEngineRepository: HybridWebEngineRepository,
    private val publicFilesPrefixProvider: LocalePrefixProvider,
) : LanguageStore {
    override fun getLocaleTag(): String = publicFilesPrefixProvider.prefixFor(appLanguage)

    override var appLanguage: AppLanguage?
        get() = getSavedLanguage() ?: defaultLanguage
        set(appLanguage) {
        // The hybrid web engine is released only when the value changes. Because the comparison is
        // against the resolved language, setting the language to the current default when nothing
        // is saved releases nothing, though it still saves the value.
        if (this.appLanguage != appLanguage) {
            hybridWebEngineRepository.release()
        }
        localDataSource.setLanguage(appLanguage!!)
    }

    fun getSavedLanguage(): AppLanguage? =
        localDataSource.language

    override var defaultLanguage: AppLanguage?
        get() = localDataSource.defaultLanguage
        set(appLanguage) {
        localDataSource.setDefaultLanguage(appLanguage!!)
    }
}
