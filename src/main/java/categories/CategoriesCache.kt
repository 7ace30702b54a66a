/*
 * Keeps history categories in CacheStore along with the language they were saved in, so a read
 * returns them only for that same language.
 */
package categories

import app.cache2.CacheStore
import injection.config.AppScope
import app.globalhistory.GlobalHistoryCategoriesResponseModel
import com.belrinia.spain.mobility.android.data_repository.policy.cache.TimeCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.locale.AppLanguage
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(AppScope::class)
class CategoriesCache(private val dataRepository: CacheStore) : CategoriesStore {
    override fun getCategories(requiredLanguage: AppLanguage) = with(dataRepository) {
        // Unless the stored language equals requiredLanguage, the method returns null without
        // reading the categories, e.g. after the app language changes.
        if (load(
                key = CATEGORIES_LANGUAGE_STORED_KEY,
                type = AppLanguage::class.java
            ) == requiredLanguage
        ) {
            get(type = GlobalHistoryCategoriesResponseModel::class.java)
        } else null
    }

    override fun saveCategories(
        categories: GlobalHistoryCategoriesResponseModel,
        language: AppLanguage
    ) {
        with(dataRepository) {
            // Categories go under the default key and the language under its own key, both with
            // the same TimeCache value and persistent storage.
            putWithDefaultKey(categories, TimeCache(CATEGORIES_CACHE_VALID_TIME), StoragePolicy.PERSISTENT)
            put(key = CATEGORIES_LANGUAGE_STORED_KEY, data = language,cache = TimeCache(CATEGORIES_CACHE_VALID_TIME), storagePolicy = StoragePolicy.PERSISTENT)
        }
    }

    companion object {
        private const val CATEGORIES_CACHE_VALID_TIME = 3600000L
        private const val CATEGORIES_LANGUAGE_STORED_KEY = "CATEGORIES_LANGUAGE_STORED_KEY"
    }
}
