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
    override fun getLocaleTag(): String = publicFilesPrefixProvider.prefixFor(getAppLanguage())

    /**
     * A saved language always wins. The default is used only when nothing has been saved.
     */
    override fun getAppLanguage(): AppLanguage =
        getSavedLanguage() ?: getDefaultLanguage()

    override fun getSavedLanguage(): AppLanguage? =
        localDataSource.language

    open fun getDefaultLanguage(): AppLanguage =
        localDataSource.defaultLanguage

    override fun setAppLanguage(appLanguage: AppLanguage) {
        // The web engine is released only on a real change against the effective language, so
        // choosing the current default again keeps it. Release happens before the new value is
        // stored.
        if (getAppLanguage() != appLanguage) {
            hybridWebEngineRepository.release()
        }
        // Stored even when unchanged, so an unsaved default becomes an explicitly saved choice.
        localDataSource.setLanguage(appLanguage)
    }

    override fun setDefaultLanguage(appLanguage: AppLanguage) {
        localDataSource.setDefaultLanguage(appLanguage)
    }
}
