/*
 * Keeps the selected GartaZaLocation in the injected CacheStore under one fixed key. saveLocation
 * writes it with a new VersionCache and StoragePolicy.VOLATILE, getLocation loads it by class and
 * key, and clear removes that key.
 */
package app.zenvevel.state

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.gartaza.GartaZaLocation

class SelectedGartaZaLocationStore constructor(
    private val dataRepository: CacheStore
) {

    fun getLocation(): GartaZaLocation? =
        dataRepository.load(GartaZaLocation::class.java, SELECTED_PULL_OFFER_LOCATION_KEY)

    fun clear() {
        dataRepository.remove(SELECTED_PULL_OFFER_LOCATION_KEY)
    }

    /**
     * A null location is handed to put as it is, not turned into a call to remove.
     */
    fun saveLocation(location: GartaZaLocation?) {
        dataRepository.put(
            data = location,
            cache = VersionCache(),
            storagePolicy = StoragePolicy.VOLATILE,
            key = SELECTED_PULL_OFFER_LOCATION_KEY
        )
    }

    companion object {
        private const val SELECTED_PULL_OFFER_LOCATION_KEY = "SELECTED_PULL_OFFER_LOCATION_KEY"
    }
}
