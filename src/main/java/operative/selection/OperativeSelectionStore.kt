/*
 * Writes a boolean show-selection flag into the injected CacheStore under one private key. The
 * class has no read method and keeps no state of its own.
 */
package operative.selection

import injection.config.AppScope
import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy

@AppScope
class OperativeSelectionStore(
    private val dataRepository: CacheStore
) {

    fun storeShowSelection(showSelection: Boolean) {
        // A new VersionCache is built on every call and paired with the VOLATILE storage policy.
        dataRepository.put(
            data = showSelection,
            cache = VersionCache(),
            storagePolicy = StoragePolicy.VOLATILE,
            key = OPERATIVE_SHOW_SELECTION_KEY
        )
    }

    companion object {
        private const val OPERATIVE_SHOW_SELECTION_KEY = "OPERATIVE_SHOW_SELECTION_KEY"
    }
}
