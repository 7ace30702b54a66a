/*
 * Stores the ids of the selected related card transactions in CacheStore under one fixed key with
 * volatile storage. Each save replaces the previous list.
 */
package app.melmerel

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable
import javax.inject.Inject

class SelectedRelatedCardTransactionDataSource @Inject constructor(
    private val dataRepository: CacheStore
) {

    fun save(identifiableList: List<Identifiable>) {
        // Only the ids are kept and the Identifiable objects are discarded; an empty input still
        // stores an empty list, replacing any earlier one.
        dataRepository.put(
            identifiableList.map { it.id },
            VersionCache(),
            StoragePolicy.VOLATILE,
            RELATED_CARD_TRANSACTIONS_KEY
        )
    }

    companion object {
        private const val RELATED_CARD_TRANSACTIONS_KEY = "RELATED_CARD_TRANSACTIONS"
    }
}
