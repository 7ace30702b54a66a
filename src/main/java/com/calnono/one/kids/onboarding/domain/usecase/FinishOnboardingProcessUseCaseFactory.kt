/*
 * Builds KidsFinishOnboardingProcessUseCase for dependency injection from providers of the
 * repository (OnboardingNavigator under an alias) and the dispatcher provider. get() resolves both
 * providers on each call and passes the results to newInstance, so each call builds a new use case
 * from whatever the providers return.
 */
package com.calnono.one.kids.onboarding.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.onboarding.OnboardingNavigator as KidsOnboardingRepository

class FinishOnboardingProcessUseCaseFactory(
    private val kidsOnboardingRepository: Provider<KidsOnboardingRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<KidsFinishOnboardingProcessUseCase> {
    /**
     * Providers are read here, not at construction, so the dependencies are resolved only when a
     * use case is requested.
     */
    override fun get(): KidsFinishOnboardingProcessUseCase =
        newInstance(
            kidsOnboardingRepository.get(),
            dispatcherProvider.get()
        )

    companion object {
        @JvmStatic
        fun create(
            kidsOnboardingRepository: Provider<KidsOnboardingRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): FinishOnboardingProcessUseCaseFactory =
            FinishOnboardingProcessUseCaseFactory(
                kidsOnboardingRepository = kidsOnboardingRepository,
                dispatcherProvider = dispatcherProvider
            )

        @JvmStatic
        fun newInstance(
            kidsOnboardingRepository: KidsOnboardingRepository,
            dispatcherProvider: DispatcherProvider
        ): KidsFinishOnboardingProcessUseCase =
            KidsFinishOnboardingProcessUseCase(
                kidsOnboardingRepository = kidsOnboardingRepository,
                dispatcherProvider = dispatcherProvider
            )
    }
}
