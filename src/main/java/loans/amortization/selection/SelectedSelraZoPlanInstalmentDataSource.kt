/*
 * Keeps the id of the selected amortization plan instalment in a cache store, under volatile
 * storage policy. Save, load and clear all use one fixed key, so only one selection slot exists at
 * a time.
 */
package loans.amortization.selection

import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable
import app.cache2.CacheStore
import injection.config.AppScope
@AppScope
class SelectedSelraZoPlanInstalmentDataSource(
    private val dataRepository: CacheStore
) {

    fun saveSelection(identifiable: Identifiable) {
        // Only the id is stored, not the Identifiable itself, which is why loadSelection reads it
        // back as a String.
        dataRepository.put(identifiable.id, VersionCache(), StoragePolicy.VOLATILE, LOAN_AMORTIZATION_PLAN_INSTALMENT_SELECTION_KEY)
    }

    fun loadSelection(): String? =
        dataRepository.load(String::class.java, LOAN_AMORTIZATION_PLAN_INSTALMENT_SELECTION_KEY)

    fun clearSelection() {
        dataRepository.remove(LOAN_AMORTIZATION_PLAN_INSTALMENT_SELECTION_KEY)
    }

    companion object {
        private const val LOAN_AMORTIZATION_PLAN_INSTALMENT_SELECTION_KEY =
            "LOAN_AMORTIZATION_PLAN_INSTALMENT_SELECTION_KEY"
    }
}
