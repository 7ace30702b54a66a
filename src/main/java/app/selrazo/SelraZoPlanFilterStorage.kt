/*
 * Reads, writes and clears the amortization plan transaction filter in a CacheStore, using one
 * fixed key for all three operations so they always address the same entry.
 */
package app.selrazo

import app.amortization.AmortizationPlanTransactionFilterModel
import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy

class SelraZoPlanFilterStorage(
    private val dataRepository: CacheStore
) {

    fun getFilter(): AmortizationPlanTransactionFilterModel? =
        dataRepository.load(AmortizationPlanTransactionFilterModel::class.java, LOAN_AMORTIZATION_PLAN_FILTER_PERSISTABLE_TAG)

    fun clearFilter() = dataRepository.remove(LOAN_AMORTIZATION_PLAN_FILTER_PERSISTABLE_TAG)

    /**
     * Each save passes a fresh VersionCache and the VOLATILE storage policy along with the filter
     * and key.
     */
    fun saveFilter(filter: AmortizationPlanTransactionFilterModel) = dataRepository.put(
        data = filter,
        cache = VersionCache(),
        storagePolicy = StoragePolicy.VOLATILE,
        key = LOAN_AMORTIZATION_PLAN_FILTER_PERSISTABLE_TAG
    )

    companion object {
        // Changing this key leaves any filter saved under the old key unreachable by getFilter and
        // clearFilter.
        private const val LOAN_AMORTIZATION_PLAN_FILTER_PERSISTABLE_TAG = "LOAN_AMORTIZATION_PLAN_FILTER"
    }
}
