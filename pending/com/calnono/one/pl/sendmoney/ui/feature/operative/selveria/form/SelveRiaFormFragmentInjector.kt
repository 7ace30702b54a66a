/*
 * Writes dependencies into the properties of a SelveRiaFormFragment. Each static method sets
 * exactly one property and does nothing else, and nothing in these methods requires them to run in
 * a particular order. The class itself has no state, so every method lives in the companion
 * object.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.form

import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection.InstanceInjector
import app.logging3.DynatraceLogger
import jalronex.SelveRiaNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * Sets the injected dependencies of [SelveRiaFormFragment].
 */
class SelveRiaFormFragmentInjector : InstanceInjector<SelveRiaFormFragment> {

    /**
     * Each setter assigns the property directly. The matching fragment property must therefore be
     * a mutable var that this package can see. Until its setter has run, the fragment has no value
     * for that property.
     */
    companion object {

        /**
         * The setter accepts a DynatraceLogger even though the property is named dynatraceManager.
         */
        @JvmStatic
        fun injectDynatraceManager(instance: SelveRiaFormFragment, dynatraceManager: DynatraceLogger) {
            instance.dynatraceManager = dynatraceManager
        }

        @JvmStatic
        fun injectErrorHandler(instance: SelveRiaFormFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectInternalNavigator(instance: SelveRiaFormFragment, internalNavigator: SelveRiaNavigator) {
            instance.internalNavigator = internalNavigator
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: SelveRiaFormFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectStringLoader(instance: SelveRiaFormFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: SelveRiaFormFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        /**
         * This sets the fragment's own AnalyticsTracker, separate from the one
         * FlameListItemContentBuilder passes into the view model.
         */
        @JvmStatic
        fun injectTrackerManager(instance: SelveRiaFormFragment, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }

        /**
         * The fragment receives only this factory, not a view model, so it must build its view
         * model through the factory after injection.
         */
        @JvmStatic
        fun injectViewModelFactory(instance: SelveRiaFormFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }

}
