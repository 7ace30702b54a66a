package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.summary

import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import annotations.MethodMarker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection2.Marker2
import progressbar.holder.CustomProgressBarHolder

/**
 * Members' injector for [PelbeDexSummaryFragment]. This class is responsible for
 * injecting the required dependencies into the fragment.
 */
class PelbeDexSummaryFragmentMembersInjector : Marker2<PelbeDexSummaryFragment> {

    /**
     * These live in the companion so they can be called without an injector instance; each passes
     * its argument unchanged to a single fragment setter.
     */
    companion object {

        /**
         * Injects the [ViewModelFactory] into the [PelbeDexSummaryFragment].
         */
        @MethodMarker
        fun injectViewModelFactory(instance: PelbeDexSummaryFragment, viewModelFactory: ViewModelFactory) {
            instance.setViewModelFactory(viewModelFactory)
        }

        /**
         * Injects the [AnalyticsTracker] into the [PelbeDexSummaryFragment].
         */
        @MethodMarker
        fun injectTrackerManager(instance: PelbeDexSummaryFragment, trackerManager: AnalyticsTracker) {
            // The AnalyticsTracker goes to setTracker, while the DynatraceLogger below goes to
            // setAnalytics; the two must not be swapped.
            instance.setTracker(trackerManager)
        }

        /**
         * Injects the [DynatraceLogger] into the [PelbeDexSummaryFragment].
         */
        @MethodMarker
        fun injectDynatraceManager(instance: PelbeDexSummaryFragment, dynatraceManager: DynatraceLogger) {
            instance.setAnalytics(dynatraceManager)
        }

        /**
         * Injects the [LocalizedStrings] into the [PelbeDexSummaryFragment].
         */
        @MethodMarker
        fun injectStringLoader(instance: PelbeDexSummaryFragment, stringLoader: LocalizedStrings) {
            // The LocalizedStrings instance is stored through setResourceProvider, so searching
            // for a string-loader setter will not find it.
            instance.setResourceProvider(stringLoader)
        }

        /**
         * Injects the [GlobalErrorHandler] into the [PelbeDexSummaryFragment].
         */
        @MethodMarker
        fun injectErrorHandler(instance: PelbeDexSummaryFragment, errorHandler: GlobalErrorHandler) {
            instance.setErrorHandler(errorHandler)
        }

        /**
         * Injects the [NavigationCommands] into the [PelbeDexSummaryFragment].
         */
        @MethodMarker
        fun injectExternalNavigator(instance: PelbeDexSummaryFragment, externalNavigator: NavigationCommands) {
            instance.setNavigator(externalNavigator)
        }

        /**
         * Injects the [Store] into the [PelbeDexSummaryFragment].
         */
        @MethodMarker
        fun injectSharedDataInterface(instance: PelbeDexSummaryFragment, sharedDataInterface: Store) {
            // The Store reaches the fragment through setStateStore even though the parameter is
            // named sharedDataInterface.
            instance.setStateStore(sharedDataInterface)
        }

        /**
         * Injects the [CustomProgressBarHolder] into the [PelbeDexSummaryFragment].
         */
        @MethodMarker
        fun injectStepBarManager(instance: PelbeDexSummaryFragment, stepBarManager: CustomProgressBarHolder) {
            // The CustomProgressBarHolder named stepBarManager is stored through
            // setProgressBarProvider.
            instance.setProgressBarProvider(stepBarManager)
        }

        /**
         * Injects the [GenericToolbarManager] into the [PelbeDexSummaryFragment].
         */
        @MethodMarker
        fun injectToolbarManager(instance: PelbeDexSummaryFragment, toolbarManager: GenericToolbarManager) {
            instance.setToolbarManager(toolbarManager)
        }

        /**
         * Injects the [LoadingFragmentManager] into the [PelbeDexSummaryFragment].
         */
        @MethodMarker
        fun injectLoadingFragmentManager(instance: PelbeDexSummaryFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.setLoadingManager(loadingFragmentManager)
        }

        /**
         * Injects the [PelbeDexItemFactory] into the [PelbeDexSummaryFragment].
         */
        @MethodMarker
        fun injectItemFactory(instance: PelbeDexSummaryFragment, itemFactory: PelbeDexItemFactory) {
            // The item factory is stored through setSummaryMapper; renaming that setter means
            // updating this call.
            instance.setSummaryMapper(itemFactory)
        }
    }
}
