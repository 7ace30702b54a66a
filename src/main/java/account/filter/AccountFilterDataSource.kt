/*
 * Keeps one account-transaction filter in a CacheStore: saveFilter writes it with a new
 * VersionCache and the VOLATILE storage policy, getFilter reads it back as a nullable
 * AccountTransactionFilterModel, and removeFilter deletes it.
 */
package account.filter

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.accounts.domain.model.filter.AccountTransactionFilterModel

class AccountFilterDataSource(private val dataRepository: CacheStore) {

    fun saveFilter(filter: AccountTransactionFilterModel) {
        dataRepository.put(filter, VersionCache(), StoragePolicy.VOLATILE, ACCOUNT_TRANSACTIONS_FILTER)
    }

    fun getFilter(): AccountTransactionFilterModel? = dataRepository.load<AccountTransactionFilterModel>(
        AccountTransactionFilterModel::class.java,
        ACCOUNT_TRANSACTIONS_FILTER
    )

    fun removeFilter() {
        dataRepository.remove(ACCOUNT_TRANSACTIONS_FILTER)
    }

    companion object {
        /**
         * All three methods use this one key, so they act on the same entry.
         */
        private const val ACCOUNT_TRANSACTIONS_FILTER = "ACCOUNT_TRANSACTIONS_FILTER"
    }
}
