/*
 * Writes each dependency into a BlikV2CodeFragment through one static method per dependency, each
 * taking the fragment and a single value and returning nothing. Most methods assign a property
 * directly, but shared data goes through setThemeSource. Several target properties are named
 * differently from their parameters, so the mappings below are the ones to follow when renaming
 * fragment members. No method reads what another writes, so this class imposes no call order.
 */
package com.calnono.one.pl.blik.ui.featuresv2.code

import annotations.MethodMarker
import app.refresh.Refreshable
import app.refresh.UpdateSource
import app.resources5.LocalizedStrings
import app.snackbar.SnackbarHolder
import app.store.Store
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.pl.blik.ui.featuresv2.BlikNavigator
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection2.Marker2

class BlikV2CodeMembersInjector : Marker2<BlikV2CodeFragment> {

    companion object {
        @MethodMarker
        @JvmStatic
        fun injectCodeServiceManager(
            fragment: BlikV2CodeFragment,
            codeServiceManager: Refreshable
        ) {
            // The Refreshable is stored in actionHandler, not in a property named after the code
            // service manager.
            fragment.actionHandler = codeServiceManager
        }

        @MethodMarker
        @JvmStatic
        fun injectTransactionPushProvider(
            fragment: BlikV2CodeFragment,
            transactionPushProvider: UpdateSource
        ) {
            // The UpdateSource is stored as codeFlow.
            fragment.codeFlow = transactionPushProvider
        }

        @MethodMarker
        @JvmStatic
        fun injectErrorHandler(
            fragment: BlikV2CodeFragment,
            errorHandler: GlobalErrorHandler
        ) {
            fragment.errorHandler = errorHandler
        }

        @MethodMarker
        @JvmStatic
        fun injectTopSnackbarManager(
            fragment: BlikV2CodeFragment,
            topSnackbarManager: SnackbarHolder
        ) {
            // The SnackbarHolder is stored as gateway.
            fragment.gateway = topSnackbarManager
        }

        @MethodMarker
        @JvmStatic
        fun injectStringLoader(
            fragment: BlikV2CodeFragment,
            stringLoader: LocalizedStrings
        ) {
            // LocalizedStrings is stored as resourceProvider.
            fragment.resourceProvider = stringLoader
        }

        @MethodMarker
        @JvmStatic
        fun injectSharedData(
            fragment: BlikV2CodeFragment,
            sharedDataInterface: Store
        ) {
            // Calls the fragment's setter instead of assigning a property, so any logic in
            // setThemeSource runs at injection time.
            fragment.setThemeSource(sharedDataInterface)
        }

        @MethodMarker
        @JvmStatic
        fun injectToolbarManager(
            fragment: BlikV2CodeFragment,
            toolbarManager: OneTopBarManager
        ) {
            fragment.topBarManager = toolbarManager
        }

        @MethodMarker
        @JvmStatic
        fun injectViewModelFactory(
            fragment: BlikV2CodeFragment,
            viewModelFactory: ViewModelFactory
        ) {
            fragment.viewModelFactory = viewModelFactory
        }

        @MethodMarker
        @JvmStatic
        fun injectNavigator(
            fragment: BlikV2CodeFragment,
            navigator: BlikNavigator
        ) {
            // The feature's BlikNavigator goes into moreOptions; the property named navigator
            // receives NavigationCommands in injectExternalNavigator.
            fragment.moreOptions = navigator
        }

        @MethodMarker
        @JvmStatic
        fun injectExternalNavigator(
            fragment: BlikV2CodeFragment,
            externalNavigator: NavigationCommands
        ) {
            // This property holds the NavigationCommands, not the BlikNavigator.
            fragment.navigator = externalNavigator
        }

        @MethodMarker
        @JvmStatic
        fun injectTrackerManager(
            fragment: BlikV2CodeFragment,
            trackerManager: AnalyticsTracker
        ) {
            fragment.analyticsTracker = trackerManager
        }
    }
}
