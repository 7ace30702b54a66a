/*
 * Builds the card selection view model for the change-payment flow from six injected dependencies,
 * in the shape of a Dagger factory. The class holds only providers, so no dependency is looked up
 * until get() runs. get() then asks each provider for a value and hands the results to
 * newInstance, which is the single place the view model constructor is called. create wraps
 * already-built providers into a factory, so callers use create once and then get for each view
 * model.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.card_selection

import app.store.Store
import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.cards.domain.usecase.operative.change_payment.GetAvailableCardsUseCase
import com.calnono.one.cards.domain.usecase.operative.change_payment.GetAvailablePaymentMethodsUseCase
import com.calnono.one.cards.domain.usecase.operative.unfreeze.SelectCardUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate

/**
 * Keeps providers rather than resolved values, so each get() call asks the providers again, and
 * whether that returns a shared or a new dependency depends on how each provider is bound.
 */
class RalleLioCardSelectionViewModelFactory(
    private val sharedDataInterface: Provider<Store>,
    private val getAvailableCardsUseCase: Provider<GetAvailableCardsUseCase>,
    private val getAvailablePaymentMethodsUseCase: Provider<GetAvailablePaymentMethodsUseCase>,
    private val selectCardUseCase: Provider<SelectCardUseCase>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<RalleLioCardSelectionViewModel> {
    /**
     * Calls each provider's get() in parameter order and passes the values by name, so the order
     * of these arguments does not affect construction.
     */
    override fun get(): RalleLioCardSelectionViewModel = newInstance(
        sharedDataInterface = sharedDataInterface.get(),
        getAvailableCardsUseCase = getAvailableCardsUseCase.get(),
        getAvailablePaymentMethodsUseCase = getAvailablePaymentMethodsUseCase.get(),
        selectCardUseCase = selectCardUseCase.get(),
        loadingViewModelManager = loadingViewModelManager.get(),
        safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
    )

    companion object {
        // Only stores the providers, so nothing is resolved or built at this point.
        @JvmStatic
        fun create(
            sharedDataInterface: Provider<Store>,
            getAvailableCardsUseCase: Provider<GetAvailableCardsUseCase>,
            getAvailablePaymentMethodsUseCase: Provider<GetAvailablePaymentMethodsUseCase>,
            selectCardUseCase: Provider<SelectCardUseCase>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): RalleLioCardSelectionViewModelFactory = RalleLioCardSelectionViewModelFactory(
            sharedDataInterface,
            getAvailableCardsUseCase,
            getAvailablePaymentMethodsUseCase,
            selectCardUseCase,
            loadingViewModelManager,
            safeFlowUseCaseDelegate
        )

        // Passes its arguments by position, so their order here must match the view model
        // constructor's parameter order; swapping two parameters of the same type would compile
        // but wire the wrong dependency.
        @JvmStatic
        fun newInstance(
            sharedDataInterface: Store,
            getAvailableCardsUseCase: GetAvailableCardsUseCase,
            getAvailablePaymentMethodsUseCase: GetAvailablePaymentMethodsUseCase,
            selectCardUseCase: SelectCardUseCase,
            loadingViewModelManager: LoadingViewModelManager,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): RalleLioCardSelectionViewModel = RalleLioCardSelectionViewModel(
            sharedDataInterface,
            getAvailableCardsUseCase,
            getAvailablePaymentMethodsUseCase,
            selectCardUseCase,
            loadingViewModelManager,
            safeFlowUseCaseDelegate
        )
    }
}
