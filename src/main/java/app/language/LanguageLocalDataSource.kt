/*
 * Keeps the chosen app language and the default app language in persistent cache storage. The
 * default is stored under its own named key. The chosen language uses the store's default key for
 * the AppLanguage type.
 */
package app.language

import app.cache2.CacheStore
import injection.config.AppScope
import com.belrinia.spain.mobility.android.data_repository.policy.cache.PersistentCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.locale.AppLanguage

@AppScope
class LanguageLocalDataSource(
    private val repository: CacheStore,
) {

    /**
     * Throws if no default language has been saved, so setDefaultLanguage must run before this is
     * read.
     */
    val defaultLanguage: AppLanguage
        get() = repository.load(
            type = AppLanguage::class.java,
            key = DEFAULT_APP_LANGUAGE_KEY,
        )!!

    /**
     * Null until setLanguage has stored a value, and the repository then falls back to the
     * default.
     */
    val language: AppLanguage?
        get() = repository.get(AppLanguage::class.java)

    fun setDefaultLanguage(appLanguage: AppLanguage) {
        repository.put(
            data = appLanguage,
            cache = PersistentCache(),
            storagePolicy = StoragePolicy.PERSISTENT,
            key = DEFAULT_APP_LANGUAGE_KEY,
        )
    }

    fun setLanguage(appLanguage: AppLanguage) {
        repository.putWithDefaultKey(
            data = appLanguage,
            cache = PersistentCache(),
            storagePolicy = StoragePolicy.PERSISTENT,
        )
    }

    companion object {
        private const val DEFAULT_APP_LANGUAGE_KEY = "DEFAULT_APP_LANGUAGE_KEY"
    }
}
