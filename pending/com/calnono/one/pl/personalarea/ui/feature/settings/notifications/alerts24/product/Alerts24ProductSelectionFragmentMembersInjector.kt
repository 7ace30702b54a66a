/*
 * Static helpers that each assign one dependency to the matching lateinit field of
 * Alerts24ProductSelectionFragment. Reading a field before its helper has run throws
 * UninitializedPropertyAccessException, so all four must run before the fragment uses them.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.product

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import dagger.MembersInjector
import app.navigation.alerts.AlertsNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class Alerts24ProductSelectionFragmentMembersInjector : MembersInjector<Alerts24ProductSelectionFragment> {

    companion object {
        /**
         * The helpers are independent of each other, so the order in which they are called does
         * not matter.
         */
        @JvmStatic
        fun injectInternalNavigator(instance: Alerts24ProductSelectionFragment,
                internalNavigator: AlertsNavigator) {
          instance.internalNavigator = internalNavigator
        }

        @JvmStatic
        fun injectTopBarManager(instance: Alerts24ProductSelectionFragment,
                topBarManager: OneTopBarManager) {
          instance.topBarManager = topBarManager
        }

        @JvmStatic
        fun injectStringLoader(instance: Alerts24ProductSelectionFragment,
                stringLoader: LocalizedStrings) {
          instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(instance: Alerts24ProductSelectionFragment,
                viewModelFactory: ViewModelFactory) {
          instance.viewModelFactory = viewModelFactory
        }
    }
}
