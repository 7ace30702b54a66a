/*
 * Keeps the id of one selected operative account transaction in the app cache store under a single
 * fixed key.
 */
package selectedtransaction

import app.cache2.CacheStore
import injection.config.AppScope
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable

@AppScope
class SelectedOperativeAccountTransactionDataSource(private val dataRepository: CacheStore) {

    fun getSelectedTransactionId(): String? =
        dataRepository.load(String::class.java, OPERATIVE_ACCOUNT_TRANSACTION_SELECTION_KEY)

    fun clearSelectedTransactionId() {
        dataRepository.remove(OPERATIVE_ACCOUNT_TRANSACTION_SELECTION_KEY)
    }

    fun saveSelectedTransaction(identifiable: Identifiable) {
        // Stores only the id, tagged with a fresh VersionCache and the VOLATILE policy; since
        // every method uses the same key, save, load and remove all act on one slot.
        dataRepository.put(
            identifiable.id,
            VersionCache(),
            StoragePolicy.VOLATILE,
            OPERATIVE_ACCOUNT_TRANSACTION_SELECTION_KEY
        )
    }

    companion object {
        private const val OPERATIVE_ACCOUNT_TRANSACTION_SELECTION_KEY =
            "OPERATIVE_ACCOUNT_TRANSACTION_SELECTION_KEY"
    }
}
