/*
 * Keeps a persistent flag for the recurring payments onboarding. markOnboardingCompleted stores
 * the text "true" under one cache key, and isOnboardingCompleted reads that key back.
 */
package blik.onboarding2

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.PersistentCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy

class BlikOnboardingStatus (private val dataRepository: CacheStore) {
    fun isOnboardingCompleted() : Boolean {
        // Reads true only when the stored text equals "true" with case ignored. Any other value
        // reads false.
        return dataRepository.load(String::class.java, "BLIK_RECURRING_PAYMENTS_ONBOARDING_COMPLETED").toBoolean()
    }

    fun markOnboardingCompleted() {
        dataRepository.put("true", PersistentCache(), StoragePolicy.PERSISTENT, "BLIK_RECURRING_PAYMENTS_ONBOARDING_COMPLETED")
    }
}
