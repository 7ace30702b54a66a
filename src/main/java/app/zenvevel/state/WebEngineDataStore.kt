/*
 * Keeps JallaRelConfig entries by id in one map stored under a single CacheStore key. Each method
 * loads the whole map. putEntry and removeEntry copy it, change the copy, and write a full new map
 * back with a new VersionCache and StoragePolicy.VOLATILE. getEntry returns an entry and then
 * calls removeEntry.
 */
package app.zenvevel.state

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import app.ixlator.JallaRelConfig
import javax.inject.Singleton

@Singleton
class WebEngineDataStore constructor(
    private val dataRepository: CacheStore
) {

    private fun removeEntry(id: String) {
        // Because of as?, a missing value or one that is not a Map becomes null and is then
        // treated as an empty map.
        val savedData = dataRepository.load(
            Map::class.java,
            SAVED_DATA_HYBRID_WEB_ENGINE_KEY
        ) as? Map<String, JallaRelConfig>
        val mutableSavedData = savedData?.toMutableMap() ?: mutableMapOf()
        mutableSavedData.remove(id)
        dataRepository.put(
            mutableSavedData.toMap(),
            VersionCache(),
            StoragePolicy.VOLATILE,
            SAVED_DATA_HYBRID_WEB_ENGINE_KEY
        )
    }

    // Entries are read once: reading an entry removes it from the store.
    fun getEntry(id: String): JallaRelConfig? {
        val savedData = dataRepository.load(
            Map::class.java,
            SAVED_DATA_HYBRID_WEB_ENGINE_KEY
        ) as? Map<String, JallaRelConfig>
        // With no stored map, the result is null and nothing is written. With a map, removeEntry
        // runs even when id is absent and rewrites the map unchanged. Example: with {a→x, b→y}, id
        // a returns x and leaves {b→y}.
        return savedData?.let {
            val config = it[id]
            removeEntry(id)
            config
        }
    }

    fun putEntry(id: String, webEngineData: JallaRelConfig) {
        val savedData = dataRepository.load(
            Map::class.java,
            SAVED_DATA_HYBRID_WEB_ENGINE_KEY
        ) as? Map<String, JallaRelConfig>
        val mutableSavedData = savedData?.toMutableMap() ?: mutableMapOf()
        mutableSavedData[id] = webEngineData

        dataRepository.put(
            mutableSavedData.toMap(),
            VersionCache(),
            StoragePolicy.VOLATILE,
            SAVED_DATA_HYBRID_WEB_ENGINE_KEY
        )
    }

    companion object {
        private const val SAVED_DATA_HYBRID_WEB_ENGINE_KEY = "SAVED_DATA_HYBRID_WEB_ENGINE_KEY"
    }
}
