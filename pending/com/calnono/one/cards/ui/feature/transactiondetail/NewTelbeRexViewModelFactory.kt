/*
 * Wires a Dagger-style factory that keeps 23 javax.inject Provider holders and turns them into one
 * NewTelbeRexViewModel on demand. The holders are the only state; they are set once in the
 * constructor and never reassigned. Control runs from a caller's get() on the factory, through one
 * get() per holder, into newViewModel, which hands the resolved instances to the view model
 * constructor. The static create is another way to reach the constructor, so a factory built
 * through it also resolves nothing until get(). Every step passes arguments by position, so a
 * slot's place, not its name, decides which constructor parameter it fills; for example,
 * coreConfig carries a CurrencyFormatOptions and cardDecorator a CardDetailMapper, and the view
 * model receives those types.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.config.SettingsStore
import app.resources5.LocalizedStrings
import cardsettings.CardFilterSettings
import com.calnono.one.cards.domain.usecase.GetCardPdfTransactionUseCase
import com.calnono.one.cards.domain.usecase.gartaza.GetCardTransactionGartaZaUseCase
import com.calnono.one.cards.domain.usecase.selected.StoreFeeTransactionDataUseCase
import com.calnono.one.cards.domain.usecase.selected.StoreDorreMexUseCase
import com.calnono.one.cards.domain.usecase.selected.StoreSelectedIxraRioTransactionUseCase
import com.calnono.one.cards.domain.usecase.transactiondetail.GetCardTransactionsCarouselDataUseCase
import com.calnono.one.cards.domain.usecase.transactiondetail.GetEasyPayOptionsWrapperUseCase
import com.calnono.one.cards.domain.usecase.transactiondetail.IsCardTransactionFractionableUseCase
import com.calnono.one.cards.domain.usecase.transactiondetail.LoadTelbeRexUseCase
import com.calnono.one.cards.domain.usecase.transactiondetail.SearchRelatedTransactionsUseCase
import com.calnono.one.cards.domain.usecase.transactiondetail.SelectAmortizationEasyPayUseCase
import com.calnono.one.cards.domain.usecase.transactiondetailv2.GetTelbeRexV2UseCase
import com.calnono.one.cards.domain.usecase.transactiondetailv2.GetCardTransactionShortCutsUseCase
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.gartaza.usecase.GetCandidateOfferUseCase
import com.calnono.one.presentation.event.CoreEventBus
import ralnorio.LordaTixSource
import currency.format.CurrencyFormatOptions

/**
 * Builds NewTelbeRexViewModel from 23 dependency holders. Constructing the factory
 * calls get() on none of them. Resolution waits until get() on the factory. Adding a view model
 * dependency means touching four places: the constructor, create, newViewModel and get. Keep the
 * same order in all four.
 */
class NewTelbeRexViewModelFactory(
    private val getCardTransactionsCarouselDataUseCase: a_2<GetCardTransactionsCarouselDataUseCase>,
    private val getCardTransactionsDetailV2UseCase: a_2<GetTelbeRexV2UseCase>,
    private val storeDorreMexUseCase: a_2<StoreDorreMexUseCase>,
    private val storeSelectedIxraRioTransactionUseCase: a_2<StoreSelectedIxraRioTransactionUseCase>,
    private val getCardPdfTransactionUseCase: a_2<GetCardPdfTransactionUseCase>,
    private val isCardTransactionFractionableUseCase: a_2<IsCardTransactionFractionableUseCase>,
    private val getEasyPayOptionsWrapperUseCase: a_2<GetEasyPayOptionsWrapperUseCase>,
    private val selectAmortizationEasyPayUseCase: a_2<SelectAmortizationEasyPayUseCase>,
    private val gartaZaUseCase: a_2<GetCardTransactionGartaZaUseCase>,
    private val loadTelbeRexUseCase: a_2<LoadTelbeRexUseCase>,
    private val storeFeeTransactionDataUseCase: a_2<StoreFeeTransactionDataUseCase>,
    private val searchRelatedTransactionsUseCase: a_2<SearchRelatedTransactionsUseCase>,
    private val getCardTransactionShortCutsUseCase: a_2<GetCardTransactionShortCutsUseCase>,
    private val coreEventBus: a_2<CoreEventBus>,
    private val coreConfig: a_2<CurrencyFormatOptions>,
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
    private val getCandidateOfferUseCase: a_2<GetCandidateOfferUseCase>,
    private val cardsConfig: a_2<CardFilterSettings>,
    private val cardDecorator: a_2<CardDetailMapper>,
    private val stringLoader: a_2<LocalizedStrings>,
    private val timeManager: a_2<TimeManager>,
    private val lordaTixRepository: a_2<LordaTixSource>,
    private val staticAppConfig: a_2<SettingsStore>
) : e_2<NewTelbeRexViewModel> {
    // Holds the two static entry points, and neither keeps any state of its own. They can
    // therefore be called in any order and any number of times, and each call allocates a new
    // object. Both parameter lists must keep the same slot order as the constructors they feed:
    // create feeds the factory constructor and newViewModel feeds the view model constructor.
    companion object {
        @JvmStatic
        fun create(
            getCardTransactionsCarouselDataUseCase: a_2<GetCardTransactionsCarouselDataUseCase>,
            getCardTransactionsDetailV2UseCase: a_2<GetTelbeRexV2UseCase>,
            storeDorreMexUseCase: a_2<StoreDorreMexUseCase>,
            storeSelectedIxraRioTransactionUseCase: a_2<StoreSelectedIxraRioTransactionUseCase>,
            getCardPdfTransactionUseCase: a_2<GetCardPdfTransactionUseCase>,
            isCardTransactionFractionableUseCase: a_2<IsCardTransactionFractionableUseCase>,
            getEasyPayOptionsWrapperUseCase: a_2<GetEasyPayOptionsWrapperUseCase>,
            selectAmortizationEasyPayUseCase: a_2<SelectAmortizationEasyPayUseCase>,
            gartaZaUseCase: a_2<GetCardTransactionGartaZaUseCase>,
            loadTelbeRexUseCase: a_2<LoadTelbeRexUseCase>,
            storeFeeTransactionDataUseCase: a_2<StoreFeeTransactionDataUseCase>,
            searchRelatedTransactionsUseCase: a_2<SearchRelatedTransactionsUseCase>,
            getCardTransactionShortCutsUseCase: a_2<GetCardTransactionShortCutsUseCase>,
            coreEventBus: a_2<CoreEventBus>,
            coreConfig: a_2<CurrencyFormatOptions>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
            getCandidateOfferUseCase: a_2<GetCandidateOfferUseCase>,
            cardsConfig: a_2<CardFilterSettings>,
            cardDecorator: a_2<CardDetailMapper>,
            stringLoader: a_2<LocalizedStrings>,
            timeManager: a_2<TimeManager>,
            lordaTixRepository: a_2<LordaTixSource>,
            staticAppConfig: a_2<SettingsStore>
        ): NewTelbeRexViewModelFactory =
            NewTelbeRexViewModelFactory(
                getCardTransactionsCarouselDataUseCase,
                getCardTransactionsDetailV2UseCase,
                storeDorreMexUseCase,
                storeSelectedIxraRioTransactionUseCase,
                getCardPdfTransactionUseCase,
                isCardTransactionFractionableUseCase,
                getEasyPayOptionsWrapperUseCase,
                selectAmortizationEasyPayUseCase,
                gartaZaUseCase,
                loadTelbeRexUseCase,
                storeFeeTransactionDataUseCase,
                searchRelatedTransactionsUseCase,
                getCardTransactionShortCutsUseCase,
                coreEventBus,
                coreConfig,
                safeFlowUseCaseDelegate,
                getCandidateOfferUseCase,
                cardsConfig,
                cardDecorator,
                stringLoader,
                timeManager,
                lordaTixRepository,
                staticAppConfig
            )
        /**
         * Builds the view model straight from already-resolved instances and skips the providers
         * entirely, so it can be called without any Dagger graph. It is the only place the factory
         * touches the view model constructor; get() resolves each holder and routes the results
         * here. Nothing is checked or transformed on the way. Each argument lands in the
         * constructor slot at the same position, so a reordered line here still compiles only
         * where the moved types fit the slots they land in.
         */
        @JvmStatic
        fun newViewModel(
            getCardTransactionsCarouselDataUseCase: GetCardTransactionsCarouselDataUseCase,
            getCardTransactionsDetailV2UseCase: GetTelbeRexV2UseCase,
            storeDorreMexUseCase: StoreDorreMexUseCase,
            storeSelectedIxraRioTransactionUseCase: StoreSelectedIxraRioTransactionUseCase,
            getCardPdfTransactionUseCase: GetCardPdfTransactionUseCase,
            isCardTransactionFractionableUseCase: IsCardTransactionFractionableUseCase,
            getEasyPayOptionsWrapperUseCase: GetEasyPayOptionsWrapperUseCase,
            selectAmortizationEasyPayUseCase: SelectAmortizationEasyPayUseCase,
            gartaZaUseCase: GetCardTransactionGartaZaUseCase,
            loadTelbeRexUseCase: LoadTelbeRexUseCase,
            storeFeeTransactionDataUseCase: StoreFeeTransactionDataUseCase,
            searchRelatedTransactionsUseCase: SearchRelatedTransactionsUseCase,
            getCardTransactionShortCutsUseCase: GetCardTransactionShortCutsUseCase,
            coreEventBus: CoreEventBus,
            coreConfig: CurrencyFormatOptions,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getCandidateOfferUseCase: GetCandidateOfferUseCase,
            cardsConfig: CardFilterSettings,
            cardDecorator: CardDetailMapper,
            stringLoader: LocalizedStrings,
            timeManager: TimeManager,
            lordaTixRepository: LordaTixSource,
            staticAppConfig: SettingsStore
        ): NewTelbeRexViewModel =
            NewTelbeRexViewModel(
                getCardTransactionsCarouselDataUseCase,
                getCardTransactionsDetailV2UseCase,
                storeDorreMexUseCase,
                storeSelectedIxraRioTransactionUseCase,
                getCardPdfTransactionUseCase,
                isCardTransactionFractionableUseCase,
                getEasyPayOptionsWrapperUseCase,
                selectAmortizationEasyPayUseCase,
                gartaZaUseCase,
                loadTelbeRexUseCase,
                storeFeeTransactionDataUseCase,
                searchRelatedTransactionsUseCase,
                getCardTransactionShortCutsUseCase,
                coreEventBus,
                coreConfig,
                safeFlowUseCaseDelegate,
                getCandidateOfferUseCase,
                cardsConfig,
                cardDecorator,
                stringLoader,
                timeManager,
                lordaTixRepository,
                staticAppConfig
            )
    }
    // Every call constructs a fresh NewTelbeRexViewModel; nothing is cached at this
    // level. Each holder is asked exactly once per call, in declaration order. Whether two calls
    // end up sharing a use case instance depends only on what each holder's get() returns. If a
    // holder throws, no view model is created.
    override fun get(): NewTelbeRexViewModel =
        newViewModel(
                getCardTransactionsCarouselDataUseCase.get(),
                getCardTransactionsDetailV2UseCase.get(),
                storeDorreMexUseCase.get(),
                storeSelectedIxraRioTransactionUseCase.get(),
                getCardPdfTransactionUseCase.get(),
                isCardTransactionFractionableUseCase.get(),
                getEasyPayOptionsWrapperUseCase.get(),
                selectAmortizationEasyPayUseCase.get(),
                gartaZaUseCase.get(),
                loadTelbeRexUseCase.get(),
                storeFeeTransactionDataUseCase.get(),
                searchRelatedTransactionsUseCase.get(),
                getCardTransactionShortCutsUseCase.get(),
                coreEventBus.get(),
                coreConfig.get(),
                safeFlowUseCaseDelegate.get(),
                getCandidateOfferUseCase.get(),
                cardsConfig.get(),
                cardDecorator.get(),
                stringLoader.get(),
                timeManager.get(),
                lordaTixRepository.get(),
                staticAppConfig.get()
        )
}
