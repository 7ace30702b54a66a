/*
 * Keeps a pending OfferInput in the cache store under one fixed key. Saving writes it with a
 * volatile storage policy and a new VersionCache. Loading calls takeAndRemove with the same key,
 * so a load finds something only after a save.
 */
package offers4

import app.cache2.CacheStore
import app.storage.takeAndRemove
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.navigation.OfferInput
import injection.config.AppScope
@AppScope
class OfferInputCache(private val dataRepository: CacheStore) {

    companion object {
        /**
         * Shared by save and load. Both must use this key for a load to see a saved input.
         */
        internal const val OFFER_INPUT_KEY = "OFFER_INPUT_KEY"
    }

    // Any failure while reading the cached input is treated as "no input".
    fun loadOfferInput(): OfferInput? =
        try {
            // Any Throwable is caught here, errors included, so callers only ever see an input or
            // null.
            dataRepository.takeAndRemove(OfferInput::class.java, OFFER_INPUT_KEY)
        } catch (e: Throwable) {
            null
        }

    fun saveOfferInput(offerInput: OfferInput) {
        dataRepository.put(
            data = offerInput,
            cache = VersionCache(),
            storagePolicy = StoragePolicy.VOLATILE,
            key = OFFER_INPUT_KEY
        )
    }
}
