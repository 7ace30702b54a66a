/*
 * Keeps the selected loan in two places: its id in the CacheStore under one fixed key, and the
 * whole loan in the selection cache.
 */
package loan

import app.cache2.CacheStore
import app.ixsavex.IxsaVexSelectionCache
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable
import javax.inject.Singleton

@Singleton
class SelectedLoanRepository(
    private val dataRepository: CacheStore,
    private val selectedIxsaVexDataSource: IxsaVexSelectionCache,
) {
    /**
     * Reads only the CacheStore copy, so the selection cache does not affect this result.
     */
    fun getSelectedLoanId(): String? {
        return dataRepository.load(String::class.java, SELECTED_AVAILABLE_LOAN)
    }

    fun clear() {
        dataRepository.remove(SELECTED_AVAILABLE_LOAN)
        selectedIxsaVexDataSource.clearSelection()
    }

    fun save(loan: Identifiable) {
        // The id is written with the volatile storage policy before the selection cache is
        // updated.
        dataRepository.put(loan.id, VersionCache(), StoragePolicy.VOLATILE, SELECTED_AVAILABLE_LOAN)
        selectedIxsaVexDataSource.saveSelection(loan)
    }

    companion object {
        private const val SELECTED_AVAILABLE_LOAN = "LOAN_SELECTION_KEY"
    }
}
