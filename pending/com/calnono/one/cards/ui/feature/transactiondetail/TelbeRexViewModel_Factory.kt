/*
 * Creates TelbeRexViewModel objects from nineteen Providers of use cases, settings stores, an
 * event bus and a data source. The constructor, or the static create with the same parameter list,
 * keeps the providers in fields whose names partly differ from the parameters. get() then resolves
 * those fields in order and passes the values by position to newInstance, which calls the view
 * model constructor. Code that already holds the resolved objects can call newInstance directly to
 * build a view model the same way, without going through any Provider.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import app.config.SettingsStore
import cardsettings.CardFilterSettings
import com.calnono.one.cards.domain.usecase.GetCardPdfTransactionUseCase
import com.calnono.one.cards.domain.usecase.filter.GetCardFilterUseCase
import com.calnono.one.cards.domain.usecase.gartaza.GetCardTransactionGartaZaUseCase
import com.calnono.one.cards.domain.usecase.selected.StoreFeeTransactionDataUseCase
import com.calnono.one.cards.domain.usecase.selected.StoreDorreMexUseCase
import com.calnono.one.cards.domain.usecase.selected.StoreSelectedIxraRioTransactionUseCase
import com.calnono.one.cards.domain.usecase.transactiondetail.GetTelbeRexUseCase
import com.calnono.one.cards.domain.usecase.transactiondetail.GetCardTransactionsDetailsDataUseCase
import com.calnono.one.cards.domain.usecase.transactiondetail.GetEasyPayOptionsWrapperUseCase
import com.calnono.one.cards.domain.usecase.transactiondetail.IsCardTransactionFractionableUseCase
import com.calnono.one.cards.domain.usecase.transactiondetail.LoadTelbeRexUseCase
import com.calnono.one.cards.domain.usecase.transactiondetail.SearchRelatedTransactionsUseCase
import com.calnono.one.cards.domain.usecase.transactiondetail.SelectAmortizationEasyPayUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.gartaza.usecase.GetCandidateOfferUseCase
import com.calnono.one.presentation.event.CoreEventBus
import ralnorio.LordaTixSource
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Implementing dagger.internal.Factory makes this class a Provider of TelbeRexViewModel as well.
 * It can therefore be passed wherever such a Provider is expected.
 */
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "RemoveRedundantQualifierName",
    "UNCHECKED_CAST"
)
/**
 * Builds a TelbeRexViewModel from nineteen Providers. It keeps the providers, not
 * their values, so nothing is resolved when the factory itself is made. Each get() asks every
 * provider again and returns a new view model. Whether the dependencies inside two view models are
 * the same objects depends only on the providers passed in.
 */
public class TelbeRexViewModel_Factory : Factory<TelbeRexViewModel> {
    /**
     * Each of the nineteen fields is a val with no initializer, so the constructor body must
     * assign every one exactly once. Adding a dependency means adding a field, a constructor
     * parameter and an assignment, plus matching slots in create, newInstance and get().
     */
    private val transactionsDetailsDataUseCase: Provider<GetCardTransactionsDetailsDataUseCase>

    private val transactionDetailUseCase: Provider<GetTelbeRexUseCase>

    /**
     * Filled from the storeDorreMexUseCase parameter.
     */
    private val storeSelectedTransactionUseCase: Provider<StoreDorreMexUseCase>

    /**
     * Filled from the storeSelectedIxraRioTransactionUseCase parameter.
     */
    private val storeSelectedOperativeTransactionUseCase:
            Provider<StoreSelectedIxraRioTransactionUseCase>

    private val cardPdfTransactionUseCase: Provider<GetCardPdfTransactionUseCase>

    /**
     * Filled from the isCardTransactionFractionableUseCase parameter.
     */
    private val fractionableUseCase: Provider<IsCardTransactionFractionableUseCase>

    private val easyPayOptionsUseCase: Provider<GetEasyPayOptionsWrapperUseCase>

    private val amortizationEasyPayUseCase: Provider<SelectAmortizationEasyPayUseCase>

    private val gartaZaUseCase: Provider<GetCardTransactionGartaZaUseCase>

    /**
     * Filled from loadTelbeRexUseCase. It is separate from transactionDetailUseCase, which holds
     * the GetTelbeRexUseCase provider.
     */
    private val loadTransactionDetailUseCase: Provider<LoadTelbeRexUseCase>

    private val storeFeeTransactionDataUseCase: Provider<StoreFeeTransactionDataUseCase>

    private val searchRelatedTransactionsUseCase: Provider<SearchRelatedTransactionsUseCase>

    /**
     * Filled from the coreEventBus parameter.
     */
    private val eventBus: Provider<CoreEventBus>

    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>

    private val candidateOfferUseCase: Provider<GetCandidateOfferUseCase>

    private val cardsConfig: Provider<CardFilterSettings>

    private val lordaTixRepository: Provider<LordaTixSource>

    private val staticAppConfig: Provider<SettingsStore>

    /**
     * Filled from getCardFilterUseCase. It is the last argument in every parameter list and call
     * in this class.
     */
    private val cardFilterUseCase: Provider<GetCardFilterUseCase>

    /**
     * Takes the providers in the same order as create and newInstance. The body only stores them,
     * so a provider that would fail is noticed only when the factory's own get() runs.
     */
    public constructor(
        getCardTransactionsDetailsUseCase: Provider<GetCardTransactionsDetailsDataUseCase>,
        getTelbeRexUseCase: Provider<GetTelbeRexUseCase>,
        storeDorreMexUseCase: Provider<StoreDorreMexUseCase>,
        storeSelectedIxraRioTransactionUseCase:
                Provider<StoreSelectedIxraRioTransactionUseCase>,
        getCardPdfTransactionUseCase: Provider<GetCardPdfTransactionUseCase>,
        isCardTransactionFractionableUseCase: Provider<IsCardTransactionFractionableUseCase>,
        getEasyPayOptionsWrapperUseCase: Provider<GetEasyPayOptionsWrapperUseCase>,
        selectAmortizationEasyPayUseCase: Provider<SelectAmortizationEasyPayUseCase>,
        gartaZaUseCase: Provider<GetCardTransactionGartaZaUseCase>,
        loadTelbeRexUseCase: Provider<LoadTelbeRexUseCase>,
        storeFeeTransactionDataUseCase: Provider<StoreFeeTransactionDataUseCase>,
        searchRelatedTransactionsUseCase: Provider<SearchRelatedTransactionsUseCase>,
        coreEventBus: Provider<CoreEventBus>,
        safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        getCandidateOfferUseCase: Provider<GetCandidateOfferUseCase>,
        cardsConfig: Provider<CardFilterSettings>,
        lordaTixRepository: Provider<LordaTixSource>,
        staticAppConfig: Provider<SettingsStore>,
        getCardFilterUseCase: Provider<GetCardFilterUseCase>,
    ) : super() {
        // Twelve of the nineteen fields have names that differ from their parameters. Match each
        // pair by its Provider type when editing this block.
        this.transactionsDetailsDataUseCase = getCardTransactionsDetailsUseCase
        this.transactionDetailUseCase = getTelbeRexUseCase
        this.storeSelectedTransactionUseCase = storeDorreMexUseCase
        this.storeSelectedOperativeTransactionUseCase = storeSelectedIxraRioTransactionUseCase
        this.cardPdfTransactionUseCase = getCardPdfTransactionUseCase
        this.fractionableUseCase = isCardTransactionFractionableUseCase
        this.easyPayOptionsUseCase = getEasyPayOptionsWrapperUseCase
        this.amortizationEasyPayUseCase = selectAmortizationEasyPayUseCase
        this.gartaZaUseCase = gartaZaUseCase
        this.loadTransactionDetailUseCase = loadTelbeRexUseCase
        this.storeFeeTransactionDataUseCase = storeFeeTransactionDataUseCase
        this.searchRelatedTransactionsUseCase = searchRelatedTransactionsUseCase
        this.eventBus = coreEventBus
        this.safeFlowUseCaseDelegate = safeFlowUseCaseDelegate
        this.candidateOfferUseCase = getCandidateOfferUseCase
        this.cardsConfig = cardsConfig
        this.lordaTixRepository = lordaTixRepository
        this.staticAppConfig = staticAppConfig
        this.cardFilterUseCase = getCardFilterUseCase
    }

    /**
     * Arguments are evaluated left to right, so the providers are asked in the listed order. If
     * any get() throws, the later providers are not asked and no view model is built. The order
     * must follow newInstance's parameter order, because the call passes arguments by position.
     */
    public override fun `get`(): TelbeRexViewModel = newInstance(
            transactionsDetailsDataUseCase.get(),
            transactionDetailUseCase.get(),
            storeSelectedTransactionUseCase.get(),
            storeSelectedOperativeTransactionUseCase.get(),
            cardPdfTransactionUseCase.get(),
            fractionableUseCase.get(),
            easyPayOptionsUseCase.get(),
            amortizationEasyPayUseCase.get(),
            gartaZaUseCase.get(),
            loadTransactionDetailUseCase.get(),
            storeFeeTransactionDataUseCase.get(),
            searchRelatedTransactionsUseCase.get(),
            eventBus.get(),
            safeFlowUseCaseDelegate.get(),
            candidateOfferUseCase.get(),
            cardsConfig.get(),
            lordaTixRepository.get(),
            staticAppConfig.get(),
            cardFilterUseCase.get(),
        )

    /**
     * Both companion functions are JvmStatic, so Java callers reach them as static methods named
     * create and newInstance.
     */
    public companion object {
        // Only calls the constructor with the same arguments in the same order, so it resolves no
        // provider either.
        @JvmStatic
        @JvmName("create")
        public fun create(
            getCardTransactionsDetailsUseCase: Provider<GetCardTransactionsDetailsDataUseCase>,
            getTelbeRexUseCase: Provider<GetTelbeRexUseCase>,
            storeDorreMexUseCase: Provider<StoreDorreMexUseCase>,
            storeSelectedIxraRioTransactionUseCase:
                    Provider<StoreSelectedIxraRioTransactionUseCase>,
            getCardPdfTransactionUseCase: Provider<GetCardPdfTransactionUseCase>,
            isCardTransactionFractionableUseCase: Provider<IsCardTransactionFractionableUseCase>,
            getEasyPayOptionsWrapperUseCase: Provider<GetEasyPayOptionsWrapperUseCase>,
            selectAmortizationEasyPayUseCase: Provider<SelectAmortizationEasyPayUseCase>,
            gartaZaUseCase: Provider<GetCardTransactionGartaZaUseCase>,
            loadTelbeRexUseCase: Provider<LoadTelbeRexUseCase>,
            storeFeeTransactionDataUseCase: Provider<StoreFeeTransactionDataUseCase>,
            searchRelatedTransactionsUseCase: Provider<SearchRelatedTransactionsUseCase>,
            coreEventBus: Provider<CoreEventBus>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            getCandidateOfferUseCase: Provider<GetCandidateOfferUseCase>,
            cardsConfig: Provider<CardFilterSettings>,
            lordaTixRepository: Provider<LordaTixSource>,
            staticAppConfig: Provider<SettingsStore>,
            getCardFilterUseCase: Provider<GetCardFilterUseCase>,
        ): TelbeRexViewModel_Factory = TelbeRexViewModel_Factory(
            getCardTransactionsDetailsUseCase,
            getTelbeRexUseCase,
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
            coreEventBus,
            safeFlowUseCaseDelegate,
            getCandidateOfferUseCase,
            cardsConfig,
            lordaTixRepository,
            staticAppConfig,
            getCardFilterUseCase,
        )

        // Passes its nineteen values unchanged and in order to TelbeRexViewModel's constructor,
        // and each call produces a separate view model. get() is one caller; any other caller must
        // supply objects that are already resolved.
        @JvmStatic
        @JvmName("newInstance")
        public fun newInstance(
            getCardTransactionsDetailsUseCase: GetCardTransactionsDetailsDataUseCase,
            getTelbeRexUseCase: GetTelbeRexUseCase,
            storeDorreMexUseCase: StoreDorreMexUseCase,
            storeSelectedIxraRioTransactionUseCase:
                    StoreSelectedIxraRioTransactionUseCase,
            getCardPdfTransactionUseCase: GetCardPdfTransactionUseCase,
            isCardTransactionFractionableUseCase: IsCardTransactionFractionableUseCase,
            getEasyPayOptionsWrapperUseCase: GetEasyPayOptionsWrapperUseCase,
            selectAmortizationEasyPayUseCase: SelectAmortizationEasyPayUseCase,
            gartaZaUseCase: GetCardTransactionGartaZaUseCase,
            loadTelbeRexUseCase: LoadTelbeRexUseCase,
            storeFeeTransactionDataUseCase: StoreFeeTransactionDataUseCase,
            searchRelatedTransactionsUseCase: SearchRelatedTransactionsUseCase,
            coreEventBus: CoreEventBus,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getCandidateOfferUseCase: GetCandidateOfferUseCase,
            cardsConfig: CardFilterSettings,
            lordaTixRepository: LordaTixSource,
            staticAppConfig: SettingsStore,
            getCardFilterUseCase: GetCardFilterUseCase,
        ): TelbeRexViewModel = TelbeRexViewModel(
            getCardTransactionsDetailsUseCase,
            getTelbeRexUseCase,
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
            coreEventBus,
            safeFlowUseCaseDelegate,
            getCandidateOfferUseCase,
            cardsConfig,
            lordaTixRepository,
            staticAppConfig,
            getCardFilterUseCase,
        )
    }
}
