/*
 * Keeps the id of one selected transfer in CacheStore under a single fixed key. Saving stores
 * identifiable.id with a new VersionCache and the VOLATILE policy, reading loads that key as a
 * String, and clearing removes it. All three methods therefore share the same entry.
 */
package app.transfer

import app.cache2.CacheStore
import injection.config.AppScope
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable

@AppScope
class SelectedTransferStorage(
    private val dataRepository: CacheStore
) {

    fun getSelectedTransfer(): String? = dataRepository.load(String::class.java, TRANSFER_SELECTION_KEY)

    fun saveSelectedTransfer(identifiable: Identifiable) {
        dataRepository.put(
            data = identifiable.id,
            cache = VersionCache(),
            storagePolicy = StoragePolicy.VOLATILE,
            key = TRANSFER_SELECTION_KEY
        )
    }

    fun clearSelectedTransfer() {
        dataRepository.remove(TRANSFER_SELECTION_KEY)
    }

    companion object {
        private const val TRANSFER_SELECTION_KEY = "TRANSFER_SELECTION_KEY"
    }
}
