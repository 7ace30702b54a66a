/*
 * Keeps the selected saving product in two stores at once: the product id goes into the CacheStore
 * under one fixed key with a volatile storage policy, and the whole Identifiable goes into
 * SelectedOperativeQuavaVioCache.
 */
package quavavio.selection

import app.cache2.CacheStore
import injection.config.AppScope
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable
import quavavio.SelectedOperativeQuavaVioCache

@AppScope
class QuavaVioSelectionDataSource(
    private val dataRepository: CacheStore,
    private val dataSource: SelectedOperativeQuavaVioCache
) {

    companion object {

        private const val SAVING_PRODUCT_SELECTION_KEY = "SAVING_PRODUCT_SELECTION_KEY"

    }

    fun getSelectedProductId() = dataRepository.load(String::class.java, SAVING_PRODUCT_SELECTION_KEY)

    /**
     * Both stores are cleared together, so neither the stored id nor the cached product is left
     * behind without the other.
     */
    fun clearSelection() {
        dataRepository.remove(SAVING_PRODUCT_SELECTION_KEY)
        dataSource.clear()
    }

    fun saveSelection(identifiable: Identifiable) {
        dataRepository.put(
            identifiable.id,
            VersionCache(),
            StoragePolicy.VOLATILE,
            SAVING_PRODUCT_SELECTION_KEY
        )
        dataSource.save(identifiable)
    }

}
