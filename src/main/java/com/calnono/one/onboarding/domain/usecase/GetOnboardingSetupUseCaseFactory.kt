/*
 * Creates GetOnboardingSetupUseCase objects: get() pulls an OnboardingHost and a
 * DispatcherProvider from their Provider handles and passes them through createUseCase to the use
 * case constructor.
 */
package com.calnono.one.onboarding.domain.usecase

import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider
import onboarding.OnboardingHost

public class GetOnboardingSetupUseCaseFactory(
    private val onboardingRepository: Provider<OnboardingHost>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetOnboardingSetupUseCase> {
    /**
     * A fresh use case is built on every call, and if either provider throws, no use case is
     * created.
     */
    override fun get(): GetOnboardingSetupUseCase =
        createUseCase(onboardingRepository = onboardingRepository.get(), dispatcherProvider =
            dispatcherProvider.get())

    public companion object {
        @JvmStatic
        public fun create(onboardingRepository: Provider<OnboardingHost>,
                dispatcherProvider: Provider<DispatcherProvider>):
                GetOnboardingSetupUseCaseFactory = GetOnboardingSetupUseCaseFactory(
            onboardingRepository, dispatcherProvider)

        // Plain constructor call, usable wherever both dependencies are already in hand.
        @JvmStatic
        public fun createUseCase(onboardingRepository: OnboardingHost, dispatcherProvider: DispatcherProvider): GetOnboardingSetupUseCase = GetOnboardingSetupUseCase(
            onboardingRepository, dispatcherProvider)
    }
}
