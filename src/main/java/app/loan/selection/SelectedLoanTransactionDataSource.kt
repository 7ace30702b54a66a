/*
 * Holds one selected loan transaction id in a CacheStore under a single fixed key: save writes an
 * id, get reads it back and clear removes it. All three methods go through that one key.
 */
package app.loan.selection

import app.cache2.CacheStore
import injection.config.AppScope
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable

@AppScope
class SelectedLoanTransactionDataSource(
    private val dataRepository: CacheStore
) {
    /**
     * The `!!` throws NullPointerException when load finds nothing under the key, so call this
     * only after a save.
     */
    fun getSelectedLoanTransactionId(): String = dataRepository.load(
        String::class.java,
        LOAN_TRANSACTION_SELECTION_KEY
    )!!

    fun saveSelectedLoanTransaction(identifiable: Identifiable) {
        // Only the entry's id is stored, with a fresh VersionCache and the VOLATILE storage
        // policy.
        dataRepository.put(
            identifiable.id,
            VersionCache(),
            StoragePolicy.VOLATILE,
            LOAN_TRANSACTION_SELECTION_KEY
        )
    }

    fun clearSelectedLoanTransaction() {
        dataRepository.remove(LOAN_TRANSACTION_SELECTION_KEY)
    }

    companion object {
        private const val LOAN_TRANSACTION_SELECTION_KEY = "LOAN_TRANSACTION_SELECTION_KEY"
    }
}
