/*
 * Writes the fragment's injectable dependencies one at a time. Each static method assigns exactly
 * one lateinit field of the given instance and does nothing else. The fragment's existing comment
 * names this class as the one whose setters run during component.inject. Through @JvmStatic, each
 * setter is also callable as a plain static method on the class.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.view.selection

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import app.resources5.LocalizedStrings
import app.protection.Marker
import app.viewmodel2.ViewModelFactory

/**
 * The class holds no state; all of its work is in the companion object's setters.
 */
class ValviTixSelectionInjector : Marker<ValviTixSelectionFragment> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectLoadingManager(instance: ValviTixSelectionFragment, loadingManager: LoadingFragmentManager) {
            // No checks are made, so a second call simply replaces the earlier manager.
            instance.loadingFragmentManager = loadingManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: ValviTixSelectionFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(instance: ValviTixSelectionFragment, errorHandler: ErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: ValviTixSelectionFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: ValviTixSelectionFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectTrackerManager(
                instance: ValviTixSelectionFragment,
                trackerManager: AnalyticsTracker) {
            // Assigns the tracker that onResume reads, so it must be set before the fragment first
            // resumes.
            instance.trackerManager = trackerManager
        }
    }
}
