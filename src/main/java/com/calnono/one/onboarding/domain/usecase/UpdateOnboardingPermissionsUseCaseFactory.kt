/*
 * Supplies UpdateOnboardingPermissionsUseCase instances: create stores Provider handles for an
 * OnboardingHost and a DispatcherProvider, and get() resolves them and passes the results to
 * createUseCase, which calls the constructor.
 */
package com.calnono.one.onboarding.domain.usecase

import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider
import onboarding.OnboardingHost

public class UpdateOnboardingPermissionsUseCaseFactory(
    private val onboardingRepository: Provider<OnboardingHost>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<UpdateOnboardingPermissionsUseCase> {
    /**
     * Dependencies are looked up anew on every call, so a provider that hands out new objects
     * gives each use case its own host and dispatcher provider.
     */
    override fun get(): UpdateOnboardingPermissionsUseCase =
        createUseCase(onboardingRepository = onboardingRepository.get(), dispatcherProvider =
            dispatcherProvider.get())

    public companion object {
        @JvmStatic
        public fun create(onboardingRepository: Provider<OnboardingHost>,
                dispatcherProvider: Provider<DispatcherProvider>):
                UpdateOnboardingPermissionsUseCaseFactory =
                UpdateOnboardingPermissionsUseCaseFactory(onboardingRepository, dispatcherProvider)

        // Direct construction with no provider lookup, for callers holding resolved dependencies.
        @JvmStatic
        public fun createUseCase(onboardingRepository: OnboardingHost, dispatcherProvider: DispatcherProvider): UpdateOnboardingPermissionsUseCase = UpdateOnboardingPermissionsUseCase(
            onboardingRepository, dispatcherProvider)
    }
}
