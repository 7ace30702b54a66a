/*
 * Static helpers that each write one dependency into an Alerts24SaveSubscriptionsFragment:
 * navigation commands, an alerts navigator, a top bar manager, a store, localized strings and a
 * view model factory. Each helper only assigns, with no check for an earlier value, so calling one
 * twice replaces what was set before.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.save

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import dagger.MembersInjector
import app.navigation.alerts.AlertsNavigator
import app.store.Store
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class Alerts24SaveSubscriptionsFragmentMembersInjector : MembersInjector<Alerts24SaveSubscriptionsFragment> {

    companion object {
        @JvmStatic
        fun injectGlobalNavigator(instance: Alerts24SaveSubscriptionsFragment, globalNavigator: NavigationCommands) {
            instance.navigator = globalNavigator
        }

        @JvmStatic
        fun injectInternalNavigator(instance: Alerts24SaveSubscriptionsFragment, internalNavigator: AlertsNavigator) {
            instance.tracker = internalNavigator
        }

        @JvmStatic
        fun injectTopBarManager(instance: Alerts24SaveSubscriptionsFragment, oneTopBarManager: OneTopBarManager) {
            instance.topBarManager = oneTopBarManager
        }

        @JvmStatic
        fun injectSharedData(instance: Alerts24SaveSubscriptionsFragment, sharedDataInterface: Store) {
            // The store is passed through the fragment's setStorage method rather than a direct
            // property write, so whatever that setter does also runs during injection.
            instance.setStorage(sharedDataInterface)
        }

        @JvmStatic
        fun injectStringLoader(instance: Alerts24SaveSubscriptionsFragment, stringLoader: LocalizedStrings) {
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(instance: Alerts24SaveSubscriptionsFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
