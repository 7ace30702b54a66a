/*
 * Assigns collaborators to a CardCvvPanSelectionFragment through static setter methods, one
 * fragment property per method, for the Injector contract the class declares. Each method writes
 * its argument straight into the given fragment instance and returns nothing. The fragment must
 * therefore already exist, and its properties must be assignable from outside. This code requires
 * no call order between the setters.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.selection

import analytics2.AnalyticsTracker
import app.navigation.share.CardErrorHandler
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.storage.oap.OapStateCollector
import injection2.Marker2 as Injector

class CardCvvPanSelectionFragmentInjector : Injector<CardCvvPanSelectionFragment> {

    companion object {
        @JvmStatic
        fun injectNavigationHelper(instance: CardCvvPanSelectionFragment, coreFragmentProvider: ScreenProvider) {
            instance.navigationHelper = coreFragmentProvider
        }

        @JvmStatic
        fun injectPageFlow(instance: CardCvvPanSelectionFragment, trackerManager: AnalyticsTracker) {
            instance.analyticsTracker = trackerManager
        }

        @JvmStatic
        fun injectBackStackObservable(instance: CardCvvPanSelectionFragment, backStackObservable: BackStackObservable) {
            instance.backStackObservable = backStackObservable
        }

        @JvmStatic
        fun injectVerificationModelBuilder(instance: CardCvvPanSelectionFragment, cardErrorHandler: CardErrorHandler) {
            instance.verificationModelBuilder = cardErrorHandler
        }

        @JvmStatic
        fun injectOapStateCollector(instance: CardCvvPanSelectionFragment, oapStateCollector: OapStateCollector) {
            instance.oapStateCollector = oapStateCollector
        }

        @JvmStatic
        fun injectNavigator(instance: CardCvvPanSelectionFragment, globalNavigator: NavigationCommands) {
            instance.navigator = globalNavigator
        }
    }
}
