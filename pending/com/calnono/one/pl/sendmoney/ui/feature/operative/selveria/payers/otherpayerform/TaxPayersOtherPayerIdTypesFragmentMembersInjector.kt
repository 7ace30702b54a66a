/*
 * Sets the dependencies of a TaxPayersOtherPayerIdTypesFragment, one static method per dependency.
 * Each method takes the fragment and a value and calls one setter, with no shared state and no
 * order required between calls. There is no view model factory method here, unlike the form
 * fragment's injector, so this fragment gets only toolbar, navigator, strings, logger and tracker.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.otherpayerform

import injection2.Marker2
import app.logging3.DynatraceLogger
import jalronex.SelveRiaNavigator
import app.resources5.LocalizedStrings
import analytics2.AnalyticsTracker
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager

class TaxPayersOtherPayerIdTypesFragmentMembersInjector constructor() :
    Marker2<TaxPayersOtherPayerIdTypesFragment> {
    companion object {
        @JvmStatic
        public fun injectToolbarManager(instance: TaxPayersOtherPayerIdTypesFragment,
            toolbarManager: GenericToolbarManager) {
            instance.setToolbarManager(toolbarManager = toolbarManager)
        }

        @JvmStatic
        public fun injectInternalNavigator(instance: TaxPayersOtherPayerIdTypesFragment,
            internalNavigator: SelveRiaNavigator) {
            instance.setNavigator(selveRiaNavigator = internalNavigator)
        }

        @JvmStatic
        public fun injectStringLoader(instance: TaxPayersOtherPayerIdTypesFragment,
            stringLoader: LocalizedStrings) {
            // The setter here is setResourcesProvider, in the plural, which differs from the form
            // fragment's setResourceProvider.
            instance.setResourcesProvider(resourcesProvider = stringLoader)
        }

        @JvmStatic
        public fun injectDynatraceManager(instance: TaxPayersOtherPayerIdTypesFragment,
            dynatraceManager: DynatraceLogger) {
            instance.setLogger(logger = dynatraceManager)
        }

        @JvmStatic
        public fun injectTrackerManager(instance: TaxPayersOtherPayerIdTypesFragment,
            trackerManager: AnalyticsTracker) {
            // The tracker is handed over under the named argument analyticsLogger.
            instance.setAnalyticsTracker(analyticsLogger = trackerManager)
        }
    }
}
