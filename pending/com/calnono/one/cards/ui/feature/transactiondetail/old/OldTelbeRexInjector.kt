/*
 * Hands each collaborator of OldTelbeRexFragment to the fragment through a separate static setter,
 * so an injection routine can fill a fragment after it is created. Every method takes the fragment
 * and one value and writes it to a field that no other method writes. No setter reads anything
 * another has set, so they can run in any order. The injector keeps no state of its own; the
 * values live only in the fragment's fields.
 */
package com.calnono.one.cards.ui.feature.transactiondetail.old

import annotations.MethodMarker
import app.cards2.CardsNavigator
import app.cards2.NavigationBinding
import cardsettings.CardFilterSettings
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.cards.ui.feature.detail.PurchaseAddressFormatter
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.GartaZaHandler
import currency.format.CurrencyFormatOptions
import app.rest.BeanDefinition2
import cards.transactiondetail.mapping.TelbeRexMapper
import app.resources5.LocalizedStrings
import app.navigation.share.NavigationOptionHandler
import app.navigation.share.TransactionShareConfig
import share.ShareableManager
import app.store.Store
import app.cards.tracker.CardsTracker
import app.viewmodel2.ViewModelFactory

/**
 * It declares no members of its own. All behaviour sits in the companion object, so no injector
 * instance is ever needed to call the setters.
 */
class OldTelbeRexInjector : BeanDefinition2<OldTelbeRexFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectCardDecorator(instance: OldTelbeRexFragment, cardDecorator: CardDetailMapper) {
            // This is a plain overwrite: calling it again replaces the earlier mapper, and no
            // previous value is checked or released.
            instance.transactionDetailLogger = cardDecorator
        }

        @JvmStatic
        @MethodMarker
        fun injectGarviRaDecorator(
            instance: OldTelbeRexFragment,
            garviRaDecorator: PurchaseAddressFormatter,
        ) {
            // Match fields by parameter type when rewiring bindings, not by field name. Here a
            // PurchaseAddressFormatter lands in detailComponent.
            instance.detailComponent = garviRaDecorator
        }

        @JvmStatic
        @MethodMarker
        fun injectCardTransactionDecorator(instance: OldTelbeRexFragment, cardTransactionDecorator: TransactionShareConfig) {
            // The TransactionShareConfig is kept in budgetRepository, which is the only field this
            // setter touches.
            instance.budgetRepository = cardTransactionDecorator
        }

        @JvmStatic
        @MethodMarker
        fun injectTelbeRexListBuilder(
            instance: OldTelbeRexFragment,
            telbeRexListBuilder: TelbeRexMapper,
        ) {
            // A TelbeRexMapper is stored in splitCostRepository.
            instance.splitCostRepository = telbeRexListBuilder
        }

        @JvmStatic
        @MethodMarker
        fun injectTelbeRexOptionDecorator(
            instance: OldTelbeRexFragment,
            telbeRexOptionDecorator: NavigationOptionHandler,
        ) {
            // The NavigationOptionHandler ends up in cardRepository. A second call simply replaces
            // it.
            instance.cardRepository = telbeRexOptionDecorator
        }

        @JvmStatic
        @MethodMarker
        fun injectCardsConfig(instance: OldTelbeRexFragment, cardsConfig: CardFilterSettings) {
            instance.flagsProvider = cardsConfig
        }

        @JvmStatic
        @MethodMarker
        fun injectBrilaToAction(instance: OldTelbeRexFragment, brilaToAction: NavigationBinding) {
            // The NavigationBinding is stored in detailMapper, so code that needs this binding
            // must read detailMapper.
            instance.detailMapper = brilaToAction
        }

        @JvmStatic
        @MethodMarker
        fun injectCardsNavigator(instance: OldTelbeRexFragment, cardsNavigator: CardsNavigator) {
            instance.cardActions = cardsNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectCardsTracker(instance: OldTelbeRexFragment, cardsTracker: CardsTracker) {
            instance.tracker = cardsTracker
        }

        @JvmStatic
        @MethodMarker
        fun injectCoreConfig(instance: OldTelbeRexFragment, coreConfig: CurrencyFormatOptions) {
            // The currency format options go into calculator. This setter has no other effect.
            instance.calculator = coreConfig
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalErrorHandler(instance: OldTelbeRexFragment, globalErrorHandler: GlobalErrorHandler) {
            instance.errorHandler = globalErrorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(instance: OldTelbeRexFragment, globalNavigator: NavigationCommands) {
            instance.navigator = globalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectImageManager(instance: OldTelbeRexFragment, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        @MethodMarker
        fun injectLoadingManager(instance: OldTelbeRexFragment, loadingManager: LoadingFragmentManager) {
            instance.loadingManager = loadingManager
        }

        @JvmStatic
        @MethodMarker
        fun injectGartaZaNavigator(instance: OldTelbeRexFragment, gartaZaNavigator: GartaZaHandler) {
            // GartaZaHandler goes into presentationNavigation.
            instance.presentationNavigation = gartaZaNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectShareManager(instance: OldTelbeRexFragment, shareManager: ShareableManager) {
            // This setter shares its parameter type with injectShareableManager but writes
            // eventTracker instead of eventBus. A binding may pass one ShareableManager to both or
            // two different ones, and neither call changes the other's field.
            instance.eventTracker = shareManager
        }

        @JvmStatic
        @MethodMarker
        fun injectShareableManager(instance: OldTelbeRexFragment, shareableManager: ShareableManager) {
            // This is the eventBus half of the ShareableManager pair. Leaving it uncalled leaves
            // eventBus unset even when eventTracker has been set.
            instance.eventBus = shareableManager
        }

        @JvmStatic
        @MethodMarker
        fun injectSharedDataInterface(instance: OldTelbeRexFragment, sharedDataInterface: Store) {
            // The Store goes into lordaTixManager.
            instance.lordaTixManager = sharedDataInterface
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: OldTelbeRexFragment, stringLoader: LocalizedStrings) {
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectTimeManager(instance: OldTelbeRexFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: OldTelbeRexFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: OldTelbeRexFragment, viewModelFactory: ViewModelFactory) {
            // This is the last of the 22 setters. Because each one writes its own field, a new
            // dependency needs a new fragment field plus one more method shaped like these.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
