/*
 * Builds CardDetailViewModel instances from five providers: the factory keeps the providers, and
 * each get() resolves all five and passes them to newInstance. create only wraps the providers in
 * a new factory, and newInstance is the single place the view model constructor is called, so a
 * change to that constructor needs edits here in newInstance, get, create and the constructor
 * parameters.
 */
package com.calnono.one.cards.ui.feature.detail

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import annotations.MethodMarker
import cards.detail.items.CardDetailItemFactory
import com.calnono.one.cards.domain.usecase.detail.BaseCardDetailUseCase
import com.calnono.one.cards.domain.usecase.detail.SetCardAliasUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.event.CoreEventBus

/**
 * Holds providers rather than instances, so nothing is resolved until get() is called.
 */
class CardDetailViewModelFactory(
    private val getCardDetailUseCase: a_2<BaseCardDetailUseCase>,
    private val setCardAliasUseCase: a_2<SetCardAliasUseCase>,
    private val cardDetailListBuilder: a_2<CardDetailItemFactory>,
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
    private val coreEventBus: a_2<CoreEventBus>
) : e_2<CardDetailViewModel> {

    /**
     * Calls get() on every provider each time and builds a new CardDetailViewModel per call;
     * whether the dependencies themselves are shared depends on what each provider returns.
     */
    override fun get(): CardDetailViewModel =
        newInstance(
            getCardDetailUseCase = getCardDetailUseCase.get(),
            setCardAliasUseCase = setCardAliasUseCase.get(),
            cardDetailListBuilder = cardDetailListBuilder.get(),
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
            coreEventBus = coreEventBus.get()
        )

    companion object {
        // Argument order matches the constructor: detail use case, alias use case, item factory,
        // flow delegate, event bus.
        @[MethodMarker] @JvmStatic
        fun create(
            getCardDetailUseCase: a_2<BaseCardDetailUseCase>,
            setCardAliasUseCase: a_2<SetCardAliasUseCase>,
            cardDetailListBuilder: a_2<CardDetailItemFactory>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
            coreEventBus: a_2<CoreEventBus>
        ): CardDetailViewModelFactory =
            CardDetailViewModelFactory(
                getCardDetailUseCase = getCardDetailUseCase,
                setCardAliasUseCase = setCardAliasUseCase,
                cardDetailListBuilder = cardDetailListBuilder,
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
                coreEventBus = coreEventBus
            )

        // Not @JvmStatic, unlike create, so from Java it is reached through the companion
        // instance.
        @[MethodMarker]
        fun newInstance(
            getCardDetailUseCase: BaseCardDetailUseCase,
            setCardAliasUseCase: SetCardAliasUseCase,
            cardDetailListBuilder: CardDetailItemFactory,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            coreEventBus: CoreEventBus
        ): CardDetailViewModel =
            CardDetailViewModel(
                getCardDetailUseCase = getCardDetailUseCase,
                setCardAliasUseCase = setCardAliasUseCase,
                cardDetailListBuilder = cardDetailListBuilder,
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
                coreEventBus = coreEventBus
            )
    }
}
