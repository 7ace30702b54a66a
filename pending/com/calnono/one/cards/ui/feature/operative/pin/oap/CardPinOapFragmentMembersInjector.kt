/*
 * Fills the dependency properties of CardPinOapFragment from outside the fragment, with one static
 * setter for each property. Each setter writes its argument into the matching property of the
 * given instance and returns nothing. The setters do not depend on each other, so they can run in
 * any order. A property only holds its value once its own setter has run.
 */
package com.calnono.one.cards.ui.feature.operative.pin.oap

import analytics2.AnalyticsTracker
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import injection2.Marker2
import progressbar.holder.FlameProgressBarHolder
import app.navigation.share.CardErrorHandler
import app.store.Store
import app.cards.tracker.CardsTracker
import app.viewmodel2.ViewModelFactory

/**
 * Implements Marker2 for CardPinOapFragment but keeps no state; all the work sits in the
 * companion's static setters.
 */
class CardPinOapFragmentMembersInjector : Marker2<CardPinOapFragment> {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: CardPinOapFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectToolbarManager(instance: CardPinOapFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectFlameProgressBarManager(instance: CardPinOapFragment, flameProgressBarManager: FlameProgressBarHolder) {
            // A FlameProgressBarHolder is stored in the property named flameProgressBarManager.
            instance.flameProgressBarManager = flameProgressBarManager
        }

        @JvmStatic
        fun injectSharedDataInterface(instance: CardPinOapFragment, sharedDataInterface: Store) {
            // The Store argument is stored under the name sharedDataInterface.
            instance.sharedDataInterface = sharedDataInterface
        }

        @JvmStatic
        fun injectTrackerManager(instance: CardPinOapFragment, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectCardErrorHandler(instance: CardPinOapFragment, cardErrorHandler: CardErrorHandler) {
            instance.cardErrorHandler = cardErrorHandler
        }

        @JvmStatic
        fun injectBackStackObservable(instance: CardPinOapFragment, backStackObservable: BackStackObservable) {
            instance.backStackObservable = backStackObservable
        }

        @JvmStatic
        fun injectCoreFragmentProvider(instance: CardPinOapFragment, coreFragmentProvider: ScreenProvider) {
            // The ScreenProvider argument is stored in coreFragmentProvider.
            instance.coreFragmentProvider = coreFragmentProvider
        }

        @JvmStatic
        fun injectCardsTracker(instance: CardPinOapFragment, cardsTracker: CardsTracker) {
            instance.cardsTracker = cardsTracker
        }
    }
}
