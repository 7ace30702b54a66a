/*
 * Keeps the operative insurance selection in the cache store under one fixed key. saveSelection
 * writes the product id with the VOLATILE storage policy and a new VersionCache. getSelectionKey
 * reads the value stored under that key back as a String.
 */
package insurance.selection

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable
import javax.inject.Singleton

@Singleton
class OperativeInsuranceDataSource(
    private val dataRepository : CacheStore,
) {
    fun getSelectionKey() = dataRepository.load(String::class.java, OPERATIVE_INSURANCE_SELECTION_KEY)
    fun saveSelection(
        insuranceProduct: Identifiable
    ) {
        dataRepository.put(insuranceProduct.id, VersionCache(), StoragePolicy.VOLATILE, key = OPERATIVE_INSURANCE_SELECTION_KEY)
    }

    companion object {
        private const val OPERATIVE_INSURANCE_SELECTION_KEY = "OPERATIVE_INSURANCE_SELECTION_KEY"
    }
}
