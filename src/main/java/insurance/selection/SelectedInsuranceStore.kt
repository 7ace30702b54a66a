/*
 * Records the chosen insurance product in two places. It first hands the product to
 * OperativeInsuranceDataSource, then writes the same id under its own key with the VOLATILE policy
 * and a new VersionCache.
 */
package insurance.selection

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable
import javax.inject.Singleton

@Singleton
class SelectedInsuranceStore(
    private val dataRepository : CacheStore,
    private val selectedOperativeInsuranceDataSource: OperativeInsuranceDataSource,
) {
    fun saveSelection(
        insuranceProduct: Identifiable
    ) {
        selectedOperativeInsuranceDataSource.saveSelection(insuranceProduct)
        // If the first write throws, this key is left unchanged.
        dataRepository.put(insuranceProduct.id, VersionCache(), StoragePolicy.VOLATILE, key = INSURANCE_SELECTION_KEY)
    }

    companion object {
        private const val INSURANCE_SELECTION_KEY = "INSURANCE_SELECTION_KEY"
    }
}
