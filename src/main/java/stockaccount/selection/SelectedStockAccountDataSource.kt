/*
 * App-scoped source for the selected stock account id: save stores the contract id twice, first
 * through OperativeStockAccountSource under its own key and then under the selection key here,
 * while getSelectedId reads back only the selection key.
 */
package stockaccount.selection

import app.cache2.CacheStore
import injection.config.AppScope
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable
import javax.inject.Inject

@AppScope
class SelectedStockAccountDataSource @Inject constructor(
    private val dataRepository: CacheStore,
    private val selectedOperativeStockAccountDataSource: OperativeStockAccountSource
) {
    fun getSelectedId(): String? = dataRepository.load(String::class.java, STOCK_ACCOUNT_SELECTION_CACHE_KEY)

    fun save(contract: Identifiable) {
        // The operative entry is written before the selection entry, so every save here also
        // updates the operative id.
        selectedOperativeStockAccountDataSource.save(contract)

        dataRepository.put(
            data = contract.id,
            cache = VersionCache(),
            storagePolicy = StoragePolicy.VOLATILE,
            key = STOCK_ACCOUNT_SELECTION_CACHE_KEY
        )
    }

    companion object {
        private const val STOCK_ACCOUNT_SELECTION_CACHE_KEY = "STOCK_ACCOUNT_SELECTION_KEY"
    }
}
