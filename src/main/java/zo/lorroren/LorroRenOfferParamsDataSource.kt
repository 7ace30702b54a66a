/*
 * Keeps a bank id and a type in CacheStore as volatile entries under fixed keys. Reading either
 * property loads the stored value and then removes it, so each stored value is returned by only
 * one read. Writing stores a new entry with a fresh VersionCache.
 */
package zo.lorroren

import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import app.cache2.CacheStore

class LorroRenOfferParamsDataSource(private val dataRepository: CacheStore) {
    var bankId: String?
        get() {
            val bankId =
                dataRepository.load(String::class.java, BANK_ID_KEY)
            // Removing right after loading is what makes a read consume the value. Any extra read,
            // even for logging, clears it, and the next read gets whatever load yields for a
            // missing key.
            dataRepository.remove(BANK_ID_KEY)
            return bankId
        }
        set(bankId) {
            // Each assignment writes with a new VersionCache and the VOLATILE storage policy.
            dataRepository.put(
                bankId,
                VersionCache(),
                StoragePolicy.VOLATILE,
                BANK_ID_KEY
            )
        }

    var type: String?
        get() {
            // Same load-then-remove sequence as bankId, applied to TYPE_KEY.
            val type =
                dataRepository.load(String::class.java, TYPE_KEY)
            dataRepository.remove(TYPE_KEY)
            return type
        }
        set(type) {
            dataRepository.put(
                type,
                VersionCache(),
                StoragePolicy.VOLATILE,
                TYPE_KEY
            )
        }

    private companion object {
        private const val BANK_ID_KEY =
            "OTHER_BANKS_BANK_ID_KEY"
        private const val TYPE_KEY = "OTHER_BANKS_TYPE_KEY"
    }
}
