package quavavio

import app.cache2.CacheStore
import injection.config.AppScope
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable

/**
 * Only the product id string is kept, never the product, so readers get an id and must look the
 * product up themselves.
 */
@AppScope
/**
 * A cache implementation for storing the selected operative saving product.
 * This class uses a CacheStore to persist the selected saving product's ID.
 *
 * @property dataRepository The cache store instance used for data persistence
 */
class SelectedOperativeQuavaVioCache(
    private val dataRepository: CacheStore,
) {
    /**
     * Retrieves the ID of the currently selected operative saving product.
     *
     * @return The ID of the saved product
     */
    fun get(): String? {
        // Nullable: callers must handle the case where no selection is stored.
        return dataRepository.load(String::class.java, OPERATIVE_SAVING_PRODUCT_SELECTION_KEY)
    }

    /**
     * Clears a previously selected operative savings product from the cache.
     * This method removes the cached data associated with the operative savings product selection key.
     *
     * @see dataRepository
     * @see OPERATIVE_SAVING_PRODUCT_SELECTION_KEY
     */
    fun clear() {
        dataRepository.remove(OPERATIVE_SAVING_PRODUCT_SELECTION_KEY)
    }

    /**
     * Saves the ID of the given identifiable product to the cache as the selected operative saving product.
     *
     * @param product The product to be saved as the selected operative saving product
     * @see Identifiable
     * @see CacheStore.put
     */
    fun save(product: Identifiable) {
        // The key goes positionally after named arguments; Kotlin allows that only while each
        // named argument stays in its own position, so reordering breaks the call.
        dataRepository.put(
            data = product.id,
            cache = VersionCache(),
            storagePolicy = StoragePolicy.VOLATILE,
            OPERATIVE_SAVING_PRODUCT_SELECTION_KEY,
        )
    }

    companion object {
        /**
         * get, save and clear all use this key; the stored id lives under it.
         */
        const val OPERATIVE_SAVING_PRODUCT_SELECTION_KEY = "OPERATIVE_SAVING_PRODUCT_SELECTION_KEY"
    }
}
