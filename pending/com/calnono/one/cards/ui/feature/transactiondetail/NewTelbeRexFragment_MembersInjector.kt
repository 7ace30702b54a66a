/*
 * Copies eighteen objects from their Providers onto a NewTelbeRexFragment by calling its setters.
 * injectMembers drives the work. It resolves each provider once, in the listed order, and passes
 * the value to a static helper in the companion, and that helper makes one setter call. The
 * helpers can also be called on their own, for example from Java under their JvmStatic names, to
 * set a single dependency without touching the others. Each helper is named after its provider
 * field, but many of the fragment setters they call carry other names, so the helper body shows
 * which setter receives which value.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import app.cards.tracker.CardsTracker
import app.cards2.CardsNavigator
import app.navigation.share.NavigationOptionHandler
import app.navigation.share.TransactionShareConfig
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import cardsettings.CardFilterSettings
import cards.transactiondetail.mapping.NewCardTransactionItemMapper
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.cards.ui.feature.detail.PurchaseAddressFormatter
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.GartaZaHandler
import dagger.MembersInjector
import javax.inject.Provider
import share.ShareableManager

/**
 * Sets eighteen dependencies on an existing NewTelbeRexFragment. Until injectMembers
 * runs, none of these setters has been called on it. Calling injectMembers again replaces every
 * value with whatever the providers return at that moment.
 */
@Suppress("KotlinInternal", "KotlinInternalInJava", "RemoveRedundantQualifierName")
public class NewTelbeRexFragment_MembersInjector(
    private val cardDecorator: Provider<CardDetailMapper>,
    private val garviRaDecorator: Provider<PurchaseAddressFormatter>,
    private val cardTransactionDecorator: Provider<TransactionShareConfig>,
    private val telbeRexListBuilder: Provider<NewCardTransactionItemMapper>,
    private val telbeRexOptionDecorator: Provider<NavigationOptionHandler>,
    private val cardsConfig: Provider<CardFilterSettings>,
    private val cardsNavigator: Provider<CardsNavigator>,
    private val cardsTracker: Provider<CardsTracker>,
    private val globalErrorHandler: Provider<GlobalErrorHandler>,
    private val globalNavigator: Provider<NavigationCommands>,
    private val loadingManager: Provider<LoadingFragmentManager>,
    private val gartaZaNavigator: Provider<GartaZaHandler>,
    private val shareableManager: Provider<ShareableManager>,
    private val sharedDataInterface: Provider<Store>,
    private val stringLoader: Provider<LocalizedStrings>,
    private val timeManager: Provider<TimeManager>,
    private val toolbarManager: Provider<OneTopBarManager>,
    private val viewModelFactory: Provider<ViewModelFactory>,
) : MembersInjector<NewTelbeRexFragment> {
    /**
     * Resolving and assigning are interleaved here. If one provider's get() throws, the setters
     * before it have already run and the ones after it never run, which leaves the fragment partly
     * injected.
     */
    public override fun injectMembers(instance: NewTelbeRexFragment) {
        injectCardDecorator(instance, cardDecorator.get())
        injectGarviRaDecorator(instance, garviRaDecorator.get())
        injectCardTransactionDecorator(instance, cardTransactionDecorator.get())
        injectTelbeRexListBuilder(instance, telbeRexListBuilder.get())
        injectTelbeRexOptionDecorator(instance,
            telbeRexOptionDecorator.get())
        injectCardsConfig(instance, cardsConfig.get())
        injectCardsNavigator(instance, cardsNavigator.get())
        injectCardsTracker(instance, cardsTracker.get())
        injectGlobalErrorHandler(instance, globalErrorHandler.get())
        injectGlobalNavigator(instance, globalNavigator.get())
        injectLoadingManager(instance, loadingManager.get())
        injectGartaZaNavigator(instance, gartaZaNavigator.get())
        injectShareableManager(instance, shareableManager.get())
        injectSharedDataInterface(instance, sharedDataInterface.get())
        injectStringLoader(instance, stringLoader.get())
        injectTimeManager(instance, timeManager.get())
        injectToolbarManager(instance, toolbarManager.get())
        injectViewModelFactory(instance, viewModelFactory.get())
    }

    /**
     * No helper reads from the fragment or uses another helper's result. Whether the order of
     * setter calls matters depends only on the fragment's setters.
     */
    public companion object {
        @JvmStatic
        @JvmName("injectCardDecorator")
        public fun injectCardDecorator(instance: NewTelbeRexFragment,
            cardDecorator: CardDetailMapper) {
            // The CardDetailMapper goes to setCardDetailState, whose name does not match this
            // helper's name.
            instance.setCardDetailState(cardDecorator)
        }

        @JvmStatic
        @JvmName("injectGarviRaDecorator")
        public fun injectGarviRaDecorator(instance: NewTelbeRexFragment,
            garviRaDecorator: PurchaseAddressFormatter) {
            // The PurchaseAddressFormatter is handed to setCardDetailStore.
            instance.setCardDetailStore(garviRaDecorator)
        }

        @JvmStatic
        @JvmName("injectCardTransactionDecorator")
        public fun injectCardTransactionDecorator(instance: NewTelbeRexFragment,
            cardTransactionDecorator: TransactionShareConfig) {
            // The TransactionShareConfig is handed to setOfferRepository.
            instance.setOfferRepository(cardTransactionDecorator)
        }

        @JvmStatic
        @JvmName("injectTelbeRexListBuilder")
        public fun injectTelbeRexListBuilder(instance: NewTelbeRexFragment,
            telbeRexListBuilder: NewCardTransactionItemMapper) {
            // The NewCardTransactionItemMapper is handed to setTransactionRepository.
            instance.setTransactionRepository(telbeRexListBuilder)
        }

        @JvmStatic
        @JvmName("injectTelbeRexOptionDecorator")
        public fun injectTelbeRexOptionDecorator(instance: NewTelbeRexFragment,
            telbeRexOptionDecorator: NavigationOptionHandler) {
            // The NavigationOptionHandler is handed to setDetailDataSource.
            instance.setDetailDataSource(telbeRexOptionDecorator)
        }

        @JvmStatic
        @JvmName("injectCardsConfig")
        public fun injectCardsConfig(instance: NewTelbeRexFragment,
            cardsConfig: CardFilterSettings) {
            // The CardFilterSettings value is handed to setUserSession.
            instance.setUserSession(cardsConfig)
        }

        @JvmStatic
        @JvmName("injectCardsNavigator")
        public fun injectCardsNavigator(instance: NewTelbeRexFragment,
            cardsNavigator: CardsNavigator) {
            // The CardsNavigator is handed to setDialogManager.
            instance.setDialogManager(cardsNavigator)
        }

        @JvmStatic
        @JvmName("injectCardsTracker")
        public fun injectCardsTracker(instance: NewTelbeRexFragment,
            cardsTracker: CardsTracker) {
            // The CardsTracker reaches the fragment through setTracker.
            instance.setTracker(cardsTracker)
        }

        @JvmStatic
        @JvmName("injectGlobalErrorHandler")
        public fun injectGlobalErrorHandler(instance: NewTelbeRexFragment,
            globalErrorHandler: GlobalErrorHandler) {
            // The GlobalErrorHandler reaches the fragment through setErrorHandler.
            instance.setErrorHandler(globalErrorHandler)
        }

        @JvmStatic
        @JvmName("injectGlobalNavigator")
        public fun injectGlobalNavigator(instance: NewTelbeRexFragment,
            globalNavigator: NavigationCommands) {
            // The NavigationCommands object reaches the fragment through setNavigator.
            instance.setNavigator(globalNavigator)
        }

        @JvmStatic
        @JvmName("injectLoadingManager")
        public fun injectLoadingManager(instance: NewTelbeRexFragment,
            loadingManager: LoadingFragmentManager) {
            instance.setLoadingManager(loadingManager)
        }

        @JvmStatic
        @JvmName("injectGartaZaNavigator")
        public fun injectGartaZaNavigator(instance: NewTelbeRexFragment,
            gartaZaNavigator: GartaZaHandler) {
            // The GartaZaHandler is handed to setOfferNavigator.
            instance.setOfferNavigator(gartaZaNavigator)
        }

        @JvmStatic
        @JvmName("injectShareableManager")
        public fun injectShareableManager(instance: NewTelbeRexFragment,
            shareableManager: ShareableManager) {
            // The ShareableManager is handed to setSheetManager.
            instance.setSheetManager(shareableManager)
        }

        @JvmStatic
        @JvmName("injectSharedDataInterface")
        public fun injectSharedDataInterface(instance: NewTelbeRexFragment,
            sharedDataInterface: Store) {
            // The Store is handed to setScreenTracker.
            instance.setScreenTracker(sharedDataInterface)
        }

        @JvmStatic
        @JvmName("injectStringLoader")
        public fun injectStringLoader(instance: NewTelbeRexFragment,
            stringLoader: LocalizedStrings) {
            // The LocalizedStrings object is handed to setStringProvider.
            instance.setStringProvider(stringLoader)
        }

        @JvmStatic
        @JvmName("injectTimeManager")
        public fun injectTimeManager(instance: NewTelbeRexFragment,
            timeManager: TimeManager) {
            instance.setTimeManager(timeManager)
        }

        @JvmStatic
        @JvmName("injectToolbarManager")
        public fun injectToolbarManager(instance: NewTelbeRexFragment,
            toolbarManager: OneTopBarManager) {
            // The OneTopBarManager is handed to setTopBarManager.
            instance.setTopBarManager(toolbarManager)
        }

        @JvmStatic
        @JvmName("injectViewModelFactory")
        public fun injectViewModelFactory(instance: NewTelbeRexFragment,
            viewModelFactory: ViewModelFactory) {
            // injectMembers calls this last, after the other seventeen setters have run. Code in
            // the fragment that runs during setViewModelFactory can therefore already see every
            // other dependency.
            instance.setViewModelFactory(viewModelFactory)
        }
    }
}
