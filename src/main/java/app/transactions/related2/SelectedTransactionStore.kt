/*
 * Keeps the selected related transaction and the related-transaction list in volatile cache
 * entries under two fixed keys. Selecting caches the id and also saves the full object to the
 * operative-account data source, and clearing undoes both. The two places therefore stay in step
 * only when callers use storeSelected and clearSelected together.
 */
package app.transactions.related2

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.id.IdentifiableList
import selectedtransaction.SelectedOperativeAccountTransactionDataSource

internal class SelectedTransactionStore(
    private val dataRepository: CacheStore,
    private val selectedTransactionSource: SelectedOperativeAccountTransactionDataSource
) {

    fun storeSelected(identifiable: Identifiable) {
        dataRepository.put(
            data = identifiable.id,
            cache = VersionCache(),
            storagePolicy = StoragePolicy.VOLATILE,
            key = SELECTED_RELATED_TRANSACTION
        )
        selectedTransactionSource.saveSelectedTransaction(identifiable)
    }

    /**
     * Reads back only the id cached by storeSelected, as a String; the data source's copy is not
     * consulted.
     */
    fun loadSelected(): String? = dataRepository.load(String::class.java, SELECTED_RELATED_TRANSACTION)

    /**
     * Undoes storeSelected: both the cache entry and the source's selection go.
     */
    fun clearSelected() {
        dataRepository.remove(SELECTED_RELATED_TRANSACTION)
        selectedTransactionSource.clearSelectedTransactionId()
    }

    fun storeRelated(identifiableList: List<Identifiable>) {
        dataRepository.put(
            data = IdentifiableList(identifiableList.map {
                it.id
            }),
            cache = VersionCache(),
            storagePolicy = StoragePolicy.VOLATILE,
            key = RELATED_TRANSACTIONS
        )
    }

    companion object {
        private const val SELECTED_RELATED_TRANSACTION = "SELECTED_RELATED_TRANSACTION"
        private const val RELATED_TRANSACTIONS = "RELATED_TRANSACTIONS"
    }
}
