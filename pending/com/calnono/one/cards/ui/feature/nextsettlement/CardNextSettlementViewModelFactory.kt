/*
 * Builds CardNextSettlementViewModel instances for a Dagger-style injection graph. The class holds
 * one javax.inject Provider per dependency. Each get call resolves all fourteen providers and
 * hands the results to createViewModel, which calls the view model constructor. In the companion,
 * create wraps a set of providers into a factory, while createViewModel lets callers that already
 * hold resolved instances build the view model with no providers involved.
 */
package com.calnono.one.cards.ui.feature.nextsettlement

import annotations.MethodMarker
import app.cards.tracker.CardsTracker
import dagger.internal.Factory
import javax.inject.Provider
import app.navigation.share.NavigationOptionsProvider
import app.resources5.LocalizedStrings
import com.calnono.one.cards.domain.repository.selector.StoreSelectedCardUseCase
import com.calnono.one.cards.domain.usecase.detail.BaseCardDetailUseCase
import com.calnono.one.cards.domain.usecase.bratator.GetCurrentPaymentMethodUseCase
import com.calnono.one.cards.domain.usecase.nextsettlement.GetCardNextSettlementAssociatedUseCase
import com.calnono.one.cards.domain.usecase.nextsettlement.GetCardNextSettlementDetailUseCase
import com.calnono.one.cards.domain.usecase.nextsettlement.GetCardNextSettlementFaqsUseCase
import com.calnono.one.cards.domain.usecase.nextsettlement.GetSelectedCardWithContractUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.event.CoreEventBus

/**
 * Keeps providers rather than instances, so nothing is resolved until get runs. Whether a
 * dependency comes out fresh or shared across view models is decided by each provider, not by this
 * class.
 */
class CardNextSettlementViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
    private val getSelectedCardUseCase: Provider<GetSelectedCardWithContractUseCase>,
    private val getCardDetailUseCase: Provider<BaseCardDetailUseCase>,
    private val getCurrentPaymentMethodUseCase: Provider<GetCurrentPaymentMethodUseCase>,
    private val getCardNextSettlementAssociatedUseCase: Provider<GetCardNextSettlementAssociatedUseCase>,
    private val getCardNextSettlementDetailUseCase: Provider<GetCardNextSettlementDetailUseCase>,
    private val getCardNextSettlementFaqsUseCase: Provider<GetCardNextSettlementFaqsUseCase>,
    private val cardDecorator: Provider<NavigationOptionsProvider>,
    private val storeSelectedCardUseCase: Provider<StoreSelectedCardUseCase>,
    private val stringLoader: Provider<LocalizedStrings>,
    private val timeManager: Provider<TimeManager>,
    private val coreEventBus: Provider<CoreEventBus>,
    private val cardsTracker: Provider<CardsTracker>,
) : Factory<CardNextSettlementViewModel> {

    /**
     * Every call builds a new view model and calls get once on each of the fourteen providers, in
     * the order the arguments are written below. If a provider throws, construction stops there
     * and no view model is returned.
     */
    override fun get(): CardNextSettlementViewModel {
        // Named arguments bind each resolved value to its parameter by name. Reordering
        // createViewModel's parameters therefore needs no change at this call site.
        return createViewModel(
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
            loadingViewModelManager = loadingViewModelManager.get(),
            getSelectedCardUseCase = getSelectedCardUseCase.get(),
            getCardDetailUseCase = getCardDetailUseCase.get(),
            getCurrentPaymentMethodUseCase = getCurrentPaymentMethodUseCase.get(),
            getCardNextSettlementAssociatedUseCase = getCardNextSettlementAssociatedUseCase.get(),
            getCardNextSettlementDetailUseCase = getCardNextSettlementDetailUseCase.get(),
            getCardNextSettlementFaqsUseCase = getCardNextSettlementFaqsUseCase.get(),
            cardDecorator = cardDecorator.get(),
            storeSelectedCardUseCase = storeSelectedCardUseCase.get(),
            stringLoader = stringLoader.get(),
            timeManager = timeManager.get(),
            coreEventBus = coreEventBus.get(),
            cardsTracker = cardsTracker.get(),
        )
    }

    /**
     * Holds the static entry points. The fields of the class are not visible here, so both
     * functions take every dependency as a parameter.
     */
    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            getSelectedCardUseCase: Provider<GetSelectedCardWithContractUseCase>,
            getCardDetailUseCase: Provider<BaseCardDetailUseCase>,
            getCurrentPaymentMethodUseCase: Provider<GetCurrentPaymentMethodUseCase>,
            getCardNextSettlementAssociatedUseCase: Provider<GetCardNextSettlementAssociatedUseCase>,
            getCardNextSettlementDetailUseCase: Provider<GetCardNextSettlementDetailUseCase>,
            getCardNextSettlementFaqsUseCase: Provider<GetCardNextSettlementFaqsUseCase>,
            cardDecorator: Provider<NavigationOptionsProvider>,
            storeSelectedCardUseCase: Provider<StoreSelectedCardUseCase>,
            stringLoader: Provider<LocalizedStrings>,
            timeManager: Provider<TimeManager>,
            coreEventBus: Provider<CoreEventBus>,
            cardsTracker: Provider<CardsTracker>,
        ): CardNextSettlementViewModelFactory =
            CardNextSettlementViewModelFactory(
                safeFlowUseCaseDelegate,
                loadingViewModelManager,
                getSelectedCardUseCase,
                getCardDetailUseCase,
                getCurrentPaymentMethodUseCase,
                getCardNextSettlementAssociatedUseCase,
                getCardNextSettlementDetailUseCase,
                getCardNextSettlementFaqsUseCase,
                cardDecorator,
                storeSelectedCardUseCase,
                stringLoader,
                timeManager,
                coreEventBus,
                cardsTracker,
            )

        @MethodMarker
        fun createViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            loadingViewModelManager: LoadingViewModelManager,
            getSelectedCardUseCase: GetSelectedCardWithContractUseCase,
            getCardDetailUseCase: BaseCardDetailUseCase,
            getCurrentPaymentMethodUseCase: GetCurrentPaymentMethodUseCase,
            getCardNextSettlementAssociatedUseCase: GetCardNextSettlementAssociatedUseCase,
            getCardNextSettlementDetailUseCase: GetCardNextSettlementDetailUseCase,
            getCardNextSettlementFaqsUseCase: GetCardNextSettlementFaqsUseCase,
            cardDecorator: NavigationOptionsProvider,
            storeSelectedCardUseCase: StoreSelectedCardUseCase,
            stringLoader: LocalizedStrings,
            timeManager: TimeManager,
            coreEventBus: CoreEventBus,
            cardsTracker: CardsTracker,
        ): CardNextSettlementViewModel =
            CardNextSettlementViewModel(
                safeFlowUseCaseDelegate,
                loadingViewModelManager,
                getSelectedCardUseCase,
                getCardDetailUseCase,
                getCurrentPaymentMethodUseCase,
                getCardNextSettlementAssociatedUseCase,
                getCardNextSettlementDetailUseCase,
                getCardNextSettlementFaqsUseCase,
                cardDecorator,
                storeSelectedCardUseCase,
                stringLoader,
                timeManager,
                coreEventBus,
                cardsTracker,
            )
    }
}
