/*
 * Records a chosen insurance-saving item under two keys. saveSelection first has the operative
 * data source store the id under its own key, then stores the same id under this class's key. Both
 * writes use a fresh VersionCache and the VOLATILE storage policy.
 */
package insurance.saving

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable
import javax.inject.Singleton

@Singleton
class SelectedInsuranceSavingDataSource(
    private val dataRepository: CacheStore,
    private val selectedOperativeInsuranceSavingDataSource: OperativeInsuranceSavingDataSource
) {
    fun saveSelection(identifiable: Identifiable) {
        // The operative entry is written first; if that call throws, the entry under
        // SELECTED_INSURANCE_SAVING_CACHE_KEY is not written.
        selectedOperativeInsuranceSavingDataSource.saveOperativeSelection(identifiable)
        dataRepository.put(
            identifiable.id,
            VersionCache(),
            StoragePolicy.VOLATILE,
            SELECTED_INSURANCE_SAVING_CACHE_KEY
        )
    }

    companion object {
        private const val SELECTED_INSURANCE_SAVING_CACHE_KEY = "INSURANCE_SAVING_SELECTION_KEY"
    }
}
