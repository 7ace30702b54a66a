/*
 * Keeps WebViewAction entries keyed by id inside a single map stored in the CacheStore under
 * SAVED_DATA_HYBRID_WEB_ENGINE_KEY. Each write loads the whole map, copies it into a mutable map,
 * changes one key and stores an immutable copy back with a VersionCache and the VOLATILE policy.
 * getEntry reads an entry and then removes it, so a value can be read only once: a second getEntry
 * for the same id returns null. With no map stored at all, getEntry returns null and writes
 * nothing.
 */
package app.webengine.data

import app.cache2.CacheStore
import app.lanvodex.OfferAction2.WebViewAction
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy

class WebEngineDataStore(
    private val dataRepository: CacheStore,
) {

    fun getEntry(id: String): WebViewAction? {
        return dataRepository.load(
            type = Map::class.java,
            key = SAVED_DATA_HYBRID_WEB_ENGINE_KEY
        )?.let { map ->
            map as Map<String, WebViewAction>
            // map[id] is captured before removeEntry runs, so the returned value survives the
            // removal. removeEntry reloads the map and writes it back even when the id was absent.
            return@let map[id].also {
                removeEntry(id)
            }
        }
    }

    fun putEntry(id: String, webEngineData: WebViewAction) {
        (dataRepository.load(
            type = Map::class.java,
            key = SAVED_DATA_HYBRID_WEB_ENGINE_KEY
        )?.let { map ->
            map as Map<String, WebViewAction>
            // The copy leaves the loaded map unchanged, and putting an existing id replaces its
            // earlier action.
            map.toMutableMap()
        } ?: mutableMapOf()).also { map ->
            map.set(
                key = id, value = webEngineData
            )
            dataRepository.put(
                key = SAVED_DATA_HYBRID_WEB_ENGINE_KEY,
                data = map.toMap(),
                cache = VersionCache(),
                storagePolicy = StoragePolicy.VOLATILE
            )
        }
    }

    private fun removeEntry(id: String) {
        (dataRepository.load(
            type = Map::class.java,
            key = SAVED_DATA_HYBRID_WEB_ENGINE_KEY
        )?.let { map ->
            map as Map<String, WebViewAction>
            map.toMutableMap()
        } ?: mutableMapOf()).also { map ->
            map.remove(
                key = id
            )
            dataRepository.put(
                key = SAVED_DATA_HYBRID_WEB_ENGINE_KEY,
                data = map.toMap(),
                cache = VersionCache(),
                storagePolicy = StoragePolicy.VOLATILE
            )
        }
    }

    companion object {
        const val SAVED_DATA_HYBRID_WEB_ENGINE_KEY = "SAVED_DATA_HYBRID_WEB_ENGINE_KEY"
    }
}
