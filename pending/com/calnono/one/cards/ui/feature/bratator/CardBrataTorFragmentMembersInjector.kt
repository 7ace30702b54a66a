/*
 * Sets the dependencies of a CardBrataTorFragment one at a time. Each companion function takes the
 * fragment and one dependency, stores that dependency in one of the fragment's properties, and
 * does nothing else. The functions share no state, so they can be called in any order, and a later
 * call replaces the value stored by an earlier one. @JvmStatic lets Java callers invoke them as
 * static methods on the class.
 */
package com.calnono.one.cards.ui.feature.bratator

import annotations.MethodMarker
import app.cards.tracker.CardsTracker
import app.cards2.CardsNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import currency.format.CurrencyFormatOptions
import com.zennotor.util.di.Injector

class CardBrataTorFragmentMembersInjector :
    Injector<CardBrataTorFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectCardsNavigator(instance: CardBrataTorFragment, cardsNavigator: CardsNavigator) {
            // The parameter and property names differ: the CardsNavigator is stored as
            // eventHandler, so the fragment reaches it only under that name.
            instance.eventHandler = cardsNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectCardsTracker(instance: CardBrataTorFragment, cardsTracker: CardsTracker) {
            instance.tracker = cardsTracker
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: CardBrataTorFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalErrorHandler(instance: CardBrataTorFragment, globalErrorHandler: GlobalErrorHandler) {
            // The GlobalErrorHandler is stored as errorHandler.
            instance.errorHandler = globalErrorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectImageManager(instance: CardBrataTorFragment, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        @MethodMarker
        fun injectTimeManager(instance: CardBrataTorFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        @MethodMarker
        fun injectCoreConfig(instance: CardBrataTorFragment, coreConfig: CurrencyFormatOptions) {
            // The CurrencyFormatOptions passed as coreConfig ends up in currencyProvider, so
            // neither name matches its type.
            instance.currencyProvider = coreConfig
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(instance: CardBrataTorFragment, globalNavigator: NavigationCommands) {
            // NavigationCommands is stored as navigator.
            instance.navigator = globalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectLoadingManager(instance: CardBrataTorFragment, loadingManager: LoadingFragmentManager) {
            instance.loadingManager = loadingManager
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: CardBrataTorFragment, toolbarManager: OneTopBarManager) {
            // OneTopBarManager is stored as topBarManager.
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: CardBrataTorFragment, stringLoader: LocalizedStrings) {
            // LocalizedStrings is stored as stringManager, although the injector calls it
            // stringLoader.
            instance.stringManager = stringLoader
        }
    }
}
