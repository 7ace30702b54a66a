/*
 * Holds static setters that a Dagger members injector for TopupOperatorListFragment calls to fill
 * the fragment's dependencies after it is created. Each setter writes one value into the given
 * instance and returns nothing. They share no state and need no particular order, and calling one
 * twice just overwrites the earlier value.
 */
package com.calnono.one.pl.topup.ui.feature.operatorlist

import dagger.MembersInjector as b_2
import analytics2.AnalyticsTracker
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class TopupOperatorListFragmentMembersInjector : b_2<TopupOperatorListFragment> {
    companion object {

        @JvmStatic
        fun injectTrackerManager(injectedInstance: TopupOperatorListFragment, trackerManager: AnalyticsTracker) {
            injectedInstance.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectToolbarManager(injectedInstance: TopupOperatorListFragment, toolbarManager: GenericToolbarManager) {
            injectedInstance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectStringLoader(injectedInstance: TopupOperatorListFragment, stringLoader: LocalizedStrings) {
            injectedInstance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectExternalNavigator(injectedInstance: TopupOperatorListFragment, externalNavigator: NavigationCommands) {
            injectedInstance.externalNavigator = externalNavigator
        }

        @JvmStatic
        fun injectDynatraceManager(injectedInstance: TopupOperatorListFragment, dynatraceManager: DynatraceLogger) {
            injectedInstance.dynatraceManager = dynatraceManager
        }

        @JvmStatic
        fun injectViewModelFactory(injectedInstance: TopupOperatorListFragment, viewModelFactory: ViewModelFactory) {
            // Unlike the other setters here, the view model factory is passed to
            // setViewModelFactory rather than assigned straight to a property.
            injectedInstance.setViewModelFactory(viewModelFactory)
        }
    }

}
