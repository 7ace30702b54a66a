/*
 * Sets each dependency of BelsaFenSummaryFragment by writing straight to one of its properties,
 * with one static setter per dependency. The class implements Marker2 for that fragment, but all
 * of its behaviour sits in the companion object. No setter reads another or checks the instance,
 * so the calls can run in any order. Nothing here confirms that every setter was called: a
 * property keeps whatever the fragment declares until its own setter runs.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.summary

import analytics2.AnalyticsTracker
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection2.Marker2
import progressbar.holder.CustomProgressBarHolder

/**
 * The class declares no members of its own; the typed Marker2 link is all it adds beyond the
 * companion functions.
 */
class BelsaFenSummaryFragmentMembersInjector :
    Marker2<BelsaFenSummaryFragment> {

    companion object {
        @JvmStatic
        fun injectDynatraceManager(
            instance: BelsaFenSummaryFragment,
            dynatraceManager: DynatraceLogger
        ) {
            // Plain assignment: a second call replaces the earlier logger, and the previous one is
            // simply dropped.
            instance.dynatraceManager = dynatraceManager
        }

        @JvmStatic
        fun injectErrorHandler(
            instance: BelsaFenSummaryFragment,
            errorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectExternalNavigator(
            instance: BelsaFenSummaryFragment,
            externalNavigator: NavigationCommands
        ) {
            instance.externalNavigator = externalNavigator
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: BelsaFenSummaryFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectSharedDataInterface(
            instance: BelsaFenSummaryFragment,
            sharedDataInterface: Store
        ) {
            // The Store is stored under the name sharedDataInterface, so code in the fragment
            // refers to it by that property name.
            instance.sharedDataInterface = sharedDataInterface
        }

        @JvmStatic
        fun injectStepBarManager(
            instance: BelsaFenSummaryFragment,
            stepBarManager: CustomProgressBarHolder
        ) {
            instance.stepBarManager = stepBarManager
        }

        @JvmStatic
        fun injectStringLoader(
            instance: BelsaFenSummaryFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: BelsaFenSummaryFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(
            instance: BelsaFenSummaryFragment,
            trackerManager: AnalyticsTracker
        ) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: BelsaFenSummaryFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
