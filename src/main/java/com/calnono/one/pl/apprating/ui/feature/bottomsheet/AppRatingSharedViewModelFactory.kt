/*
 * Builds AppRatingSharedViewModel from providers of two use cases and a safe-flow delegate. The
 * injection graph calls create to get a factory that holds the providers. Each get then asks every
 * provider for an instance and passes the three results to newInstance, which is the only place
 * here that calls the view model constructor.
 */
package com.calnono.one.pl.apprating.ui.feature.bottomsheet

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.pl.apprating.domain.usecase.CheckIfAppRatingFeatureAvailableUseCase
import com.calnono.one.pl.apprating.domain.usecase.RegisterSuccessfulLoginUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate

/**
 * Holds providers instead of instances, so the use cases are resolved only when get runs, not when
 * the factory is built.
 */
class AppRatingSharedViewModelFactory(
    private val checkIfAppRatingFeatureAvailableUseCase: Provider<CheckIfAppRatingFeatureAvailableUseCase>,
    private val registerSuccessfulLoginUseCase: Provider<RegisterSuccessfulLoginUseCase>,
    private val safeFlowUseCaseDelegate: Provider<PolandSafeFlowUseCaseDelegate>
) : Factory<AppRatingSharedViewModel> {

    /**
     * Providers are consulted on each call, so whether two view models share a use case instance
     * depends on how each provider is scoped.
     */
    override fun get(): AppRatingSharedViewModel {
        return newInstance(
            checkIfAppRatingFeatureAvailableUseCase = checkIfAppRatingFeatureAvailableUseCase.get(),
            registerSuccessfulLoginUseCase = registerSuccessfulLoginUseCase.get(),
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get()
        )
    }
    companion object {
        @JvmStatic
        fun create(
            checkIfAppRatingFeatureAvailableUseCase: Provider<CheckIfAppRatingFeatureAvailableUseCase>,
            registerSuccessfulLoginUseCase: Provider<RegisterSuccessfulLoginUseCase>,
            safeFlowUseCaseDelegate: Provider<PolandSafeFlowUseCaseDelegate>
        ): AppRatingSharedViewModelFactory {
            return AppRatingSharedViewModelFactory(
                checkIfAppRatingFeatureAvailableUseCase = checkIfAppRatingFeatureAvailableUseCase,
                registerSuccessfulLoginUseCase = registerSuccessfulLoginUseCase,
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate
            )
        }
        @JvmStatic
        fun newInstance(
            checkIfAppRatingFeatureAvailableUseCase: CheckIfAppRatingFeatureAvailableUseCase,
            registerSuccessfulLoginUseCase: RegisterSuccessfulLoginUseCase,
            safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate
        ): AppRatingSharedViewModel {
            // The view model's parameter names differ from the factory's:
            // checkIfAppRatingFeatureAvailableUseCase maps to checkFeatureUseCase,
            // registerSuccessfulLoginUseCase to registerLoginUseCase and safeFlowUseCaseDelegate
            // to safeFlowDelegate.
            return AppRatingSharedViewModel(
                checkFeatureUseCase = checkIfAppRatingFeatureAvailableUseCase,
                registerLoginUseCase = registerSuccessfulLoginUseCase,
                safeFlowDelegate = safeFlowUseCaseDelegate
            )
        }
    }
}
