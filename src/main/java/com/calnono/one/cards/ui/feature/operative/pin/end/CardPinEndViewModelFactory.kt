/*
 * Builds CardPinEndViewModel instances from one Provider per constructor argument. No dependency
 * is resolved until get() is called. Each get() resolves all four providers at that moment and
 * passes the results to createViewModel. createViewModel is the single construction path and can
 * also be called directly with ready-made dependencies.
 */
package com.calnono.one.cards.ui.feature.operative.pin.end

import javax.inject.Provider
import dagger.internal.Factory
import cardsettings.CardFilterSettings
import com.calnono.one.cards.domain.usecase.operative.pinquery.GetCardConfirmDataPinQueryUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate

class CardPinEndViewModelFactory(
    private val getCardConfirmDataPinQueryUseCase: Provider<GetCardConfirmDataPinQueryUseCase>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val cardsConfig: Provider<CardFilterSettings>
) : Factory<CardPinEndViewModel> {

    companion object {
        /**
         * Named arguments tie each value to its constructor parameter, so a reordering of either
         * list cannot silently swap dependencies of different types.
         */
        @JvmStatic
        fun createViewModel(
            getCardConfirmDataPinQueryUseCase: GetCardConfirmDataPinQueryUseCase,
            loadingViewModelManager: LoadingViewModelManager,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            cardsConfig: CardFilterSettings
        ): CardPinEndViewModel =
            CardPinEndViewModel(
                getCardConfirmDataPinQueryUseCase = getCardConfirmDataPinQueryUseCase,
                loadingViewModelManager = loadingViewModelManager,
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
                cardsConfig = cardsConfig
            )

        /**
         * Only wraps the providers; nothing is resolved here.
         */
        @JvmStatic
        fun createFactory(
            getCardConfirmDataPinQueryUseCase: Provider<GetCardConfirmDataPinQueryUseCase>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            cardsConfig: Provider<CardFilterSettings>
        ): CardPinEndViewModelFactory =
            CardPinEndViewModelFactory(
                getCardConfirmDataPinQueryUseCase,
                loadingViewModelManager,
                safeFlowUseCaseDelegate,
                cardsConfig
            )
    }

    /**
     * No view model is cached, so every call returns a new instance, and whether its dependencies
     * are shared depends on how each provider is bound.
     */
    override fun get(): CardPinEndViewModel {
        return createViewModel(
            getCardConfirmDataPinQueryUseCase.get(),
            loadingViewModelManager.get(),
            safeFlowUseCaseDelegate.get(),
            cardsConfig.get()
        )
    }
}
