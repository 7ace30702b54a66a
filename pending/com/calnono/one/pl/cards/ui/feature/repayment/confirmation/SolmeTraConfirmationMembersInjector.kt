/*
 * Assigns each dependency of SolmeTraConfirmationFragment onto the fragment one at a time. Every
 * static function in the companion takes the fragment and one dependency and stores it. Seven of
 * them write a property directly, while the global navigator goes through the fragment's
 * setNavigation method instead. No call depends on another, so they can run in any order, but each
 * must run before the fragment reads that member.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.confirmation

import analytics2.AnalyticsTracker
import app.solmetra.SolmeTraNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import app.protection.Marker

class SolmeTraConfirmationMembersInjector : Marker<SolmeTraConfirmationFragment> {

    companion object {

        @JvmStatic
        fun injectViewModelFactory(fragment: SolmeTraConfirmationFragment, viewModelFactory: ViewModelFactory) {
            fragment.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectTrackerManager(fragment: SolmeTraConfirmationFragment, trackerManager: AnalyticsTracker) {
            fragment.tracker = trackerManager
        }

        @JvmStatic
        fun injectStringLoader(fragment: SolmeTraConfirmationFragment, stringLoader: LocalizedStrings) {
            fragment.resourceManager = stringLoader
        }

        @JvmStatic
        fun injectLoadingFragmentManager(fragment: SolmeTraConfirmationFragment, loadingFragmentManager: LoadingFragmentManager) {
            fragment.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectGlobalNavigator(fragment: SolmeTraConfirmationFragment, globalNavigator: NavigationCommands) {
            // Goes through the setter rather than a field, so any logic inside setNavigation runs
            // as part of injection.
            fragment.setNavigation(globalNavigator)
        }

        @JvmStatic
        fun injectInternalNavigator(fragment: SolmeTraConfirmationFragment, internalNavigator: SolmeTraNavigator) {
            fragment.navigator = internalNavigator
        }

        @JvmStatic
        fun injectToolbarManager(fragment: SolmeTraConfirmationFragment, toolbarManager: OneTopBarManager) {
            fragment.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectGlobalErrorHandler(fragment: SolmeTraConfirmationFragment, globalErrorHandler: GlobalErrorHandler) {
            fragment.errorHandler = globalErrorHandler
        }
    }
}
