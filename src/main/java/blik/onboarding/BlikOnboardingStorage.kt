/*
 * Records an onboarding-completed flag as text in a CacheStore, under one fixed key that both
 * methods must keep identical.
 */
package blik.onboarding

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.PersistentCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy

class BlikOnboardingStorage(
	private val dataRepository: CacheStore
) {
	/**
	 * Reads true only when the stored text equals "true", ignoring case; any other text reads
	 * false. markOnboardingCompleted writes exactly "true", so the two round-trip.
	 */
	fun isOnboardingCompleted(): Boolean =
		dataRepository.load(
			String::class.java,
			"BLIK_NO_CODE_PAYMENTS_ONBOARDING_COMPLETED"
		).toBoolean()

	fun markOnboardingCompleted() = dataRepository.put(
		data = true.toString(),
		cache = PersistentCache(),
		storagePolicy = StoragePolicy.PERSISTENT,
		"BLIK_NO_CODE_PAYMENTS_ONBOARDING_COMPLETED"
	)
}
