/*
 * Sets dependencies on a CardDetailFragment, one static method per dependency, each handing its
 * argument to a single property or setter of the instance and doing nothing else. The methods are
 * @JvmStatic on the companion, so they can be called as plain static methods. Several parameter
 * names differ from the member they fill, so trace a dependency by the target member rather than
 * by the method name.
 */
package com.calnono.one.cards.ui.feature.detail

import annotations.MethodMarker
import app.cards.tracker.CardsTracker
import app.config.SettingsStore
import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import app.cards2.CardFilter
import app.cards2.CardsNavigator
import cardsettings.CardFilterSettings
import currency.format.CurrencyFormatSettings
import injection2.Marker2
import share.ShareableManager
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands

/**
 * Typed as a Marker2 of CardDetailFragment; it holds no state of its own, only the companion
 * methods.
 */
class CardDetailFragmentInjector : Marker2<CardDetailFragment> {

    companion object {
        @[MethodMarker] @JvmStatic
        fun injectCardDecorator(instance: CardDetailFragment, cardDecorator: CardDetailMapper) {
            // The CardDetailMapper argument is assigned to cardRepository.
            instance.cardRepository = cardDecorator
        }

        @[MethodMarker] @JvmStatic
        fun injectCardsConfig(instance: CardDetailFragment, cardsConfig: CardFilterSettings) {
            instance.setCardSettings(cardsConfig)
        }

        @[MethodMarker] @JvmStatic
        fun injectCardsNavigator(instance: CardDetailFragment, cardsNavigator: CardsNavigator) {
            // The CardsNavigator argument goes to setCardImageLoader.
            instance.setCardImageLoader(cardsNavigator)
        }

        @[MethodMarker] @JvmStatic
        fun injectCardsTracker(instance: CardDetailFragment, cardsTracker: CardsTracker) {
            instance.tracker = cardsTracker
        }

        @[MethodMarker] @JvmStatic
        fun injectEventDelegate(instance: CardDetailFragment, eventDelegate: CardFilter) {
            // The CardFilter argument goes to setResourceProvider.
            instance.setResourceProvider(eventDelegate)
        }

        @[MethodMarker] @JvmStatic
        fun injectExternalNavigator(instance: CardDetailFragment, externalNavigator: NavigationCommands) {
            // Takes the same NavigationCommands type as injectGlobalNavigator; this one writes
            // sessionNavigation, so the caller must pass the right instance to each.
            instance.sessionNavigation = externalNavigator
        }

        @[MethodMarker] @JvmStatic
        fun injectGlobalErrorHandler(instance: CardDetailFragment, globalErrorHandler: GlobalErrorHandler) {
            instance.errorHandler = globalErrorHandler
        }

        @[MethodMarker] @JvmStatic
        fun injectGlobalNavigator(instance: CardDetailFragment, globalNavigator: NavigationCommands) {
            // The NavigationCommands passed here go to setNavigation, kept apart from
            // sessionNavigation.
            instance.setNavigation(globalNavigator)
        }

        @[MethodMarker] @JvmStatic
        fun injectImageManager(instance: CardDetailFragment, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @[MethodMarker] @JvmStatic
        fun injectIntentManager(instance: CardDetailFragment, intentManager: IntentNavigator) {
            // The IntentNavigator argument goes to setCardAnalytics.
            instance.setCardAnalytics(intentManager)
        }

        @[MethodMarker] @JvmStatic
        fun injectLoadingManager(instance: CardDetailFragment, loadingManager: LoadingFragmentManager) {
            instance.loadingManager = loadingManager
        }

        @[MethodMarker] @JvmStatic
        fun injectProductsDisplayOptionsConfig(instance: CardDetailFragment,
                                               productsDisplayOptionsConfig: CurrencyFormatSettings) {
            // The CurrencyFormatSettings argument is stored as configReader.
            instance.configReader = productsDisplayOptionsConfig
        }

        @[MethodMarker] @JvmStatic
        fun injectShareManager(instance: CardDetailFragment, shareManager: ShareableManager) {
            // The ShareableManager argument goes to setTrackingManager.
            instance.setTrackingManager(shareManager)
        }

        @[MethodMarker] @JvmStatic
        fun injectSharedDataInterface(instance: CardDetailFragment, sharedDataInterface: Store) {
            // The Store argument goes to setBottomSheetProvider.
            instance.setBottomSheetProvider(sharedDataInterface)
        }

        @[MethodMarker] @JvmStatic
        fun injectStaticAppConfig(instance: CardDetailFragment, staticAppConfig: SettingsStore) {
            // The SettingsStore argument goes to setFeatureToggles.
            instance.setFeatureToggles(staticAppConfig)
        }

        @[MethodMarker] @JvmStatic
        fun injectStringLoader(instance: CardDetailFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @[MethodMarker] @JvmStatic
        fun injectTimeManager(instance: CardDetailFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @[MethodMarker] @JvmStatic
        fun injectToolbarManager(instance: CardDetailFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @[MethodMarker] @JvmStatic
        fun injectViewModelFactory(instance: CardDetailFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
