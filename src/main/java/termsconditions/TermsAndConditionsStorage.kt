/*
 * Keeps the terms and conditions in a CacheStore under one fixed key. save writes the DTO with a
 * persistent cache and persistent storage policy, clear removes the entry, and getVersion loads it
 * back to read its version.
 */
package termsconditions

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.PersistentCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.squareup.anvil.annotations.ContributesBinding
import termsandconditions.TermsAndConditionsDto

@ContributesBinding(scope = injection.config.AppScope::class)
@injection.config.AppScope
class TermsAndConditionsStorage(private val dataRepository: CacheStore) : TermsAndConditionsCache {

    override fun save(termsAndConditions: TermsAndConditionsDto) {
        dataRepository.put(
            termsAndConditions,
            PersistentCache(),
            StoragePolicy.PERSISTENT,
            TERMS_AND_CONDITIONS_KEY
        )
    }

    override fun clear() {
        dataRepository.remove(TERMS_AND_CONDITIONS_KEY)
    }

    /**
     * Returns 0 when load finds nothing under the key, for example after clear.
     */
    override fun getVersion(): Int =
        dataRepository.load(TermsAndConditionsDto::class.java, TERMS_AND_CONDITIONS_KEY)?.version
            ?: 0

    companion object {
        /**
         * save, clear and getVersion all use this key, so they act on the same entry.
         */
        private const val TERMS_AND_CONDITIONS_KEY = "TermsAndConditionsKey"
    }
}
