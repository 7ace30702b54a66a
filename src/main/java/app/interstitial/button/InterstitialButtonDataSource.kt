/*
 * Stores, reads and clears one selected interstitial button id in a CacheStore under a single
 * fixed key. Saving writes the id with a new VersionCache and the VOLATILE storage policy, loading
 * reads it back as a String, and clearing removes that key.
 */
package app.interstitial.button

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable
import javax.inject.Singleton

@Singleton
class InterstitialButtonDataSource(private val dataRepository: CacheStore) {

    /**
     * Only the id string of the argument is stored, not the Identifiable itself.
     */
    fun saveSelectedButton(selectedButtonId: Identifiable) {
        dataRepository.put(
            selectedButtonId.id, VersionCache(), StoragePolicy.VOLATILE, SELECTED_INTERSTITIAL_BUTTON_KEY
        )
    }

    fun loadSelectedButton(): String? =
        dataRepository.load(String::class.java, SELECTED_INTERSTITIAL_BUTTON_KEY)

    fun clearSelectedButton() {
        dataRepository.remove(SELECTED_INTERSTITIAL_BUTTON_KEY)
    }

    companion object {
        /**
         * Save, load and clear all use this one key, so a rename would leave values stored under
         * the old key out of their reach.
         */
        const val SELECTED_INTERSTITIAL_BUTTON_KEY = "SELECTED_INTERSTITIAL_BUTTON_KEY"
    }
}
