/*
 * Assigns seven collaborators onto a BlikLimitsFragment's properties, one static setter per
 * dependency, so an injection component can fill the fragment after creating it. Each setter
 * writes its argument straight into the fragment and returns nothing, and the injector itself
 * holds no state. The setters don't depend on each other, so they can run in any order.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings.limits

import analytics2.AnalyticsTracker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.pl.blik.ui.featuresv2.BlikNavigator
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2

/**
 * Implements Marker2 for BlikLimitsFragment, but all behaviour lives in the companion's static
 * setters.
 */
class BlikLimitsMembersInjector:
    Marker2<BlikLimitsFragment> {
    companion object {
        @JvmStatic
        fun injectGlobalErrorHandler(
            instance: BlikLimitsFragment,
            globalErrorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = globalErrorHandler
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: BlikLimitsFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectNavigator(
            instance: BlikLimitsFragment,
            navigator: BlikNavigator
        ) {
            // The BlikNavigator is stored in the fragment's limitsHelper property; if either side
            // is renamed, this pairing must be kept by hand.
            instance.limitsHelper = navigator
        }

        @JvmStatic
        fun injectStringLoader(
            instance: BlikLimitsFragment,
            stringLoader: LocalizedStrings
        ) {
            // The LocalizedStrings argument lands in stringProvider, not in a property named after
            // the parameter.
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: BlikLimitsFragment,
            toolbarManager: OneTopBarManager
        ) {
            // OneTopBarManager goes into topBarManager and, below, AnalyticsTracker into tracker.
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(
            instance: BlikLimitsFragment,
            trackerManager: AnalyticsTracker
        ) {
            instance.tracker = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: BlikLimitsFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }

}
