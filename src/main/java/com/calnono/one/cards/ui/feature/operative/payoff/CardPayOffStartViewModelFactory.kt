/*
 * Dagger factory for CardPayOffStartViewModel. It holds providers for the setup use case, the
 * safe-flow delegate and the Store. Each get() resolves all three at that moment and passes them,
 * in that order, to provideInstance, which calls the constructor. Every get builds a new view
 * model, and the providers decide whether its dependencies are shared.
 */
package com.calnono.one.cards.ui.feature.operative.payoff

import dagger.internal.Factory as e_2
import app.store.Store
import com.calnono.one.cards.domain.usecase.operative.payoff.SetUpCardPayOffUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate

class CardPayOffStartViewModelFactory(
    setUpCardPayOffUseCase: javax.inject.Provider<SetUpCardPayOffUseCase>,
    safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>,
    sharedDataInterface: javax.inject.Provider<Store>
) : e_2<CardPayOffStartViewModel> {

    /**
     * Providers are stored instead of values, so nothing is resolved until get() runs.
     */
    private val setUpCardPayOffUseCaseProvider = setUpCardPayOffUseCase

    private val safeFlowUseCaseDelegateProvider = safeFlowUseCaseDelegate

    private val sharedDataInterfaceProvider = sharedDataInterface

    override fun get(): CardPayOffStartViewModel {
        return provideInstance(
            setUpCardPayOffUseCaseProvider.get(),
            safeFlowUseCaseDelegateProvider.get(),
            sharedDataInterfaceProvider.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            setUpCardPayOffUseCase: javax.inject.Provider<SetUpCardPayOffUseCase>,
            safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>,
            sharedDataInterface: javax.inject.Provider<Store>
        ): CardPayOffStartViewModelFactory {
            return CardPayOffStartViewModelFactory(setUpCardPayOffUseCase, safeFlowUseCaseDelegate, sharedDataInterface)
        }

        /**
         * Builds the view model straight from values that are already resolved, with no providers
         * involved.
         */
        @JvmStatic
        fun provideInstance(
            setUpCardPayOffUseCase: SetUpCardPayOffUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sharedDataInterface: Store
        ): CardPayOffStartViewModel {
            return CardPayOffStartViewModel(setUpCardPayOffUseCase, safeFlowUseCaseDelegate, sharedDataInterface)
        }
    }
}
