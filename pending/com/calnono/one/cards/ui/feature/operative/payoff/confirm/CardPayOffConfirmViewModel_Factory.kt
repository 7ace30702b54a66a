/*
 * Builds CardPayOffConfirmViewModel objects from five dependency providers. create only wraps the
 * providers in a factory. Each get() call asks every provider for a value and passes them to
 * newViewModel, which calls the ViewModel constructor. The arguments keep the same order at each
 * step: SCA scenario use case, confirm use case, loading manager, Store, then safe-flow delegate.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.confirm

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store
import com.calnono.one.cards.domain.usecase.operative.payoff.ConfirmCardPayOffOapUseCase
import com.calnono.one.cards.domain.usecase.operative.payoff.GetScaScenarioModelCardPayOffUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate

/**
 * Keeps the providers themselves and does not resolve them, so no dependency is created until
 * get() runs.
 */
class CardPayOffConfirmViewModel_Factory(
    private val scaScenarioUseCaseProvider: Provider<GetScaScenarioModelCardPayOffUseCase>,
    private val confirmOapUseCaseProvider: Provider<ConfirmCardPayOffOapUseCase>,
    private val loadingManagerProvider: Provider<LoadingViewModelManager>,
    private val sharedDataProvider: Provider<Store>,
    private val safeFlowDelegateProvider: Provider<SafeFlowUseCaseDelegate>
) : Factory<CardPayOffConfirmViewModel> {
    companion object {

        /**
         * Only stores the five providers in a new factory and calls none of them, so building the
         * factory has no side effects.
         */
        @JvmStatic
        @MethodMarker
        fun create(
            getScaScenarioModelCardPayOffUseCase: Provider<GetScaScenarioModelCardPayOffUseCase>,
            confirmCardPayOffOapUseCase: Provider<ConfirmCardPayOffOapUseCase>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            sharedDataInterface: Provider<Store>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): CardPayOffConfirmViewModel_Factory = CardPayOffConfirmViewModel_Factory(
            getScaScenarioModelCardPayOffUseCase, confirmCardPayOffOapUseCase, loadingViewModelManager, sharedDataInterface, safeFlowUseCaseDelegate
        )

        /**
         * Builds a ViewModel from ready dependencies and passes them straight to the constructor
         * in the same order. Callers that already hold the objects can skip the providers.
         */
        @MethodMarker
        fun newViewModel(
            getScaScenarioModelCardPayOffUseCase: GetScaScenarioModelCardPayOffUseCase,
            confirmCardPayOffOapUseCase: ConfirmCardPayOffOapUseCase,
            loadingViewModelManager: LoadingViewModelManager,
            sharedDataInterface: Store,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): CardPayOffConfirmViewModel = CardPayOffConfirmViewModel(
            getScaScenarioModelCardPayOffUseCase, confirmCardPayOffOapUseCase, loadingViewModelManager, sharedDataInterface, safeFlowUseCaseDelegate
        )
    }

    /**
     * Calls get() on every provider for each new ViewModel. Two ViewModels share a dependency only
     * if that provider returns the same object again.
     */
    override fun get(): CardPayOffConfirmViewModel = newViewModel(
        scaScenarioUseCaseProvider.get(), confirmOapUseCaseProvider.get(), loadingManagerProvider.get(), sharedDataProvider.get(), safeFlowDelegateProvider.get()
    )
}
