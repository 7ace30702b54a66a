/*
 * Builds FinishOnboardingProcessUseCase instances from two Provider handles, resolving the
 * OnboardingHost and DispatcherProvider only when get() runs, so the factory can exist before its
 * dependencies are ready.
 */
package com.calnono.one.onboarding.domain.usecase

import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider
import onboarding.OnboardingHost

public class FinishOnboardingProcessUseCaseFactory(
    private val onboardingRepository: Provider<OnboardingHost>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<FinishOnboardingProcessUseCase> {
    /**
     * Each call asks both providers afresh and constructs a new use case; whether the host and
     * dispatcher objects are shared between calls depends on what those providers return.
     */
    override fun get(): FinishOnboardingProcessUseCase =
        createUseCase(onboardingRepository = onboardingRepository.get(), dispatcherProvider =
            dispatcherProvider.get())

    public companion object {
        @JvmStatic
        public fun create(onboardingRepository: Provider<OnboardingHost>,
                dispatcherProvider: Provider<DispatcherProvider>):
                FinishOnboardingProcessUseCaseFactory = FinishOnboardingProcessUseCaseFactory(
            onboardingRepository, dispatcherProvider)

        // Constructs the use case directly from already-resolved dependencies, bypassing the
        // providers entirely.
        @JvmStatic
        public fun createUseCase(onboardingRepository: OnboardingHost, dispatcherProvider: DispatcherProvider): FinishOnboardingProcessUseCase = FinishOnboardingProcessUseCase(
            onboardingRepository, dispatcherProvider)
    }
}
