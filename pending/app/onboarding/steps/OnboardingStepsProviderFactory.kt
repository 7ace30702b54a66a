/*
 * A Dagger Factory that creates OnboardingStepsProvider instances from a PermissionChecker
 * Provider. The static helpers allow construction without holding a factory instance.
 */
package app.onboarding.steps

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import permission.PermissionChecker

class OnboardingStepsProviderFactory(
    private val permissionsManagerProvider: Provider<PermissionChecker>
) : Factory<OnboardingStepsProvider> {
    /**
     * Builds a new provider on each call and fetches the checker from the Provider each time.
     */
    override fun get(): OnboardingStepsProvider {
        return createSteps(permissionsManagerProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun createProvider(
            permissionsManagerProvider: Provider<PermissionChecker>
        ): OnboardingStepsProviderFactory {
            return OnboardingStepsProviderFactory(permissionsManagerProvider)
        }

        @JvmStatic
        @MethodMarker
        fun createSteps(permissionsManager: PermissionChecker): OnboardingStepsProvider {
            return OnboardingStepsProvider(permissionsManager)
        }
    }
}
