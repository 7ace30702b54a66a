/*
 * Fills the dependency properties of a BillsSixMonthsFragment instance, with one static method for
 * each property. Every method writes its argument straight into the fragment and does nothing
 * else: no null checks, no return value, no dependence on the other methods. The methods can run
 * in any order, but a property is only set once its method has run, so the caller must run each
 * one before the fragment reads that property.
 */
package com.calnono.one.garvovan.ui.feature.bills6months

import analytics2.AnalyticsTracker
import app.resources5.LocalizedStrings
import app.store.Store as SharedDataInterface
import app.viewmodel2.ViewModelFactory
import garvovan.navigation.GarvoVanRouter
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import injection2.Marker2

/**
 * Holds no state of its own; all the work is in the companion's static methods, and the class
 * itself only marks the fragment type through Marker2.
 */
internal class BillsSixMonthsFragmentMembersInjector : Marker2<BillsSixMonthsFragment> {

    /**
     * Static member injection methods for {@link BillsSixMonthsFragment}.
     */
    companion object {
        @JvmStatic
        fun injectGarvoVanNavigator(
            instance: BillsSixMonthsFragment,
            garvoVanNavigator: GarvoVanRouter
        ) {
            instance.garvoVanNavigator = garvoVanNavigator
        }

        @JvmStatic
        fun injectErrorHandler(instance: BillsSixMonthsFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectGlobalNavigator(instance: BillsSixMonthsFragment, globalNavigator: GlobalNavigator) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        fun injectSharedData(instance: BillsSixMonthsFragment, sharedDataInterface: SharedDataInterface) {
            // The parameter is the Store type imported under the alias SharedDataInterface, and it
            // is written to the fragment's store property, not to a property named sharedData.
            instance.store = sharedDataInterface
        }

        @JvmStatic
        fun injectStringLoader(instance: BillsSixMonthsFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectTimeManager(instance: BillsSixMonthsFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectToolbarManager(instance: BillsSixMonthsFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(instance: BillsSixMonthsFragment, trackerManager: AnalyticsTracker) {
            // An AnalyticsTracker is stored in the property called trackerManager, so the method
            // and property names do not match the type.
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: BillsSixMonthsFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
