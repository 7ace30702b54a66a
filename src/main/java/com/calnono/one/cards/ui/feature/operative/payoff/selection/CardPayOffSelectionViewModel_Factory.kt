/*
 * Builds CardPayOffSelectionViewModel for Dagger. The factory holds one Provider per constructor
 * argument, and on each get call it asks every provider for a value and passes the values to the
 * constructor. The companion offers create, which builds the factory from providers, and
 * newInstance, which builds the view model straight from ready values.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.selection

import com.calnono.one.cards.domain.usecase.operative.payoff.GetValidCardsForPayOffUseCase
import com.calnono.one.cards.domain.usecase.operative.payoff.StoreSelectedCardPayOffUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider

class CardPayOffSelectionViewModel_Factory(
    private val getValidCardsForPayOffUseCaseProvider: Provider<GetValidCardsForPayOffUseCase>,
    private val storeSelectedCardPayOffUseCaseProvider: Provider<StoreSelectedCardPayOffUseCase>,
    private val loadingViewModelManagerProvider: Provider<LoadingViewModelManager>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
) : Factory<CardPayOffSelectionViewModel> {
    /**
     * Each call pulls values from the providers again, so whether dependencies are shared depends
     * on how each Provider is bound. The argument order must match the view model's constructor.
     */
    override fun `get`(): CardPayOffSelectionViewModel = Creator.newInstance(getValidCardsForPayOffUseCaseProvider.get(),
          storeSelectedCardPayOffUseCaseProvider.get(), loadingViewModelManagerProvider.get(),
          safeFlowUseCaseDelegateProvider.get())

    companion object Creator {
        // Keeps the providers unresolved, and no dependency is fetched until get is called.
        @JvmStatic
        fun create(getValidCardsForPayOffUseCase: Provider<GetValidCardsForPayOffUseCase>,
                   storeSelectedCardPayOffUseCase: Provider<StoreSelectedCardPayOffUseCase>,
                   loadingViewModelManager: Provider<LoadingViewModelManager>,
                   safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>):
            CardPayOffSelectionViewModel_Factory =
                CardPayOffSelectionViewModel_Factory(getValidCardsForPayOffUseCase,
                storeSelectedCardPayOffUseCase, loadingViewModelManager, safeFlowUseCaseDelegate)

        // Plain constructor call with no Provider lookup. get routes through it, so construction
        // lives in one place.
        @JvmStatic
        fun newInstance(getValidCardsForPayOffUseCase: GetValidCardsForPayOffUseCase,
                        storeSelectedCardPayOffUseCase: StoreSelectedCardPayOffUseCase,
                        loadingViewModelManager: LoadingViewModelManager,
                        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate):
            CardPayOffSelectionViewModel = CardPayOffSelectionViewModel(getValidCardsForPayOffUseCase,
            storeSelectedCardPayOffUseCase, loadingViewModelManager, safeFlowUseCaseDelegate)
    }
}
