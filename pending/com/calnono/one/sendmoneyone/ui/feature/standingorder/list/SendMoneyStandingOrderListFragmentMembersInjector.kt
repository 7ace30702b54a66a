/*
 * Copies dependencies into the settable properties of a SendMoneyStandingOrderListFragment, with
 * one static method per property. Each method writes its argument straight onto the given
 * instance, with no checks and no return value. The methods are independent of one another, so
 * they can be called in any order, and calling one again replaces the earlier value.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.list

import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import sendmoney.navigation.handlers.SendMoneyFragmentNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class SendMoneyStandingOrderListFragmentMembersInjector : dagger.MembersInjector<SendMoneyStandingOrderListFragment> {
    companion object {
        @JvmStatic
        fun injectErrorHandler(instance: SendMoneyStandingOrderListFragment, errorHandler: ErrorHandler) {
            // Assigning the property directly means the fragment must expose it as a settable
            // property, such as a var or lateinit var, and not a constructor parameter.
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectExternalNavigator(instance: SendMoneyStandingOrderListFragment, externalNavigator: NavigationCommands) {
            instance.externalNavigator = externalNavigator
        }

        @JvmStatic
        fun injectInternalNavigator(instance: SendMoneyStandingOrderListFragment, internalNavigator: SendMoneyFragmentNavigator) {
            instance.internalNavigator = internalNavigator
        }

        @JvmStatic
        fun injectLoadingFragmentManager(instance: SendMoneyStandingOrderListFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectStringLoader(instance: SendMoneyStandingOrderListFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: SendMoneyStandingOrderListFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(instance: SendMoneyStandingOrderListFragment, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: SendMoneyStandingOrderListFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
