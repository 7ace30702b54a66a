/*
 * Persists the chosen account's id into the shared cache store under one fixed key, with a
 * volatile storage policy and a new VersionCache on each write.
 */
package lorroren.selected

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable

class SelectedLorroRenAccountsDataSource(
    private val dataRepository: CacheStore
) {
    /**
     * Only the id is stored, so nothing else on the identifiable is kept, and every call writes
     * under the same key.
     */
    fun saveSelectedAccount(identifiable: Identifiable) {
        dataRepository.put(
            identifiable.id, VersionCache(), StoragePolicy.VOLATILE,
            CACHE_KEY_SELECTED_OTHER_BANK_ACCOUNTS
        )
    }

    companion object {
        const val CACHE_KEY_SELECTED_OTHER_BANK_ACCOUNTS: String =
            "SELECTED_OTHER_BANK_ACCOUNTS"
    }
}
