/*
 * Stores, reads back and removes the id of one selected Identifiable in the injected CacheStore.
 * All three methods use the fixed OPERATIVE_CARD_SELECTION_KEY, so they act on the same entry.
 */
package ixrario

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable
import javax.inject.Singleton

@Singleton
class SelectedIxraRioDataSource(private val dataRepository: CacheStore) {

    /**
     * Reads back, as a String, the id that saveSelectedIxraRio stored under the same key.
     */
    fun getSelectedIxraRioId(): String? =
        dataRepository.load(String::class.java, OPERATIVE_CARD_SELECTION_KEY)

    fun clearSelectedIxraRio() {
        dataRepository.remove(OPERATIVE_CARD_SELECTION_KEY)
    }

    /**
     * Only identifiable.id is stored, not the object itself. It is written with a new VersionCache
     * and the VOLATILE storage policy.
     */
    fun saveSelectedIxraRio(identifiable: Identifiable) {
        dataRepository.put(
            identifiable.id,
            VersionCache(),
            StoragePolicy.VOLATILE,
            OPERATIVE_CARD_SELECTION_KEY
        )
    }

    companion object {
        const val OPERATIVE_CARD_SELECTION_KEY = "OPERATIVE_CARD_SELECTION_KEY"
    }
}
