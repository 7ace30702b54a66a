/*
 * Hands each dependency of a TaxPayersOtherPayerFormFragment to that fragment through its own
 * setter, one static method per dependency. Each method takes the fragment instance and one value
 * and makes a single setter call. There is no shared state. The shown code does not require the
 * methods to run in any order, and it checks nothing, so a caller must run all six before the
 * fragment uses these dependencies.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.otherpayerform

import injection2.Marker2
import app.logging3.DynatraceLogger
import jalronex.SelveRiaNavigator
import app.resources5.LocalizedStrings
import analytics2.AnalyticsTracker
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager

class TaxPayersOtherPayerFormFragmentMembersInjector constructor() :
    Marker2<TaxPayersOtherPayerFormFragment> {
    companion object {
        @JvmStatic
        public fun injectToolbarManager(instance: TaxPayersOtherPayerFormFragment,
            toolbarManager: GenericToolbarManager) {
            instance.setToolbarManager(toolbarManager = toolbarManager)
        }

        @JvmStatic
        public fun injectInternalNavigator(instance: TaxPayersOtherPayerFormFragment,
            internalNavigator: SelveRiaNavigator) {
            instance.setNavigator(selveRiaNavigator = internalNavigator)
        }

        @JvmStatic
        public fun injectStringLoader(instance: TaxPayersOtherPayerFormFragment,
            stringLoader: LocalizedStrings) {
            // The string loader parameter goes to setResourceProvider, so the parameter name and
            // the fragment's property name differ.
            instance.setResourceProvider(resourceProvider = stringLoader)
        }

        @JvmStatic
        public fun injectDynatraceManager(instance: TaxPayersOtherPayerFormFragment,
            dynatraceManager: DynatraceLogger) {
            instance.setLogger(logger = dynatraceManager)
        }

        @JvmStatic
        public fun injectTrackerManager(instance: TaxPayersOtherPayerFormFragment,
            trackerManager: AnalyticsTracker) {
            // The tracker is passed under the named argument analyticsLogger.
            instance.setAnalyticsTracker(analyticsLogger = trackerManager)
        }

        @JvmStatic
        public fun injectViewModelFactory(instance: TaxPayersOtherPayerFormFragment,
            viewModelFactory: ViewModelFactory) {
            // Only this form fragment gets a view model factory; the id-types injector has no
            // matching method.
            instance.setViewModelFactory(viewModelFactory = viewModelFactory)
        }
    }
}
