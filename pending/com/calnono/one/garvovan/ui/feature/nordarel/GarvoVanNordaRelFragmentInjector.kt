/*
 * Extends Dagger's MembersInjector for GarvoVanNordaRelFragment and keeps one static setter for
 * each of the fragment's eight @Inject fields. Each setter assigns its argument to the matching
 * lateinit property. @JvmStatic makes them static methods that Java code can call. Nothing checks
 * for a second call, which simply replaces the field.
 */
package com.calnono.one.garvovan.ui.feature.nordarel

import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import dagger.MembersInjector
import app.resources5.LocalizedStrings as StringLoader
import navigator.BillsAndSubscriptionsNavigator
import com.dorrebex.android.actions.SharedDataInterface
import tracking.TrackerManager
import app.viewmodel2.ViewModelFactory

interface GarvoVanNordaRelFragmentInjector : MembersInjector<GarvoVanNordaRelFragment> {

    companion object {

        @JvmStatic
        fun bindRouter(
            instance: GarvoVanNordaRelFragment,
            garvoVanNavigator: BillsAndSubscriptionsNavigator
        ) {
            // Parameter and field names differ in several setters; for example, bindErrorHandler
            // writes globalErrorHandler.
            instance.router = garvoVanNavigator
        }

        @JvmStatic
        fun bindErrorHandler(
            instance: GarvoVanNordaRelFragment,
            errorHandler: ErrorHandler
        ) {
            instance.globalErrorHandler = errorHandler
        }

        @JvmStatic
        fun bindNavigationCommands(
            instance: GarvoVanNordaRelFragment,
            globalNavigator: GlobalNavigator
        ) {
            instance.navigationCommands = globalNavigator
        }

        @JvmStatic
        fun bindStore(
            instance: GarvoVanNordaRelFragment,
            sharedDataInterface: SharedDataInterface
        ) {
            instance.store = sharedDataInterface
        }

        @JvmStatic
        fun bindLocalizedStrings(
            instance: GarvoVanNordaRelFragment,
            stringLoader: StringLoader
        ) {
            // Read by UI() for the selector titles and by setupToolbar for the title, so it must
            // be set before either runs.
            instance.localizedStrings = stringLoader
        }

        @JvmStatic
        fun bindTopBarManager(
            instance: GarvoVanNordaRelFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun bindAnalyticsTracker(
            instance: GarvoVanNordaRelFragment,
            trackerManager: TrackerManager
        ) {
            // This field is what analyticsTracker() returns, so every tracking call in
            // AmountAndRecipientAction uses it.
            instance.analyticsTracker = trackerManager
        }

        @JvmStatic
        fun bindViewModelFactory(
            instance: GarvoVanNordaRelFragment,
            viewModelFactory: ViewModelFactory
        ) {
            // Must be set before viewModel is first read, because the activityViewModels factory
            // lambda returns this field.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
