/*
 * Keeps the selected account transaction in two places. Its id goes into the cache under a fixed
 * key with a volatile policy, and the whole transaction goes to a separate data source. Reads
 * return only the cached value, typed as String.
 */
package app.transaction.selection

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable
import javax.inject.Inject
import javax.inject.Singleton
import selectedtransaction.SelectedOperativeAccountTransactionDataSource

@Singleton
class AccountTransactionSelectionStore @Inject constructor(
    private val dataRepository: CacheStore,
    private val selectedOperativeAccountTransactionDataSource: SelectedOperativeAccountTransactionDataSource

) {

    fun getSelection() = dataRepository.load(String::class.java, DATA_STORAGE_KEY)

    /**
     * The cache is written before the data source, so if the data source call throws, the cache
     * already holds the new id.
     */
    fun saveSelection(transaction: Identifiable) {
        dataRepository.put(transaction.id, VersionCache(), StoragePolicy.VOLATILE, DATA_STORAGE_KEY)
        selectedOperativeAccountTransactionDataSource.saveSelectedTransaction(transaction)
    }


    companion object {
        private const val DATA_STORAGE_KEY = "ACCOUNT_TRANSACTION_SELECTION_KEY"
    }
}
