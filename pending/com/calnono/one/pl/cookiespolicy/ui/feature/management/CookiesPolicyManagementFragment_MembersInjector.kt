/*
 * Static helpers that each write one dependency into an already created
 * CookiesPolicyManagementFragment. Each helper sets a single fragment property, or calls a setter,
 * and returns nothing. They share no state, so they can run in any order. The fragment keeps
 * whatever value was written last.
 */
package com.calnono.one.pl.cookiespolicy.ui.feature.management

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import app.cookies.CookiesPolicyNavigator
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class CookiesPolicyManagementFragment_MembersInjector : dagger.MembersInjector<CookiesPolicyManagementFragment> {

    companion object {
        @JvmStatic
        fun injectDynatraceManager(instance: CookiesPolicyManagementFragment, dynatraceManager: DynatraceLogger) {
            // The logger is stored in the fragment's analytics property, whatever the parameter
            // name suggests.
            instance.analytics = dynatraceManager
        }

        @JvmStatic
        fun injectGlobalNavigator(instance: CookiesPolicyManagementFragment, globalNavigator: NavigationCommands) {
            // Goes through setNavigator rather than a plain property write, so anything that
            // setter does also runs at injection.
            instance.setNavigator(globalNavigator)
        }

        @JvmStatic
        fun injectNavigator(instance: CookiesPolicyManagementFragment, navigator: CookiesPolicyNavigator) {
            // The cookies navigator ends up in dialogManager.
            instance.dialogManager = navigator
        }

        @JvmStatic
        fun injectTopBarManager(instance: CookiesPolicyManagementFragment, oneTopBarManager: OneTopBarManager) {
            instance.topBarManager = oneTopBarManager
        }

        @JvmStatic
        fun injectStringLoader(instance: CookiesPolicyManagementFragment, stringLoader: LocalizedStrings) {
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(instance: CookiesPolicyManagementFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
