/*
 * Gives the Dagger-style member injection for TopupSummaryFragment. Each static helper takes the
 * fragment and one dependency and passes it straight to one setter on that fragment, with no
 * checks or transformation. The helpers do not depend on one another, and nothing here enforces
 * the order they run in or checks that all of them ran. A dependency is present on the fragment
 * only once its helper has been called.
 */
package com.calnono.one.pl.topup.ui.feature.topup.success

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection2.Marker2
import progressbar.holder.CustomProgressBarHolder

internal class TopupSummaryFragmentInjector : Marker2<TopupSummaryFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: TopupSummaryFragment, viewModelFactory: ViewModelFactory){
            instance.setViewModelFactory(viewModelFactory)
        }
        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: TopupSummaryFragment, toolbarManager: GenericToolbarManager){
            instance.setToolbarManager(toolbarManager)
        }
        @JvmStatic
        @MethodMarker
        fun injectLoadingFragmentManager(
            instance: TopupSummaryFragment,
            loadingFragmentManager: LoadingFragmentManager
        ){
            instance.setLoadingFragmentManager(loadingFragmentManager)
        }
        @JvmStatic
        @MethodMarker
        fun injectTrackerManager(instance: TopupSummaryFragment, trackerManager: AnalyticsTracker){
            // The AnalyticsTracker goes to setTracker, while the DynatraceLogger further down goes
            // to setAnalytics, so match these by parameter type and not by name when rewiring.
            instance.setTracker(trackerManager)
        }
        @JvmStatic
        @MethodMarker
        fun injectStepBarManager(instance: TopupSummaryFragment, stepBarManager: CustomProgressBarHolder){
            // The step bar argument is a CustomProgressBarHolder and ends up in
            // setProgressBarProvider.
            instance.setProgressBarProvider(stepBarManager)
        }
        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: TopupSummaryFragment, stringLoader: LocalizedStrings){
            instance.setTextProvider(stringLoader)
        }
        @JvmStatic
        @MethodMarker
        fun injectSharedDataInterface(instance: TopupSummaryFragment, sharedDataInterface: Store){
            // The Store is taken under the sharedDataInterface name and is kept by the fragment
            // through setStateStore.
            instance.setStateStore(sharedDataInterface)
        }
        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(instance: TopupSummaryFragment, errorHandler: ErrorHandler){
            // ErrorHandler is the import alias of GlobalErrorHandler, so this setter receives the
            // global handler type.
            instance.setErrorHandler(errorHandler)
        }
        @JvmStatic
        @MethodMarker
        fun injectExternalNavigator(instance: TopupSummaryFragment, externalNavigator: NavigationCommands){
            instance.setNavigator(externalNavigator)
        }
        @JvmStatic
        @MethodMarker
        fun injectDynatraceManager(instance: TopupSummaryFragment, dynatraceManager: DynatraceLogger){
            instance.setAnalytics(dynatraceManager)
        }
    }
}
