package com.calnono.one.kids.onboarding.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.onboarding.OnboardingNavigator as KidsOnboardingRepository

/**
 * Dagger factory for KidsGetOnboardingSetupUseCase. It holds providers, so dependencies are
 * resolved only when get() is called.
 */
class GetOnboardingSetupUseCaseFactory(
    private val kidsOnboardingRepository: Provider<KidsOnboardingRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<KidsGetOnboardingSetupUseCase> {
    /**
     * Both providers are resolved on each call, so every call returns a new use case.
     */
    override fun get(): KidsGetOnboardingSetupUseCase =
        newInstance(
            kidsOnboardingRepository.get(),
            dispatcherProvider.get()
        )

    companion object {
        // Stores the providers without resolving them.
        @JvmStatic
        fun create(
            kidsOnboardingRepository: Provider<KidsOnboardingRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetOnboardingSetupUseCaseFactory =
            GetOnboardingSetupUseCaseFactory(
                kidsOnboardingRepository = kidsOnboardingRepository,
                dispatcherProvider = dispatcherProvider
            )

        // Builds the use case directly from resolved dependencies. get() delegates here.
        @JvmStatic
        fun newInstance(
            kidsOnboardingRepository: KidsOnboardingRepository,
            dispatcherProvider: DispatcherProvider
        ): KidsGetOnboardingSetupUseCase =
            KidsGetOnboardingSetupUseCase(
                kidsOnboardingRepository = kidsOnboardingRepository,
                dispatcherProvider = dispatcherProvider
            )
    }
}
