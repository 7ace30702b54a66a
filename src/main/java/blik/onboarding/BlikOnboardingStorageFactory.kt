/*
 * Dagger factory for BlikOnboardingStorage. Each get resolves the CacheStore provider and builds a
 * new storage via provideStorage, while create merely wraps the provider without resolving it.
 */
package blik.onboarding

import annotations.MethodMarker
import app.cache2.CacheStore
import javax.inject.Provider
import dagger.internal.Factory

class BlikOnboardingStorageFactory(
	private val dataRepository: Provider<CacheStore>
) : Factory<BlikOnboardingStorage> {

	override fun get(): BlikOnboardingStorage {
		return provideStorage(dataRepository.get())
	}

	companion object {

		@JvmStatic
		@MethodMarker
		fun create(dataRepository: Provider<CacheStore>): BlikOnboardingStorageFactory {
			return BlikOnboardingStorageFactory(dataRepository)
		}

		@MethodMarker
		fun provideStorage(dataRepository: CacheStore): BlikOnboardingStorage {
			return BlikOnboardingStorage(dataRepository)
		}
	}
}
