/*
 * Keeps the id of a chosen deposit in the cache store.
 */
package deposit.selection

import app.cache2.CacheStore
import injection.config.AppScope
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable

@AppScope
class SelectedDepositDataSource(
    private val dataRepository: CacheStore
) {
    /**
     * Every save uses the same DEPOSIT_SELECTION_KEY, so only one selection is addressed at a
     * time; the id is stored with a new VersionCache and StoragePolicy.VOLATILE.
     */
    fun save(identifiable: Identifiable) {
        dataRepository.put(
            identifiable.id,
            VersionCache(),
            StoragePolicy.VOLATILE,
            DEPOSIT_SELECTION_KEY,
        )
    }

    companion object {
        private const val DEPOSIT_SELECTION_KEY = "DEPOSIT_SELECTION_KEY"
    }
}
