/*
 * Keeps the selected account in two places: its id string in CacheStore under one fixed key, and
 * the full account in SelectedOperativeAccountDataSource. save() and clear() update both, cache
 * first. getAccountId() reads only the cache.
 */
package app.selectedaccount

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable
import injection.config.AppScope
import javax.inject.Inject
import account.selected.SelectedOperativeAccountDataSource

@AppScope
class SelectedAccountStore @Inject constructor(
    private val dataRepository: CacheStore,
    private val selectedOperativeAccountDataSource: SelectedOperativeAccountDataSource
) {

    fun getAccountId(): String? = dataRepository.load(String::class.java, KEY_ACCOUNT_SELECTION)

    fun clear() {
        dataRepository.remove(KEY_ACCOUNT_SELECTION)
        selectedOperativeAccountDataSource.clearSelectedAccount()
    }

    fun save(account: Identifiable) {
        // Only account.id is cached, not the account itself.
        dataRepository.put(
            data = account.id,
            cache = VersionCache(),
            storagePolicy = StoragePolicy.VOLATILE,
            key = KEY_ACCOUNT_SELECTION
        )
        selectedOperativeAccountDataSource.saveSelectedAccount(account)
    }

    companion object {
        /**
         * put, load and remove all use this key, so changing it hides any value saved under the
         * old one.
         */
        const val KEY_ACCOUNT_SELECTION = "ACCOUNT_SELECTION_KEY"
    }
}
