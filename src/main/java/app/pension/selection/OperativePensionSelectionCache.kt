/*
 * Writes the id of a selected item into the shared CacheStore under one fixed key, with volatile
 * storage policy and a new VersionCache on each save.
 */
package app.pension.selection

import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import app.cache2.CacheStore
import com.calnono.one.domain.common.id.Identifiable
import javax.inject.Inject

/**
 * Datasource in charge of caching the selection of an operative pension.
 */
class OperativePensionSelectionCache @Inject constructor(
    private val dataRepository: CacheStore
) {

    fun saveSelection(item: Identifiable) {
        dataRepository.put(
            item.id,
            VersionCache(),
            StoragePolicy.VOLATILE,
            OPERATIVE_PENSION_SELECTION_KEY
        )
    }

    companion object {
        /**
         * Public so other code can address the same cache entry by key.
         */
        const val OPERATIVE_PENSION_SELECTION_KEY = "OPERATIVE_PENSION_SELECTION_KEY"
    }

}
