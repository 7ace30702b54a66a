/*
 * Keeps the chosen send-money account id in the CacheStore under one fixed key, so it can be
 * saved, read back and cleared. saveSelection stores only the Identifiable's id, using a fresh
 * VersionCache and the VOLATILE storage policy. loadSelectedAccountId reads that value back as a
 * nullable String, and clearSelection removes it. Every method goes through the same key.
 */
package app.sendmoney.selectedaccount

import app.cache2.CacheStore
import injection.config.AppScope
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable

@AppScope
class SelectedSendMoneyAccountDataSource(
    private val dataRepository: CacheStore
) {

    fun loadSelectedAccountId(): String? {
        return dataRepository.load(String::class.java, SEND_MONEY_ACCOUNT_SELECTION_KEY)
    }

    fun saveSelection(identifiable: Identifiable) {
        dataRepository.put(
            data = identifiable.id,
            cache = VersionCache(),
            storagePolicy = StoragePolicy.VOLATILE,
            key = SEND_MONEY_ACCOUNT_SELECTION_KEY,
        )
    }

    fun clearSelection() {
        dataRepository.remove(SEND_MONEY_ACCOUNT_SELECTION_KEY)
    }

    private companion object {
        /**
         * All three methods share this key. Renaming it leaves any value stored under the old key
         * unreachable.
         */
        const val SEND_MONEY_ACCOUNT_SELECTION_KEY = "SEND_MONEY_ACCOUNT_SELECTION_KEY"
    }

}
