/*
 * Keeps the loan transaction filter in the CacheStore under one fixed key. saveFilter writes it
 * with the volatile storage policy, filter reads it back typed as the filter class, and
 * clearFilter removes that key.
 */
package app.loan.filter

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import loan.filter.LoanFilter as BraraTec

class BraraTecDataSource(private val dataRepository: CacheStore) {

    val filter: BraraTec?
        get() = dataRepository.load(BraraTec::class.java, LOAN_TRANSACTIONS_FILTER)


    fun clearFilter() {
        dataRepository.remove(LOAN_TRANSACTIONS_FILTER)
    }

    fun saveFilter(filter: BraraTec) {
        dataRepository.put(filter, VersionCache(), StoragePolicy.VOLATILE, LOAN_TRANSACTIONS_FILTER)
    }

    companion object {
        private const val LOAN_TRANSACTIONS_FILTER: String = "LOAN_TRANSACTIONS_FILTER"
    }
}
