/*
 * Builds OnboardingViewModel2 instances while holding providers rather than the dependencies
 * themselves. create only wraps the two providers and does not resolve them. Each call to get
 * resolves both providers and passes the results to newInstance, so every call returns a new view
 * model built from whatever the providers return at that moment.
 */
package com.calnono.one.onboarding.ui.feature

import dagger.internal.Factory
import di.provider.Provider
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.onboarding.domain.usecase.UpdateOnboardingPermissionsUseCase

class OnboardingViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val updateOnboardingPermissionsUseCase: Provider<UpdateOnboardingPermissionsUseCase>
) : Factory<OnboardingViewModel2> {

    override fun get(): OnboardingViewModel2 {
        // Resolution is deferred to this point, so a provider that yields new objects gives each
        // view model its own copies.
        return newInstance(safeFlowUseCaseDelegate.get(), updateOnboardingPermissionsUseCase.get())
    }

    companion object {
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            updateOnboardingPermissionsUseCase: Provider<UpdateOnboardingPermissionsUseCase>,
        ): OnboardingViewModelFactory {
            return OnboardingViewModelFactory(
                safeFlowUseCaseDelegate,
                updateOnboardingPermissionsUseCase
            )
        }

        /**
         * Within this factory, newInstance is the only place the view model constructor is called,
         * and it takes ready objects instead of providers.
         */
        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            updateOnboardingPermissionsUseCase: UpdateOnboardingPermissionsUseCase
        ): OnboardingViewModel2 {
            return OnboardingViewModel2(safeFlowUseCaseDelegate, updateOnboardingPermissionsUseCase)
        }
    }

}
