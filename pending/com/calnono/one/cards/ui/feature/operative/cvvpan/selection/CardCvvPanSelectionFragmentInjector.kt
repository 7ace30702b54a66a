package com.calnono.one.cards.ui.feature.operative.cvvpan.selection

import analytics2.AnalyticsTracker
import app.navigation.share.CardErrorHandler
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.storage.oap.OapStateCollector
import com.zennotor.util.di.Injector

/**
 * Sets each dependency on a fragment that already exists. The fragment is never created here, so
 * these setters run on an instance someone else built.
 */
class CardCvvPanSelectionFragmentInjector : Injector<CardCvvPanSelectionFragment> {

    companion object {
        @JvmStatic
        fun injectNavigationHelper(instance: CardCvvPanSelectionFragment, coreFragmentProvider: ScreenProvider) {
            instance.setNavigationHelper(coreFragmentProvider)
        }

        @JvmStatic
        fun injectPageFlow(instance: CardCvvPanSelectionFragment, trackerManager: AnalyticsTracker) {
            instance.setPageFlow(trackerManager)
        }

        @JvmStatic
        fun injectBackStackObservable(instance: CardCvvPanSelectionFragment, backStackObservable: BackStackObservable) {
            instance.setBackStackObservable(backStackObservable)
        }

        @JvmStatic
        fun injectVerificationModelBuilder(instance: CardCvvPanSelectionFragment, cardErrorHandler: CardErrorHandler) {
            instance.setVerificationModelBuilder(cardErrorHandler)
        }

        @JvmStatic
        fun injectOapStateCollector(instance: CardCvvPanSelectionFragment, oapStateCollector: OapStateCollector) {
            instance.setOapStateCollector(oapStateCollector)
        }

        @JvmStatic
        fun injectNavigator(instance: CardCvvPanSelectionFragment, globalNavigator: NavigationCommands) {
            instance.setNavigator(globalNavigator)
        }
    }
}
