/*
 * Hands seven collaborators to a PersonalAreaSettingsFragment, each through its own static method
 * that assigns straight to a property on the fragment. Several parameter names differ from the
 * fields they fill: the internal navigator becomes settingsRouter, the global navigator becomes
 * navigator, the tracker manager becomes tracker, the top-bar coordinator becomes presenter and
 * the string loader becomes stringProvider. No state lives here and no call order is required.
 */
package com.calnono.one.personalarea.ui.feature.settings

import analytics2.AnalyticsTracker
import com.calnono.one.presentation.navigation.NavigationCommands
import com.zennotor.util.di.Injector
import app.intent.IntentNavigator
import app.personalarea.navigation.PersonalAreaFragmentNavigator
import app.resources5.LocalizedStrings
import personaldata.toolbar.DataManagementToolbarHelper
import app.viewmodel2.ViewModelFactory

class PersonalAreaSettingsFragmentMembersInjector : Injector<PersonalAreaSettingsFragment> {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: PersonalAreaSettingsFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectInternalNavigator(instance: PersonalAreaSettingsFragment, internalNavigator: PersonalAreaFragmentNavigator) {
            instance.settingsRouter = internalNavigator
        }

        @JvmStatic
        fun injectGlobalNavigator(instance: PersonalAreaSettingsFragment, globalNavigator: NavigationCommands) {
            instance.navigator = globalNavigator
        }

        @JvmStatic
        fun injectTrackerManager(instance: PersonalAreaSettingsFragment, trackerManager: AnalyticsTracker) {
            instance.tracker = trackerManager
        }

        @JvmStatic
        fun injectTopBarCoordinator(instance: PersonalAreaSettingsFragment, topBarCoordinator: DataManagementToolbarHelper) {
            instance.presenter = topBarCoordinator
        }

        /**
         * The intent navigator is stored in eventHandler, a dependency that the older fragment's
         * injector does not supply.
         */
        @JvmStatic
        fun injectIntentManager(instance: PersonalAreaSettingsFragment, intentManager: IntentNavigator) {
            instance.eventHandler = intentManager
        }

        @JvmStatic
        fun injectStringLoader(instance: PersonalAreaSettingsFragment, stringLoader: LocalizedStrings) {
            instance.stringProvider = stringLoader
        }
    }
}
