/*
 * Holds one QuavaVioTransactionFilterModel in the injected CacheStore under a fixed key that all
 * three methods share. saveFilter writes it with a new VersionCache and StoragePolicy.VOLATILE,
 * getFilter loads it back by class and key, and clearFilter removes that key.
 */
package app.savings.filter

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import app.savings.model.QuavaVioTransactionFilterModel

class QuavaVioFilterDataSource constructor(
    private val dataRepository: CacheStore
) {

    /**
     * The nullable result comes straight from CacheStore.load, and no default is supplied here.
     */
    fun getFilter(): QuavaVioTransactionFilterModel? =
        dataRepository.load(
            QuavaVioTransactionFilterModel::class.java,
            SAVING_PRODUCT_TRANSACTION_FILTER
        )

    fun clearFilter() {
        dataRepository.remove(SAVING_PRODUCT_TRANSACTION_FILTER)
    }

    fun saveFilter(filter: QuavaVioTransactionFilterModel) {
        dataRepository.put(
            data = filter,
            cache = VersionCache(),
            storagePolicy = StoragePolicy.VOLATILE,
            key = SAVING_PRODUCT_TRANSACTION_FILTER
        )
    }

    companion object {
        private const val SAVING_PRODUCT_TRANSACTION_FILTER = "SAVING_PRODUCT_TRANSACTION_FILTER"
    }
}
