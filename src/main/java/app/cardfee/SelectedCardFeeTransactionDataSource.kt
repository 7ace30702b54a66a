package app.cardfee

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable

class SelectedCardFeeTransactionDataSource(
    private val dataRepository: CacheStore
) {

    /**
     * Records the selection under the item's id, with SELECTION_KEY passed as the version and an
     * empty VersionCache as value.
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
        internal const val SELECTION_KEY = "CARD_FEE_TRANSACTION_SELECTION_KEY"
    }
}
