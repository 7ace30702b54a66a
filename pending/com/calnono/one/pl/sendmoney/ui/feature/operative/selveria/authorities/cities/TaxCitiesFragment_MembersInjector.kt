/*
 * Sets the dependencies of a TaxCitiesFragment after the fragment exists, with one companion
 * method per field. Each method takes the fragment and one value and writes that value to a
 * property, with no checks and no return value, so the fragment's properties must be writable. The
 * methods share no state and none calls another, so the shown code needs no call order. Calling a
 * method twice keeps the last value.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.cities

import annotations.MethodMarker
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection2.Marker2
import jalronex.SelveRiaNavigator

/**
 * All the code is in the companion and the class has no members of its own, so callers use these
 * methods without creating an injector instance.
 */
public class TaxCitiesFragment_MembersInjector : Marker2<TaxCitiesFragment> {
    public companion object {
        @MethodMarker
        public fun injectDynatraceManager(
            instance: TaxCitiesFragment,
            dynatraceManager: DynatraceLogger,
        ) {
            // The parameter is named dynatraceManager but is stored in the logger property, so
            // renaming either side must keep this pairing.
            instance.logger = dynatraceManager
        }

        @MethodMarker
        public fun injectErrorHandler(instance: TaxCitiesFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @MethodMarker
        public fun injectInternalNavigator(
            instance: TaxCitiesFragment,
            internalNavigator: SelveRiaNavigator,
        ) {
            instance.internalNavigator = internalNavigator
        }

        @MethodMarker
        public fun injectLoadingFragmentManager(
            instance: TaxCitiesFragment,
            loadingFragmentManager: LoadingFragmentManager,
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @MethodMarker
        public fun injectStringLoader(instance: TaxCitiesFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @MethodMarker
        public fun injectToolbarManager(
            instance: TaxCitiesFragment,
            toolbarManager: GenericToolbarManager,
        ) {
            instance.toolbarManager = toolbarManager
        }

        @MethodMarker
        public fun injectTrackerManager(
            instance: TaxCitiesFragment,
            trackerManager: AnalyticsTracker,
        ) {
            instance.trackerManager = trackerManager
        }

        @MethodMarker
        public fun injectViewModelFactory(
            instance: TaxCitiesFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
