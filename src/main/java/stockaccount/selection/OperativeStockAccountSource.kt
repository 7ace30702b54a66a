/*
 * App-scoped writer that records the id of a chosen Identifiable in the CacheStore under one fixed
 * key, with a volatile storage policy and a new VersionCache on each write; it has no read method.
 */
package stockaccount.selection

import app.cache2.CacheStore
import injection.config.AppScope
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable
import javax.inject.Inject

@AppScope
class OperativeStockAccountSource @Inject constructor(private val dataRepository: CacheStore) {

    fun save(contract: Identifiable) {
        dataRepository.put(
            data = contract.id,
            cache = VersionCache(),
            storagePolicy = StoragePolicy.VOLATILE,
            key = STOCK_ACCOUNT_OPERATIVE_CACHE_KEY
        )
    }

    companion object {
        /**
         * Differs from the key used by SelectedStockAccountDataSource, so the two ids are kept as
         * separate entries.
         */
        private const val STOCK_ACCOUNT_OPERATIVE_CACHE_KEY = "OPERATIVE_STOCK_ACCOUNT_SELECTION_KEY"
    }
}
