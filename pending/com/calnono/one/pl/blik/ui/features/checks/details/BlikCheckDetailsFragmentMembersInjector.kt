/*
 * Puts dependencies into a BlikCheckDetailsFragment's settable properties through static helpers,
 * one per property. Each helper writes its argument straight into one field of the given instance.
 * The helpers keep no state and do not read each other's results, so they can be called in any
 * order.
 */
package com.calnono.one.pl.blik.ui.features.checks.details

import analytics2.AnalyticsTracker
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import dagger.MembersInjector
import share.ShareableManager

internal class BlikCheckDetailsFragmentMembersInjector : MembersInjector<BlikCheckDetailsFragment> {

    companion object {
        @JvmStatic
        fun injectTrackerManager(instance: BlikCheckDetailsFragment, trackerManager: AnalyticsTracker) {
            // The AnalyticsTracker goes into the fragment's analyticsTracker property, not into a
            // property named after the trackerManager parameter.
            instance.analyticsTracker = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: BlikCheckDetailsFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectLoadingManager(instance: BlikCheckDetailsFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectShareableManager(instance: BlikCheckDetailsFragment, shareableManager: ShareableManager) {
            // The ShareableManager is stored in the fragment's snackbarManager property, so the
            // parameter name and the property name differ here.
            instance.snackbarManager = shareableManager
        }

        @JvmStatic
        fun injectErrorHandler(instance: BlikCheckDetailsFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectDynatraceManager(instance: BlikCheckDetailsFragment, dynatraceManager: DynatraceLogger) {
            // The DynatraceLogger goes into the fragment's logger property.
            instance.logger = dynatraceManager
        }

        @JvmStatic
        fun injectToolbarManager(instance: BlikCheckDetailsFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectStringLoader(instance: BlikCheckDetailsFragment, stringLoader: LocalizedStrings) {
            // The LocalizedStrings instance goes into the stringResolver property, not into one
            // named after stringLoader.
            instance.stringResolver = stringLoader
        }
    }
}
