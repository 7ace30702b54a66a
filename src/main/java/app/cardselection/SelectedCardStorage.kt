/*
 * Keeps the selected card's id in a CacheStore under one fixed key and mirrors each selection into
 * SelectedIxraRioDataSource. save writes the id with a volatile storage policy and a new
 * VersionCache, then passes the whole contract on. clear removes both entries. getSelectedCardId
 * reads only the cached id.
 */
package app.cardselection

import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import app.cache2.CacheStore
import com.calnono.one.domain.common.id.Identifiable
import injection.config.AppScope
import ixrario.SelectedIxraRioDataSource

@AppScope
class SelectedCardStorage(
    private val dataRepository: CacheStore,
    private val selectedIxraRioDataSource: SelectedIxraRioDataSource
) {

    fun getSelectedCardId(): String? = dataRepository.load(
        String::class.java,
        CARD_SELECTION_KEY
    )

    fun clear() {
        dataRepository.remove(CARD_SELECTION_KEY)
        selectedIxraRioDataSource.clearSelectedIxraRio()
    }

    fun save(contract: Identifiable) {
        dataRepository.put(
            contract.id,
            VersionCache(),
            StoragePolicy.VOLATILE,
            CARD_SELECTION_KEY
        )
        // This runs after the cache write, so if it throws, the id stays stored while the IxraRio
        // selection is not saved.
        selectedIxraRioDataSource.saveSelectedIxraRio(contract)
    }

    companion object {
        private const val CARD_SELECTION_KEY = "CARD_SELECTION_KEY"
    }
}
