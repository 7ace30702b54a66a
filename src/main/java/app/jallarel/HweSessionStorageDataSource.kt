/*
 * Keeps a string-to-string session map in CacheStore as one Map under a single fixed cache key.
 * getItem reads the whole map to look up one key. removeItem and setItem load the map, copy it
 * into a mutable map, change one entry and put an immutable copy back with VersionCache and
 * StoragePolicy.VOLATILE.
 */
package app.jallarel

import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import app.cache2.CacheStore
import injection.config.AppScope
@AppScope
class HweSessionStorageDataSource internal constructor(
    private val dataRepository: CacheStore,
) {

    /**
     * Returns null both when no map is stored and when the key is absent.
     */
    fun getItem(key: String): String? {
        return dataRepository
            .load(Map::class.java, HWE_SESSION_STORAGE_KEY)
            ?.get(key) as String?
    }

    /**
     * When no map is stored yet this does nothing and writes nothing.
     */
    fun removeItem(key: String) {
        dataRepository
            .load(Map::class.java, HWE_SESSION_STORAGE_KEY)
            ?.toMutableMap()
            ?.apply { remove(key) }
            ?.let { map ->
                dataRepository
                    .put(
                        map.toMap(),
                        VersionCache(),
                        StoragePolicy.VOLATILE,
                        key = HWE_SESSION_STORAGE_KEY
                    )
            }
    }

    /**
     * Starts from an empty map when none is stored, so the first call creates the session map. An
     * existing key is overwritten.
     */
    fun setItem(key: String, value: String) {
        dataRepository
            .load(Map::class.java, HWE_SESSION_STORAGE_KEY)
            ?.toMutableMap()
            .let { it ?: mutableMapOf() }
            .apply { this[key] = value }
            .let { map ->
                dataRepository
                    .put(
                        map.toMap(),
                        VersionCache(),
                        StoragePolicy.VOLATILE,
                        key = HWE_SESSION_STORAGE_KEY
                    )
            }
    }

    companion object {
        /**
         * Every entry shares this one cache key, so each write replaces the whole map.
         */
        private const val HWE_SESSION_STORAGE_KEY = "HWE_SESSION_STORAGE_KEY"
    }
}
