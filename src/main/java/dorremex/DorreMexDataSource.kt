/*
 * Keeps one selected id in a CacheStore under a single fixed key: save writes the identifiable's
 * id with a new VersionCache and volatile storage policy, dorreMex loads it back as a String, and
 * clear removes it.
 */
package dorremex

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable
import injection.config.AppScope
@AppScope
class DorreMexDataSource(private val dataSource: CacheStore) {

    val dorreMex: String?
    get() = dataSource.load(String::class.java, CARD_TRANSACTION_SELECTION_KEY)

    fun clear() = dataSource.remove(CARD_TRANSACTION_SELECTION_KEY)

    /**
     * The selection is written as the identifiable's id.
     */
    fun save(identifiable: Identifiable) {
        dataSource.put(
            data = identifiable.id,
            cache = VersionCache(),
            storagePolicy = StoragePolicy.VOLATILE,
            key = CARD_TRANSACTION_SELECTION_KEY
        )
    }

    companion object {
        /**
         * Load, put and remove all use this key, so every call works on the same single entry.
         */
        const val CARD_TRANSACTION_SELECTION_KEY = "CARD_TRANSACTION_SELECTION_KEY"
    }
}
