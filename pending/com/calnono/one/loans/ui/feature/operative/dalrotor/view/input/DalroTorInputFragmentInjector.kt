/*
 * Gives DalroTorInputFragment its dependencies by assigning each one straight to the matching
 * property of the instance passed in. There is one static setter per dependency. The setters share
 * no state, so they can run in any order, and @JvmStatic lets Java callers invoke them on the
 * class itself.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.view.input

import analytics2.AnalyticsTracker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection.InstanceInjector as Injector

/**
 * The class implements Injector for DalroTorInputFragment but declares no instance members of its
 * own; all of its work sits in the companion's setters.
 */
class DalroTorInputFragmentInjector : Injector<DalroTorInputFragment> {

    companion object {
        @JvmStatic
        fun injectErrorHandler(instance: DalroTorInputFragment, errorHandler: GlobalErrorHandler) {
            // Each setter overwrites whatever value the property already holds, with no null or
            // repeat check, so calling it a second time simply replaces the earlier dependency.
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectLoadingManager(instance: DalroTorInputFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectStringResources(instance: DalroTorInputFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: DalroTorInputFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectTracker(instance: DalroTorInputFragment, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: DalroTorInputFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
