/*
 * Saves or removes the selected item's id in a CacheStore under one fixed key, using volatile
 * storage and a fresh VersionCache on each save.
 */
package app.ixsavex

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable
import injection.config.AppScope
@AppScope
class IxsaVexSelectionCache(
    private val dataRepository: CacheStore
) {
    fun clearSelection(){
        dataRepository.remove(OPERATIVE_LOAN_SELECTION_KEY)
    }

    fun saveSelection(productModel: Identifiable){
        dataRepository.put(productModel.id, VersionCache(),StoragePolicy.VOLATILE, OPERATIVE_LOAN_SELECTION_KEY)
    }

    companion object {
        /**
         * Shared by saveSelection and clearSelection, so both act on the same cache entry.
         */
        const val OPERATIVE_LOAN_SELECTION_KEY = "OPERATIVE_LOAN_SELECTION_KEY"
    }
}
