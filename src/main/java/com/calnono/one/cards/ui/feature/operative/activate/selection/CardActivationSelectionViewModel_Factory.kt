/*
 * Builds CardActivationSelectionViewModel instances for dagger from four Providers. create only
 * wraps the providers in a factory. Each get call pulls a value from every provider and passes
 * them to newInstance, which calls the view model constructor in the same argument order. Because
 * the view model's init starts a card load, each get call also starts a new load.
 */
package com.calnono.one.cards.ui.feature.operative.activate.selection

import com.calnono.one.cards.domain.usecase.operative.activate.GetValidCardsForActivationUseCase
import com.calnono.one.cards.domain.usecase.operative.unfreeze.SelectCardUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider

internal class CardActivationSelectionViewModel_Factory(
    private val getValidCardsForActivationUseCase: Provider<GetValidCardsForActivationUseCase>,
    private val selectCardUseCase: Provider<SelectCardUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>
) : Factory<CardActivationSelectionViewModel> {
    /**
     * Providers are read when get is called, not when the factory is built. Whether the
     * dependencies are shared or fresh therefore depends on each provider's binding.
     */
    public override fun get(): CardActivationSelectionViewModel =
            CardActivationSelectionViewModel_Factory.newInstance(getValidCardsForActivationUseCase.get(),
            selectCardUseCase.get(), safeFlowUseCaseDelegate.get(), loadingViewModelManager.get())

    public companion object {
        @JvmStatic
        public fun create(
            getValidCardsForActivationUseCase: Provider<GetValidCardsForActivationUseCase>,
            selectCardUseCase: Provider<SelectCardUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            loadingViewModelManager: Provider<LoadingViewModelManager>
        ): CardActivationSelectionViewModel_Factory = CardActivationSelectionViewModel_Factory(getValidCardsForActivationUseCase, selectCardUseCase, safeFlowUseCaseDelegate, loadingViewModelManager)

        // Builds the view model directly from resolved dependencies without going through
        // Providers. The parameter order must match the constructor's, or the types will not line
        // up.
        @JvmStatic
        public fun newInstance(
            getValidCardsForActivationUseCase: GetValidCardsForActivationUseCase,
            selectCardUseCase: SelectCardUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            loadingViewModelManager: LoadingViewModelManager
        ): CardActivationSelectionViewModel = CardActivationSelectionViewModel(getValidCardsForActivationUseCase,
                selectCardUseCase, safeFlowUseCaseDelegate, loadingViewModelManager)
    }
}
