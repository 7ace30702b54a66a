/*
 * Keeps the chosen OpenWebViewActionDTO in the injected CacheStore under one fixed key. saveAction
 * writes it with a new VersionCache and StoragePolicy.VOLATILE, and getAction loads it back by
 * class and key. No method here removes the key.
 */
package app.zenvevel.state

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.publicfiles.zenvevel.offer.model.action.OpenWebViewActionDTO

class SelectedGartaZaWebViewActionStore constructor(
    private val dataRepository: CacheStore,
) {

    fun getAction(): OpenWebViewActionDTO? =
        dataRepository.load(
            OpenWebViewActionDTO::class.java,
            SELECTED_PULL_OFFER_WEB_VIEW_ACTION_KEY
        )

    /**
     * Null is accepted and passed to put like any other value.
     */
    fun saveAction(openWebViewActionDTO: OpenWebViewActionDTO?) {
        dataRepository.put(
            data = openWebViewActionDTO,
            cache = VersionCache(),
            storagePolicy = StoragePolicy.VOLATILE,
            key = SELECTED_PULL_OFFER_WEB_VIEW_ACTION_KEY
        )
    }

    companion object {
        private const val SELECTED_PULL_OFFER_WEB_VIEW_ACTION_KEY =
            "SELECTED_PULL_OFFER_WEB_VIEW_ACTION_KEY"
    }
}
