package com.calnono.one.kids.onboarding.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.onboarding.OnboardingNavigator as KidsOnboardingRepository

/**
 * Dagger factory for KidsSetOnboardingStepCompletedUseCase. It keeps providers, not instances, so
 * the repository and dispatcher are resolved only inside get().
 */
class SetOnboardingStepCompletedUseCaseFactory(
    private val kidsOnboardingRepository: Provider<KidsOnboardingRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<KidsSetOnboardingStepCompletedUseCase> {
    /**
     * Both providers are resolved on each call, so every call returns a new use case.
     */
    override fun get(): KidsSetOnboardingStepCompletedUseCase =
        newInstance(
            kidsOnboardingRepository.get(),
            dispatcherProvider.get()
        )

    companion object {
        // Wraps the providers and does not resolve them.
        @JvmStatic
        fun create(
            kidsOnboardingRepository: Provider<KidsOnboardingRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): SetOnboardingStepCompletedUseCaseFactory =
            SetOnboardingStepCompletedUseCaseFactory(
                kidsOnboardingRepository = kidsOnboardingRepository,
                dispatcherProvider = dispatcherProvider
            )

        // Builds the use case from already-resolved dependencies. get() routes through here.
        @JvmStatic
        fun newInstance(
            kidsOnboardingRepository: KidsOnboardingRepository,
            dispatcherProvider: DispatcherProvider
        ): KidsSetOnboardingStepCompletedUseCase =
            KidsSetOnboardingStepCompletedUseCase(
                kidsOnboardingRepository = kidsOnboardingRepository,
                dispatcherProvider = dispatcherProvider
            )
    }
}
