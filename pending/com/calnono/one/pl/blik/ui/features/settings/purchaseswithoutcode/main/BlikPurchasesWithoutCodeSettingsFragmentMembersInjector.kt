/*
 * Assigns dependencies to an already created BlikPurchasesWithoutCodeSettingsFragment, one static
 * method per fragment property. Each method writes its argument straight into that property and
 * returns nothing. The caller must run them after the fragment exists and before the fragment
 * reads those properties. The methods share no state, so their order does not matter, and a second
 * call to the same method just replaces the earlier value.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.main

import annotations.MethodMarker
import com.zennotor.util.di.Injector
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import app.logging3.DynatraceLogger
import analytics2.AnalyticsTracker
import app.viewmodel2.ViewModelFactory
import app.resources5.LocalizedStrings

class BlikPurchasesWithoutCodeSettingsFragmentMembersInjector :
    Injector<BlikPurchasesWithoutCodeSettingsFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectDynatraceManager(
            instance: BlikPurchasesWithoutCodeSettingsFragment,
            dynatraceManager: DynatraceLogger
        ) {
            // The parameters are non-null Kotlin types, so a Java caller passing null fails at the
            // parameter check before the assignment runs.
            instance.dynatraceManager = dynatraceManager
        }

        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(
            instance: BlikPurchasesWithoutCodeSettingsFragment,
            errorHandler: ErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectExternalNavigator(
            instance: BlikPurchasesWithoutCodeSettingsFragment,
            externalNavigator: NavigationCommands
        ) {
            // The fragment stores NavigationCommands under the name externalNavigator, separate
            // from the InternalNavigator injected by the next method.
            instance.externalNavigator = externalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectInternalNavigator(
            instance: BlikPurchasesWithoutCodeSettingsFragment,
            internalNavigator: InternalNavigator
        ) {
            instance.internalNavigator = internalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectLoadingFragmentManager(
            instance: BlikPurchasesWithoutCodeSettingsFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: BlikPurchasesWithoutCodeSettingsFragment,
            stringLoader: LocalizedStrings
        ) {
            // The property name stringLoader differs from its type LocalizedStrings, so search by
            // the property name when tracing where it is read.
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            instance: BlikPurchasesWithoutCodeSettingsFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectTrackerManager(
            instance: BlikPurchasesWithoutCodeSettingsFragment,
            trackerManager: AnalyticsTracker
        ) {
            // The tracker set here on the fragment is a separate injection point from the
            // AnalyticsTracker given to the view model's constructor.
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: BlikPurchasesWithoutCodeSettingsFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
