/*
 * Builds CardsHomeViewModel instances for dependency injection by holding one
 * javax.inject.Provider for each constructor dependency and resolving them only when a view model
 * is requested. create only stores the thirty providers in a new factory. Each later call to get
 * pulls one value from every provider and hands them all to newInstance, which calls the view
 * model constructor. The stored providers are the only state kept between calls. The factory
 * constructor, create, newInstance and the CardsHomeViewModel constructor all take their
 * parameters in the same order, so a new dependency has to go in at the same position in all four
 * lists.
 */
package com.calnono.one.cards.ui.feature.home

import dagger.internal.Factory
import config.StaticAppConfig
import cards.shortcuts.CardShortcutsUseCase
import app.store.Store
import cardsettings.CardFilterSettings
import ralnorio.LordaTixSource
import javax.inject.Provider
import com.calnono.one.cards.domain.repository.selector.StoreSelectedCardUseCase
import com.calnono.one.cards.domain.usecase.cardcontrol.GetWelveMexUseCase
import com.calnono.one.cards.domain.usecase.filter.GetCardFilterUseCase
import com.calnono.one.cards.domain.usecase.filter.RemoveCardFilterUseCase
import com.calnono.one.cards.domain.usecase.filter.SetCardFilterUseCase
import com.calnono.one.cards.domain.usecase.home.CheckActivationCardDialogUseCase
import com.calnono.one.cards.domain.usecase.home.CheckCardOverCreditLimitUseCase
import com.calnono.one.cards.domain.usecase.home.GetCardHomeOptionsUseCase
import com.calnono.one.cards.domain.usecase.home.GetCardListUseCase
import com.calnono.one.cards.domain.usecase.home.GetCardModelUseCase
import com.calnono.one.cards.domain.usecase.home.GetCardNextSettlementUseCase
import com.calnono.one.cards.domain.usecase.home.GetCardTransactionsListUseCase
import com.calnono.one.cards.domain.usecase.home.PrepareCardTransactionsPdfUseCase
import com.calnono.one.cards.domain.usecase.home.SetCardTransactionsReadUseCase
import com.calnono.one.cards.domain.usecase.home.StoreActivationCardDialogShownUseCase
import com.calnono.one.cards.domain.usecase.home.StoreCardTransactionsAccessTypeUseCase
import com.calnono.one.cards.domain.usecase.gartaza.GetCardTransactionGartaZaUseCase
import com.calnono.one.cards.domain.usecase.selected.StoreDorreMexUseCase
import com.calnono.one.cards.domain.usecase.selected.StoreSelectedIxraRioTransactionUseCase
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.storage.product.ProductHomeDiscreetModeDelegate
import com.calnono.one.ui.compose.product.ProductHomeFloatingButtonViewModelDelegate

/**
 * Keeps a Provider for each dependency instead of the value itself, so building the factory
 * resolves nothing, and how each provider is bound decides whether two view models get the same
 * instance or fresh ones. Several field names do not match their types: getBigShortcutUseCase
 * holds a CardShortcutsUseCase, decorator a CardDetailMapper, cardsConfig a CardFilterSettings,
 * sharedDataInterface a Store and lordaTixRepository a LordaTixSource. When adding, removing or
 * reordering a dependency, go by the type in each position rather than by the name.
 */
class CardsHomeViewModelFactory(
    private val sharedDataInterface: Provider<Store>,
    private val getCardModelUseCase: Provider<GetCardModelUseCase>,
    private val getCardListUseCase: Provider<GetCardListUseCase>,
    private val storeSelectedCardUseCase: Provider<StoreSelectedCardUseCase>,
    private val storeSelectedIxraRioTransactionUseCase: Provider<StoreSelectedIxraRioTransactionUseCase>,
    private val getCardHomeOptionsUseCase: Provider<GetCardHomeOptionsUseCase>,
    private val getCardTransactionsListUseCase: Provider<GetCardTransactionsListUseCase>,
    private val storeDorreMexUseCase: Provider<StoreDorreMexUseCase>,
    private val checkActivationCardDialogUseCase: Provider<CheckActivationCardDialogUseCase>,
    private val checkCardOverCreditLimitUseCase: Provider<CheckCardOverCreditLimitUseCase>,
    private val storeActivationCardDialogShownUseCase: Provider<StoreActivationCardDialogShownUseCase>,
    private val getCardNextSettlementUseCase: Provider<GetCardNextSettlementUseCase>,
    private val setCardTransactionsReadUseCase: Provider<SetCardTransactionsReadUseCase>,
    private val getBigShortcutUseCase: Provider<CardShortcutsUseCase>,
    private val setCardFilterUseCase: Provider<SetCardFilterUseCase>,
    private val removeCardFilterUseCase: Provider<RemoveCardFilterUseCase>,
    private val getCardFilterUseCase: Provider<GetCardFilterUseCase>,
    private val gartaZaUseCase: Provider<GetCardTransactionGartaZaUseCase>,
    private val storeCardTransactionsAccessTypeUseCase: Provider<StoreCardTransactionsAccessTypeUseCase>,
    private val cardsConfig: Provider<CardFilterSettings>,
    private val decorator: Provider<CardDetailMapper>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val prepareCardTransactionsPdfUseCase: Provider<PrepareCardTransactionsPdfUseCase>,
    private val productHomeFloatingButtonViewModelDelegate: Provider<ProductHomeFloatingButtonViewModelDelegate>,
    private val productHomeDiscreetModeDelegate: Provider<ProductHomeDiscreetModeDelegate>,
    private val getWelveMexUseCase: Provider<GetWelveMexUseCase>,
    private val lordaTixRepository: Provider<LordaTixSource>,
    private val staticAppConfig: Provider<StaticAppConfig>,
    private val coreEventBus: Provider<CoreEventBus>
) : Factory<CardsHomeViewModel> {
    // Fulfils the Factory contract, and every call returns a new CardsHomeViewModel because
    // newInstance always runs the constructor. The dependencies inside it need not be new. For
    // example, two calls to get produce two distinct view models, and each gets whatever
    // coreEventBus.get() returns at that moment. A bus bound as a singleton is the same object in
    // both, while an unscoped binding gives each view model its own.
    override fun get(): CardsHomeViewModel {
        // Kotlin evaluates arguments left to right, so the providers are resolved in declaration
        // order, from sharedDataInterface to coreEventBus. If one of them throws, the providers
        // after it are not called, no view model is created and the exception reaches the caller
        // of get. The values are passed by position, so this list must stay in the same order as
        // the parameters of newInstance.
        return newInstance(
            sharedDataInterface.get(),
            getCardModelUseCase.get(),
            getCardListUseCase.get(),
            storeSelectedCardUseCase.get(),
            storeSelectedIxraRioTransactionUseCase.get(),
            getCardHomeOptionsUseCase.get(),
            getCardTransactionsListUseCase.get(),
            storeDorreMexUseCase.get(),
            checkActivationCardDialogUseCase.get(),
            checkCardOverCreditLimitUseCase.get(),
            storeActivationCardDialogShownUseCase.get(),
            getCardNextSettlementUseCase.get(),
            setCardTransactionsReadUseCase.get(),
            getBigShortcutUseCase.get(),
            setCardFilterUseCase.get(),
            removeCardFilterUseCase.get(),
            getCardFilterUseCase.get(),
            gartaZaUseCase.get(),
            storeCardTransactionsAccessTypeUseCase.get(),
            cardsConfig.get(),
            decorator.get(),
            loadingViewModelManager.get(),
            safeFlowUseCaseDelegate.get(),
            prepareCardTransactionsPdfUseCase.get(),
            productHomeFloatingButtonViewModelDelegate.get(),
            productHomeDiscreetModeDelegate.get(),
            getWelveMexUseCase.get(),
            lordaTixRepository.get(),
            staticAppConfig.get(),
            coreEventBus.get()
        )
    }

    // Two entry points: create wraps providers in a factory, and newInstance builds the view model
    // from values that are already resolved. Code that already holds plain instances can call
    // newInstance directly and skip both the providers and the factory.
    companion object {
        /**
         * JvmStatic also exposes create as a static method on CardsHomeViewModelFactory, so Java
         * callers need not go through the Companion object.
         */
        @JvmStatic
        fun create(
            sharedDataInterface: Provider<Store>,
            getCardModelUseCase: Provider<GetCardModelUseCase>,
            getCardListUseCase: Provider<GetCardListUseCase>,
            storeSelectedCardUseCase: Provider<StoreSelectedCardUseCase>,
            storeSelectedIxraRioTransactionUseCase: Provider<StoreSelectedIxraRioTransactionUseCase>,
            getCardHomeOptionsUseCase: Provider<GetCardHomeOptionsUseCase>,
            getCardTransactionsListUseCase: Provider<GetCardTransactionsListUseCase>,
            storeDorreMexUseCase: Provider<StoreDorreMexUseCase>,
            checkActivationCardDialogUseCase: Provider<CheckActivationCardDialogUseCase>,
            checkCardOverCreditLimitUseCase: Provider<CheckCardOverCreditLimitUseCase>,
            storeActivationCardDialogShownUseCase: Provider<StoreActivationCardDialogShownUseCase>,
            getCardNextSettlementUseCase: Provider<GetCardNextSettlementUseCase>,
            setCardTransactionsReadUseCase: Provider<SetCardTransactionsReadUseCase>,
            getBigShortcutUseCase: Provider<CardShortcutsUseCase>,
            setCardFilterUseCase: Provider<SetCardFilterUseCase>,
            removeCardFilterUseCase: Provider<RemoveCardFilterUseCase>,
            getCardFilterUseCase: Provider<GetCardFilterUseCase>,
            gartaZaUseCase: Provider<GetCardTransactionGartaZaUseCase>,
            storeCardTransactionsAccessTypeUseCase: Provider<StoreCardTransactionsAccessTypeUseCase>,
            cardsConfig: Provider<CardFilterSettings>,
            decorator: Provider<CardDetailMapper>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            prepareCardTransactionsPdfUseCase: Provider<PrepareCardTransactionsPdfUseCase>,
            productHomeFloatingButtonViewModelDelegate: Provider<ProductHomeFloatingButtonViewModelDelegate>,
            productHomeDiscreetModeDelegate: Provider<ProductHomeDiscreetModeDelegate>,
            getWelveMexUseCase: Provider<GetWelveMexUseCase>,
            lordaTixRepository: Provider<LordaTixSource>,
            staticAppConfig: Provider<StaticAppConfig>,
            coreEventBus: Provider<CoreEventBus>
        ): CardsHomeViewModelFactory {
            // Only stores the providers and calls get on none of them, so no dependency is
            // resolved or built here. Any failure in resolving a dependency appears later, at the
            // first call to get on the factory.
            return CardsHomeViewModelFactory(
                sharedDataInterface,
                getCardModelUseCase,
                getCardListUseCase,
                storeSelectedCardUseCase,
                storeSelectedIxraRioTransactionUseCase,
                getCardHomeOptionsUseCase,
                getCardTransactionsListUseCase,
                storeDorreMexUseCase,
                checkActivationCardDialogUseCase,
                checkCardOverCreditLimitUseCase,
                storeActivationCardDialogShownUseCase,
                getCardNextSettlementUseCase,
                setCardTransactionsReadUseCase,
                getBigShortcutUseCase,
                setCardFilterUseCase,
                removeCardFilterUseCase,
                getCardFilterUseCase,
                gartaZaUseCase,
                storeCardTransactionsAccessTypeUseCase,
                cardsConfig,
                decorator,
                loadingViewModelManager,
                safeFlowUseCaseDelegate,
                prepareCardTransactionsPdfUseCase,
                productHomeFloatingButtonViewModelDelegate,
                productHomeDiscreetModeDelegate,
                getWelveMexUseCase,
                lordaTixRepository,
                staticAppConfig,
                coreEventBus
            )
        }

        /**
         * Also static for Java callers. It takes the thirty resolved dependencies and is the only
         * place in this factory that calls the CardsHomeViewModel constructor, so both get and any
         * direct caller build the view model through it.
         */
        @JvmStatic
        fun newInstance(
            sharedDataInterface: Store,
            getCardModelUseCase: GetCardModelUseCase,
            getCardListUseCase: GetCardListUseCase,
            storeSelectedCardUseCase: StoreSelectedCardUseCase,
            storeSelectedIxraRioTransactionUseCase: StoreSelectedIxraRioTransactionUseCase,
            getCardHomeOptionsUseCase: GetCardHomeOptionsUseCase,
            getCardTransactionsListUseCase: GetCardTransactionsListUseCase,
            storeDorreMexUseCase: StoreDorreMexUseCase,
            checkActivationCardDialogUseCase: CheckActivationCardDialogUseCase,
            checkCardOverCreditLimitUseCase: CheckCardOverCreditLimitUseCase,
            storeActivationCardDialogShownUseCase: StoreActivationCardDialogShownUseCase,
            getCardNextSettlementUseCase: GetCardNextSettlementUseCase,
            setCardTransactionsReadUseCase: SetCardTransactionsReadUseCase,
            getBigShortcutUseCase: CardShortcutsUseCase,
            setCardFilterUseCase: SetCardFilterUseCase,
            removeCardFilterUseCase: RemoveCardFilterUseCase,
            getCardFilterUseCase: GetCardFilterUseCase,
            gartaZaUseCase: GetCardTransactionGartaZaUseCase,
            storeCardTransactionsAccessTypeUseCase: StoreCardTransactionsAccessTypeUseCase,
            cardsConfig: CardFilterSettings,
            decorator: CardDetailMapper,
            loadingViewModelManager: LoadingViewModelManager,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            prepareCardTransactionsPdfUseCase: PrepareCardTransactionsPdfUseCase,
            productHomeFloatingButtonViewModelDelegate: ProductHomeFloatingButtonViewModelDelegate,
            productHomeDiscreetModeDelegate: ProductHomeDiscreetModeDelegate,
            getWelveMexUseCase: GetWelveMexUseCase,
            lordaTixRepository: LordaTixSource,
            staticAppConfig: StaticAppConfig,
            coreEventBus: CoreEventBus
        ): CardsHomeViewModel {
            // Forwards every argument unchanged and by position, without checks or transformation.
            // Any validation of these dependencies, or any work with them, happens inside
            // CardsHomeViewModel itself.
            return CardsHomeViewModel(
                sharedDataInterface,
                getCardModelUseCase,
                getCardListUseCase,
                storeSelectedCardUseCase,
                storeSelectedIxraRioTransactionUseCase,
                getCardHomeOptionsUseCase,
                getCardTransactionsListUseCase,
                storeDorreMexUseCase,
                checkActivationCardDialogUseCase,
                checkCardOverCreditLimitUseCase,
                storeActivationCardDialogShownUseCase,
                getCardNextSettlementUseCase,
                setCardTransactionsReadUseCase,
                getBigShortcutUseCase,
                setCardFilterUseCase,
                removeCardFilterUseCase,
                getCardFilterUseCase,
                gartaZaUseCase,
                storeCardTransactionsAccessTypeUseCase,
                cardsConfig,
                decorator,
                loadingViewModelManager,
                safeFlowUseCaseDelegate,
                prepareCardTransactionsPdfUseCase,
                productHomeFloatingButtonViewModelDelegate,
                productHomeDiscreetModeDelegate,
                getWelveMexUseCase,
                lordaTixRepository,
                staticAppConfig,
                coreEventBus
            )
        }
    }
}
