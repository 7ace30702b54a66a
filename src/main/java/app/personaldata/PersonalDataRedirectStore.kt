/*
 * Holds one redirect key in a CacheStore under a fixed key, written with a volatile storage
 * policy. Reading consumes the entry: consumeRedirectKey loads the value and then removes it.
 */
package app.personaldata

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy

class PersonalDataRedirectStore(
    private val dataRepository: CacheStore
) {

    companion object {

        private const val PERSONAL_DATA_REDIRECT_KEY_CACHE_KEY = "PERSONAL_DATA_REDIRECT_KEY"
    }

    fun consumeRedirectKey(): String? {
        val value = dataRepository.load(
            String::class.java,
            PERSONAL_DATA_REDIRECT_KEY_CACHE_KEY
        )
        // Removing the entry after loading means each stored key can be read only once.
        dataRepository.remove(PERSONAL_DATA_REDIRECT_KEY_CACHE_KEY)
        return value
    }

    fun storeRedirectKey(type: String?) {
        dataRepository.put(
            type,
            VersionCache(),
            StoragePolicy.VOLATILE,
            PERSONAL_DATA_REDIRECT_KEY_CACHE_KEY
        )
    }
}
