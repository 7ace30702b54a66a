/*
 * Records the id of a chosen insurance-saving item in CacheStore. Each save uses the same fixed
 * key, a fresh VersionCache and the VOLATILE storage policy.
 */
package insurance.saving

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable
import javax.inject.Singleton

@Singleton
class OperativeInsuranceSavingDataSource(
    private val dataRepository: CacheStore
) {
    fun saveOperativeSelection(identifiable: Identifiable) {
        // Arguments go in this order: the id, a new VersionCache, the VOLATILE policy, then the
        // key constant.
        dataRepository.put(
            identifiable.id,
            VersionCache(),
            StoragePolicy.VOLATILE,
            OPERATIVE_SELECTED_INSURANCE_SAVING_CACHE_KEY
        )
    }

    companion object {
        private const val OPERATIVE_SELECTED_INSURANCE_SAVING_CACHE_KEY = "OPERATIVE_INSURANCE_SAVING_SELECTION_KEY"
    }
}
