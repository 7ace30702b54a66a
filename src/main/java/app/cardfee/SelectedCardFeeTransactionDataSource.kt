/*
 * Keeps the chosen card fee transaction in a CacheStore. select writes only the item's id, never
 * the whole object, under one fixed key with the VOLATILE storage policy. Every selection
 * therefore targets the same store entry.
 */
package app.cardfee

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable

class SelectedCardFeeTransactionDataSource(
    private val dataRepository: CacheStore
) {

    /**
     * Records the selected item's id under SELECTION_KEY, with an empty VersionCache as its cache.
     */
    fun select(data: Identifiable) {

        dataRepository.put(
            data = data.id,
            cache = VersionCache(),
            storagePolicy = StoragePolicy.VOLATILE,
            key = SelectedCardFeeTransactionDataSource.SELECTION_KEY
        )
    }

    companion object {
        /**
         * Internal, so code elsewhere in this module can address the same entry.
         */
        internal const val SELECTION_KEY = "CARD_FEE_TRANSACTION_SELECTION_KEY"
    }
}
