/*
 * Static setters that hand each dependency of MobileAuthContainerFragment to one property of a
 * given instance, with one method per dependency. Every method is a plain assignment except the
 * string loader, which is passed to setToolbarConfig instead of being stored. Parameter names
 * often differ from the property they fill, so match by type when editing.
 */
package com.calnono.one.pl.mobileauth.ui

import app.mobileauth.navigation.MobileAuthNavigator
import app.mobileauth2.MobileAuthStateHolder
import app.pl.mobileauth.MobileAuthStatusHandler
import app.resources5.LocalizedStrings
import app.util.android.SecureWindowManager
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection2.Marker2

internal class MobileAuthContainerFragmentMembersInjector : Marker2<MobileAuthContainerFragment> {
    companion object {
        @JvmStatic
        fun injectTrackerManager(instance: MobileAuthContainerFragment, trackerManager: AnalyticsTracker) {
            instance.analyticsTracker = trackerManager
        }

        /**
         * Whatever setToolbarConfig does with the strings runs at injection time, before the
         * fragment uses its other injected fields.
         */
        @JvmStatic
        fun injectStringLoader(instance: MobileAuthContainerFragment, stringLoader: LocalizedStrings) {
            instance.setToolbarConfig(stringLoader)
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: MobileAuthContainerFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingManager = loadingFragmentManager
        }

        /**
         * The status holder is stored as transactionHandler.
         */
        @JvmStatic
        fun injectPolandMobileAuthTransactionStatusHolder(
            instance: MobileAuthContainerFragment,
            polandMobileAuthTransactionStatusHolder: MobileAuthStatusHandler
        ) {
            instance.transactionHandler = polandMobileAuthTransactionStatusHolder
        }

        /**
         * The state holder is stored as backHandler, not under a helper name.
         */
        @JvmStatic
        fun injectMobileAuthHelper(instance: MobileAuthContainerFragment, mobileAuthHelper: MobileAuthStateHolder) {
            instance.backHandler = mobileAuthHelper
        }

        /**
         * The screenshot blocker is stored as screenTracker.
         */
        @JvmStatic
        fun injectScreenshotBlocker(instance: MobileAuthContainerFragment, screenshotBlocker: SecureWindowManager) {
            instance.screenTracker = screenshotBlocker
        }

        @JvmStatic
        fun injectToolbarManager(instance: MobileAuthContainerFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: MobileAuthContainerFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        /**
         * The external navigator goes to router, while the internal navigator in the next setter
         * goes to navigator; the two must not be swapped.
         */
        @JvmStatic
        fun injectExternalNavigator(instance: MobileAuthContainerFragment, externalNavigator: NavigationCommands) {
            instance.router = externalNavigator
        }

        @JvmStatic
        fun injectInternalNavigator(instance: MobileAuthContainerFragment, internalNavigator: MobileAuthNavigator) {
            instance.navigator = internalNavigator
        }

        @JvmStatic
        fun injectErrorHandler(instance: MobileAuthContainerFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }
    }
}
