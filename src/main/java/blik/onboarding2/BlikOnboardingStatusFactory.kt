/*
 * Builds BlikOnboardingStatus from a CacheStore provider for the dependency graph. Each get call
 * resolves the provider and creates a new instance.
 */
package blik.onboarding2

import annotations.MethodMarker
import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

class BlikOnboardingStatusFactory(
    private val dataRepositoryProvider: Provider<CacheStore>,
) : Factory<BlikOnboardingStatus> {
    override fun get(): BlikOnboardingStatus {
        return newInstance(dataRepositoryProvider.get())
    }

    companion object {
        @MethodMarker
        fun create(dataRepositoryProvider: Provider<CacheStore>): BlikOnboardingStatusFactory {
            return BlikOnboardingStatusFactory(dataRepositoryProvider)
        }

        @MethodMarker
        fun newInstance(dataRepository: CacheStore): BlikOnboardingStatus {
            return BlikOnboardingStatus(dataRepository)
        }
    }
}
