/*
 * Sets the eleven dependencies of an EvtaRelFragment, each static function writing its argument
 * straight into one property of the given fragment. The functions do not depend on each other and
 * can run in any order, but the fragment must not read a property before its setter has run.
 * Several properties are typed by an interface whose name differs from the property's: a Store, an
 * UpdateSource, a Refreshable and NavigationCommands. A repeated call replaces the earlier value
 * without any check.
 */
package com.calnono.one.pl.blik.ui.features.code

import analytics2.AnalyticsTracker
import app.refresh.Refreshable
import app.refresh.UpdateSource
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection.FieldInjector
import app.resources5.LocalizedStrings
import app.store.Store
import app.snackbar.SnackbarHolder
import app.viewmodel2.ViewModelFactory

/**
 * The class holds nothing itself; only the companion functions do work, and JvmStatic lets Java
 * call them as static methods on the class.
 */
class EvtaRelFragmentMembersInjector : FieldInjector<EvtaRelFragment> {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: EvtaRelFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectToolbarManager(instance: EvtaRelFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectErrorHandler(instance: EvtaRelFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectTrackerManager(instance: EvtaRelFragment, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectInternalNavigator(instance: EvtaRelFragment, internalNavigator: InternalNavigator) {
            instance.internalNavigator = internalNavigator
        }

        @JvmStatic
        fun injectSharedDataInterface(instance: EvtaRelFragment, sharedDataInterface: Store) {
            instance.sharedDataInterface = sharedDataInterface
        }

        @JvmStatic
        fun injectTopSnackbarManager(instance: EvtaRelFragment, topSnackbarManager: SnackbarHolder) {
            instance.topSnackbarManager = topSnackbarManager
        }

        @JvmStatic
        fun injectTransactionPushProvider(instance: EvtaRelFragment, transactionPushProvider: UpdateSource) {
            instance.transactionPushProvider = transactionPushProvider
        }

        @JvmStatic
        fun injectCodeServiceManager(instance: EvtaRelFragment, codeServiceManager: Refreshable) {
            instance.codeServiceManager = codeServiceManager
        }

        @JvmStatic
        fun injectStringLoader(instance: EvtaRelFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        /**
         * externalNavigator is separate from internalNavigator set above; the two have different
         * types, NavigationCommands and InternalNavigator, so passing one to the other's setter
         * does not compile.
         */
        @JvmStatic
        fun injectExternalNavigator(instance: EvtaRelFragment, externalNavigator: NavigationCommands) {
            instance.externalNavigator = externalNavigator
        }
    }
}
