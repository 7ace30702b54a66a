/*
 * Builds CardPinOapViewModel instances for dagger from four providers. create wraps the providers
 * in a factory, and get resolves all four again on every call. newInstance passes the resolved
 * values to the view model's constructor in the same parameter order. get and newInstance
 * therefore stay correct only while that order matches the constructor's.
 */
package com.calnono.one.cards.ui.feature.operative.pin.oap

import com.calnono.one.cards.domain.usecase.operative.pinquery.ConfirmOAPPinQueryUseCase
import com.calnono.one.cards.domain.usecase.operative.pinquery.GetCardDataPinQueryUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds providers rather than values, so no dependency is resolved until get is called.
 */
class CardPinOapViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
    private val getCardDataPinQueryUseCase: Provider<GetCardDataPinQueryUseCase>,
    private val confirmOAPPinQueryUseCase: Provider<ConfirmOAPPinQueryUseCase>,
) : Factory<CardPinOapViewModel> {
    /**
     * Every call asks each provider again. Whether the view model receives new or shared objects
     * depends on how those providers are bound.
     */
    public override fun `get`(): CardPinOapViewModel =
        newInstance(
            safeFlowUseCaseDelegate.get(), loadingViewModelManager.get(),
            getCardDataPinQueryUseCase.get(), confirmOAPPinQueryUseCase.get()
        )

    public companion object {
        // Only stores the four providers; nothing is resolved at creation time.
        @JvmStatic
        public fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            getCardDataPinQueryUseCase: Provider<GetCardDataPinQueryUseCase>,
            confirmOAPPinQueryUseCase: Provider<ConfirmOAPPinQueryUseCase>,
        ): CardPinOapViewModelFactory = CardPinOapViewModelFactory(
            safeFlowUseCaseDelegate,
            loadingViewModelManager, getCardDataPinQueryUseCase, confirmOAPPinQueryUseCase
        )

        // Builds the view model directly from dependencies that are already resolved, with no
        // providers involved.
        @JvmStatic
        public fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            loadingViewModelManager: LoadingViewModelManager,
            getCardDataPinQueryUseCase: GetCardDataPinQueryUseCase,
            confirmOAPPinQueryUseCase: ConfirmOAPPinQueryUseCase,
        ): CardPinOapViewModel = CardPinOapViewModel(
            safeFlowUseCaseDelegate,
            loadingViewModelManager, getCardDataPinQueryUseCase, confirmOAPPinQueryUseCase
        )
    }
}
