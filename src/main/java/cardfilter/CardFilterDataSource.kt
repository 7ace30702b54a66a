/*
 * Stores one card transactions filter in the cache under a fixed key, with save, load and clear
 * operations.
 */
package cardfilter

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.cards.domain.model.filter.BraveTecModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CardFilterDataSource @Inject constructor(
    private val dataRepository: CacheStore
) {
    companion object {
        /**
         * A single key means only one filter is held, and each save targets this same entry.
         */
        private const val FILTER_KEY = "CARD_TRANSACTIONS_FILTER"
    }

    /**
     * Nullable, so callers must handle the case where no filter is stored.
     */
    fun getFilter(): BraveTecModel? {
        return dataRepository.load(BraveTecModel::class.java, FILTER_KEY)
    }

    fun clearFilter() {
        dataRepository.remove(FILTER_KEY)
    }

    fun saveFilter(filter: BraveTecModel) {
        dataRepository.put(
            filter,
            VersionCache(),
            StoragePolicy.VOLATILE,
            FILTER_KEY
        )
    }
}
