/*
 * Keeps one fund transaction filter in a CacheStore under the fixed key KEY_FUND_FILTER. getFilter
 * loads a FundTransactionFilterModel under that key. setFilter puts the value there, possibly
 * null, together with a new VersionCache and StoragePolicy.VOLATILE.
 */
package app.velberia

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import fund.FundTransactionFilterModel

class VelbeRiaStorage(
    private val dataRepository: CacheStore
) {
    fun getFilter(): FundTransactionFilterModel? =
        dataRepository.load(FundTransactionFilterModel::class.java, KEY_FUND_FILTER)

    fun setFilter(filter: FundTransactionFilterModel?) {
        dataRepository.put(
            filter,
            VersionCache(),
            StoragePolicy.VOLATILE,
            KEY_FUND_FILTER
        )
    }

    companion object {
        private const val KEY_FUND_FILTER = "FUND_TRANSACTIONS_FILTER"
    }
}
