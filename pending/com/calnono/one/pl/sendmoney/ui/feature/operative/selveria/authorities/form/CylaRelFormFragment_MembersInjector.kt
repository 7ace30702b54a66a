/*
 * Sets the dependencies of a CylaRelFormFragment through companion methods that each write one
 * argument into one fragment property. Nothing is returned and nothing is validated beyond the
 * non-null parameter types. The methods share no state and do not call each other, so their order
 * does not matter in the shown code. A repeated call replaces the earlier value.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.form

import annotations.MethodMarker
import analytics2.AnalyticsTracker
import app.format.IbanFormatter
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection2.Marker2
import jalronex.SelveRiaNavigator

/**
 * Field setters for CylaRelFormFragment. They cover the same fields as the cities fragment
 * plus an IbanFormatter, and each only assigns a property.
 */
public class CylaRelFormFragment_MembersInjector : Marker2<CylaRelFormFragment> {
    /**
     * The companion holds every setter, so calling them needs no injector instance.
     */
    public companion object {
        @MethodMarker
        public fun injectDynatraceManager(
            instance: CylaRelFormFragment,
            dynatraceManager: DynatraceLogger,
        ) {
            // dynatraceManager is stored in the property named logger, the same pairing the cities
            // fragment injector uses.
            instance.logger = dynatraceManager
        }

        @MethodMarker
        public fun injectErrorHandler(
            instance: CylaRelFormFragment,
            errorHandler: GlobalErrorHandler,
        ) {
            // Assigns the GlobalErrorHandler directly and keeps no reference to it here, so the
            // fragment owns it from this point on.
            instance.errorHandler = errorHandler
        }

        @MethodMarker
        public fun injectIbanFormatter(instance: CylaRelFormFragment, ibanFormatter: IbanFormatter) {
            // IbanFormatter is also a constructor argument of CylaRelFormViewModel in its factory,
            // so the fragment and its view model each receive one.
            instance.ibanFormatter = ibanFormatter
        }

        @MethodMarker
        public fun injectInternalNavigator(
            instance: CylaRelFormFragment,
            internalNavigator: SelveRiaNavigator,
        ) {
            instance.internalNavigator = internalNavigator
        }

        @MethodMarker
        public fun injectLoadingFragmentManager(
            instance: CylaRelFormFragment,
            loadingFragmentManager: LoadingFragmentManager,
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @MethodMarker
        public fun injectStringLoader(
            instance: CylaRelFormFragment,
            stringLoader: LocalizedStrings,
        ) {
            instance.stringLoader = stringLoader
        }

        @MethodMarker
        public fun injectToolbarManager(
            instance: CylaRelFormFragment,
            toolbarManager: GenericToolbarManager,
        ) {
            instance.toolbarManager = toolbarManager
        }

        @MethodMarker
        public fun injectTrackerManager(
            instance: CylaRelFormFragment,
            trackerManager: AnalyticsTracker,
        ) {
            // trackerManager is an AnalyticsTracker, the same type that CylaRelFormTracker wraps
            // to send form events.
            instance.trackerManager = trackerManager
        }

        @MethodMarker
        public fun injectViewModelFactory(
            instance: CylaRelFormFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
