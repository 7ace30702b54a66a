/*
 * Builds SetOnboardingStepCompletedUseCase objects from Provider handles for an OnboardingHost and
 * a DispatcherProvider, resolving both only when get() is invoked and then delegating construction
 * to createUseCase.
 */
package com.calnono.one.onboarding.domain.usecase

import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider
import onboarding.OnboardingHost

public class SetOnboardingStepCompletedUseCaseFactory(
    private val onboardingRepository: Provider<OnboardingHost>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<SetOnboardingStepCompletedUseCase> {
    /**
     * Each invocation resolves the host first and then the dispatcher provider, and returns a new
     * use case; an exception from either provider propagates unchanged.
     */
    override fun get(): SetOnboardingStepCompletedUseCase =
        createUseCase(onboardingRepository = onboardingRepository.get(), dispatcherProvider =
            dispatcherProvider.get())

    public companion object {
        @JvmStatic
        public fun create(onboardingRepository: Provider<OnboardingHost>,
                dispatcherProvider: Provider<DispatcherProvider>):
                SetOnboardingStepCompletedUseCaseFactory = SetOnboardingStepCompletedUseCaseFactory(
            onboardingRepository, dispatcherProvider)

        // Passes the host and dispatcher provider straight to the use case constructor, in that
        // order.
        @JvmStatic
        public fun createUseCase(onboardingRepository: OnboardingHost, dispatcherProvider: DispatcherProvider): SetOnboardingStepCompletedUseCase = SetOnboardingStepCompletedUseCase(
            onboardingRepository, dispatcherProvider)
    }
}
