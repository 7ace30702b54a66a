/*
 * Builds AppRatingViewModel for the injection graph. create wraps the three providers in a
 * factory, and each get pulls one instance from every provider. It hands these to newInstance,
 * which calls the constructor with matching parameter names.
 */
package com.calnono.one.pl.apprating.ui.feature.bottomsheet

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.pl.apprating.domain.usecase.GetCustomerNameUseCase
import com.calnono.one.pl.apprating.domain.usecase.RegisterAppRateRequestedUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate

/**
 * Keeps providers rather than resolved objects, so each dependency is fetched only when a view
 * model is requested.
 */
class AppRatingViewModelFactory(
    private val getCustomerNameUseCase: Provider<GetCustomerNameUseCase>,
    private val registerAppRateRequestedUseCase: Provider<RegisterAppRateRequestedUseCase>,
    private val safeFlowUseCaseDelegate: Provider<PolandSafeFlowUseCaseDelegate>
) : Factory<AppRatingViewModel> {

    /**
     * Runs for every view model request, so the providers are consulted each time rather than once
     * at construction.
     */
    override fun get(): AppRatingViewModel {
        return newInstance(
            getCustomerNameUseCase = getCustomerNameUseCase.get(),
            registerAppRateRequestedUseCase = registerAppRateRequestedUseCase.get(),
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get()
        )
    }
    companion object {
        @JvmStatic
        fun create(
            getCustomerNameUseCase: Provider<GetCustomerNameUseCase>,
            registerAppRateRequestedUseCase: Provider<RegisterAppRateRequestedUseCase>,
            safeFlowUseCaseDelegate: Provider<PolandSafeFlowUseCaseDelegate>
        ): AppRatingViewModelFactory {
            return AppRatingViewModelFactory(
                getCustomerNameUseCase = getCustomerNameUseCase,
                registerAppRateRequestedUseCase = registerAppRateRequestedUseCase,
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate
            )
        }
        /**
         * Static so that callers that already hold the three dependencies can build the view model
         * without a factory instance.
         */
        @JvmStatic
        fun newInstance(
            getCustomerNameUseCase: GetCustomerNameUseCase,
            registerAppRateRequestedUseCase: RegisterAppRateRequestedUseCase,
            safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate
        ): AppRatingViewModel {
            return AppRatingViewModel(
                getCustomerNameUseCase = getCustomerNameUseCase,
                registerAppRateRequestedUseCase = registerAppRateRequestedUseCase,
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate
            )
        }
    }
}
