/*
 * Supplies GetAppLanguageUseCase objects: the factory keeps lazy Provider handles for an
 * OnboardingHost and a DispatcherProvider and resolves them only inside get(), then hands both to
 * the use case constructor.
 */
package com.calnono.one.onboarding.domain.usecase

import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider
import onboarding.OnboardingHost

public class GetAppLanguageUseCaseFactory(
    private val onboardingRepository: Provider<OnboardingHost>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetAppLanguageUseCase> {
    /**
     * Nothing is cached here, so two calls yield two distinct use case objects.
     */
    override fun get(): GetAppLanguageUseCase =
        createUseCase(onboardingRepository = onboardingRepository.get(), dispatcherProvider =
            dispatcherProvider.get())

    public companion object {
        @JvmStatic
        public fun create(onboardingRepository: Provider<OnboardingHost>,
                dispatcherProvider: Provider<DispatcherProvider>): GetAppLanguageUseCaseFactory
                = GetAppLanguageUseCaseFactory(onboardingRepository, dispatcherProvider)

        // Argument order matches the use case constructor: host first, dispatcher provider second.
        @JvmStatic
        public fun createUseCase(onboardingRepository: OnboardingHost, dispatcherProvider:
                DispatcherProvider): GetAppLanguageUseCase = GetAppLanguageUseCase(onboardingRepository,
            dispatcherProvider)
    }
}
