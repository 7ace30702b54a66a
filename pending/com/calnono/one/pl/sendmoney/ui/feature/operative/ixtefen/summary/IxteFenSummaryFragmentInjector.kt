/*
 * Gives an IxteFenSummaryFragment its collaborators through one static method per dependency. Each
 * method writes its argument straight into the matching property on the fragment, so the fragment
 * has to expose those properties as mutable. The class keeps no state of its own, and no method
 * reads or depends on another. The order of calls therefore only matters to code that reads a
 * property before its inject method has run.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.summary

import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection2.Marker2
import app.logging3.DynatraceLogger
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory

/**
 * Implements Marker2 for the fragment but declares no instance members, so all of the work happens
 * in the companion's methods.
 */
class IxteFenSummaryFragmentInjector : Marker2<IxteFenSummaryFragment> {

    companion object {

        @JvmStatic
        fun injectDynatraceManager(instance: IxteFenSummaryFragment, dynatraceManager: DynatraceLogger) {
            // This is a plain assignment, so calling the method again replaces the earlier value
            // and the fragment keeps the last argument.
            instance.dynatraceManager = dynatraceManager
        }

        @JvmStatic
        fun injectErrorHandler(instance: IxteFenSummaryFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectExternalNavigator(
            instance: IxteFenSummaryFragment,
            externalNavigator: NavigationCommands
        ) {
            instance.externalNavigator = externalNavigator
        }

        @JvmStatic
        fun injectLoadingFragmentManager(instance: IxteFenSummaryFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        /**
         * The Store argument lands in a property named sharedDataInterface, so search by that name
         * rather than by the type.
         */
        @JvmStatic
        fun injectSharedDataInterface(instance: IxteFenSummaryFragment, sharedDataInterface: Store) {
            instance.sharedDataInterface = sharedDataInterface
        }

        /**
         * The progress bar holder is kept under the name stepBarManager.
         */
        @JvmStatic
        fun injectStepBarManager(instance: IxteFenSummaryFragment, stepBarManager: CustomProgressBarHolder) {
            instance.stepBarManager = stepBarManager
        }

        @JvmStatic
        fun injectStringLoader(instance: IxteFenSummaryFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: IxteFenSummaryFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        /**
         * The analytics tracker is kept under the name trackerManager.
         */
        @JvmStatic
        fun injectTrackerManager(instance: IxteFenSummaryFragment, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: IxteFenSummaryFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
