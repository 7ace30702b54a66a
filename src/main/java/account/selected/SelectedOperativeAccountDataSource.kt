/*
 * Keeps the id of the selected operative account in CacheStore under one fixed key:
 * saveSelectedAccount writes it, getSelectedAccountId reads it back or gives null, and
 * clearSelectedAccount removes it.
 */
package account.selected

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SelectedOperativeAccountDataSource @Inject constructor(
    private val dataRepository: CacheStore
) {
    fun getSelectedAccountId(): String? =
        dataRepository.load(String::class.java, OPERATIVE_ACCOUNT_SELECTION_KEY)

    fun clearSelectedAccount() = dataRepository.remove(OPERATIVE_ACCOUNT_SELECTION_KEY)

    /**
     * Stores only identifiable.id, not the whole object, with StoragePolicy.VOLATILE and a fresh
     * VersionCache.
     */
    fun saveSelectedAccount(identifiable: Identifiable) = dataRepository.put(
        data = identifiable.id,
        cache = VersionCache(),
        storagePolicy = StoragePolicy.VOLATILE,
        key = OPERATIVE_ACCOUNT_SELECTION_KEY
    )

    companion object {
        private const val OPERATIVE_ACCOUNT_SELECTION_KEY = "OPERATIVE_ACCOUNT_SELECTION_KEY"
    }
}
