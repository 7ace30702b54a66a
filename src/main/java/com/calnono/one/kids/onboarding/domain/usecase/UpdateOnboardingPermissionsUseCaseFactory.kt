package com.calnono.one.kids.onboarding.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.onboarding.OnboardingNavigator as KidsOnboardingRepository

/**
 * Dagger factory for KidsUpdateOnboardingPermissionsUseCase. It holds providers, not instances, so
 * the repository and dispatcher are resolved only inside get().
 */
class UpdateOnboardingPermissionsUseCaseFactory(
    private val kidsOnboardingRepository: Provider<KidsOnboardingRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<KidsUpdateOnboardingPermissionsUseCase> {
    /**
     * Both providers are resolved on each call, so every call returns a new use case.
     */
    override fun get(): KidsUpdateOnboardingPermissionsUseCase =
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
        ): UpdateOnboardingPermissionsUseCaseFactory =
            UpdateOnboardingPermissionsUseCaseFactory(
                kidsOnboardingRepository = kidsOnboardingRepository,
                dispatcherProvider = dispatcherProvider
            )

        // Builds the use case from already-resolved dependencies. get() routes through here.
        @JvmStatic
        fun newInstance(
            kidsOnboardingRepository: KidsOnboardingRepository,
            dispatcherProvider: DispatcherProvider
        ): KidsUpdateOnboardingPermissionsUseCase =
            KidsUpdateOnboardingPermissionsUseCase(
                kidsOnboardingRepository = kidsOnboardingRepository,
                dispatcherProvider = dispatcherProvider
            )
    }
}
