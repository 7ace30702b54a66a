/*
 * Hands each of six collaborators to an OldPersonalAreaSettingsFragment through a static method
 * that an injection graph can call one dependency at a time. Only the view-model factory is
 * written as a property; the other five are passed to setter methods on the fragment. The class
 * keeps no state of its own, so nothing is set unless its method is called, and the methods can
 * run in any order.
 */
package com.calnono.one.personalarea.ui.feature.settings

import analytics2.AnalyticsTracker
import com.calnono.one.presentation.navigation.NavigationCommands
import com.zennotor.util.di.Injector
import app.personalarea.navigation.PersonalAreaFragmentNavigator
import app.resources5.LocalizedStrings
import personaldata.toolbar.DataManagementToolbarHelper
import app.viewmodel2.ViewModelFactory

class OldPersonalAreaSettingsFragmentMembersInjector :
    Injector<OldPersonalAreaSettingsFragment> {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: OldPersonalAreaSettingsFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectInternalNavigator(instance: OldPersonalAreaSettingsFragment, internalNavigator: PersonalAreaFragmentNavigator) {
            instance.setInternalNavigator(internalNavigator)
        }

        @JvmStatic
        fun injectGlobalNavigator(instance: OldPersonalAreaSettingsFragment, globalNavigator: NavigationCommands) {
            instance.setGlobalNavigator(globalNavigator)
        }

        @JvmStatic
        fun injectTrackerManager(instance: OldPersonalAreaSettingsFragment, trackerManager: AnalyticsTracker) {
            instance.setTrackerManager(trackerManager)
        }

        @JvmStatic
        fun injectStringLoader(instance: OldPersonalAreaSettingsFragment, stringLoader: LocalizedStrings) {
            instance.setStringLoader(stringLoader)
        }

        @JvmStatic
        fun injectTopBarCoordinator(instance: OldPersonalAreaSettingsFragment, topBarCoordinator: DataManagementToolbarHelper) {
            instance.setTopBarCoordinator(topBarCoordinator)
        }
    }
}
