/*
 * Sets each dependency of a TaxSettlementPeriodsFragment through one static method per field,
 * assigning the given object straight to a fragment property. Parameter names and field names
 * differ in several methods, so the target is the property written in each body.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods

import analytics2.AnalyticsTracker
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.zennotor.util.di.Injector
import app.logging3.DynatraceLogger
import jalronex.SelveRiaNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class TaxSettlementPeriodsFragmentMembersInjector :
    Injector<TaxSettlementPeriodsFragment> {

    companion object {

        @JvmStatic
        fun injectDynatraceManager(instance: TaxSettlementPeriodsFragment, dynatraceManager: DynatraceLogger) {
            // The Dynatrace logger is stored in tracker, not in analytics.
            instance.tracker = dynatraceManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: TaxSettlementPeriodsFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectTaxPeriodStringLoader(instance: TaxSettlementPeriodsFragment, taxPeriodStringLoader: PeriodLabelFormatter) {
            // The label formatter is stored as formatter.
            instance.formatter = taxPeriodStringLoader
        }

        @JvmStatic
        fun injectInternalNavigator(instance: TaxSettlementPeriodsFragment, internalNavigator: SelveRiaNavigator) {
            instance.navigator = internalNavigator
        }

        @JvmStatic
        fun injectStringLoader(instance: TaxSettlementPeriodsFragment, stringLoader: LocalizedStrings) {
            // The localized string source is stored as resourceProvider.
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: TaxSettlementPeriodsFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(instance: TaxSettlementPeriodsFragment, trackerManager: AnalyticsTracker) {
            // The analytics tracker goes into analytics, a separate field from tracker.
            instance.analytics = trackerManager
        }
    }
}
