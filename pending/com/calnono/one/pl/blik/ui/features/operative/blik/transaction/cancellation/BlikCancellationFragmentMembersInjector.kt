/*
 * Writes each dependency into the matching property of a BlikCancellationFragment, with one static
 * setter per dependency. Each setter stores its argument as given, with no checks. A second call
 * replaces the earlier value. A property stays unset until its setter has run.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.transaction.cancellation

import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection.InjectionMarker
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * Implements InjectionMarker for the fragment type but adds no instance members; all the
 * assignments live in the companion.
 */
class BlikCancellationFragmentMembersInjector : InjectionMarker<BlikCancellationFragment> {

    companion object {

        @JvmStatic
        fun injectViewModelFactory(
            instance: BlikCancellationFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: BlikCancellationFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(instance: BlikCancellationFragment, trackerManager: AnalyticsTracker) {
            // The tracker argument is stored in the fragment's analyticsTracker property.
            instance.analyticsTracker = trackerManager
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: BlikCancellationFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectGlobalErrorHandler(
            instance: BlikCancellationFragment,
            globalErrorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = globalErrorHandler
        }

        @JvmStatic
        fun injectStringLoader(
            instance: BlikCancellationFragment,
            stringLoader: LocalizedStrings
        ) {
            // The LocalizedStrings argument is stored in the fragment's resourceManager property.
            instance.resourceManager = stringLoader
        }

        @JvmStatic
        fun injectStepBarManager(
            instance: BlikCancellationFragment,
            stepBarManager: CustomProgressBarHolder
        ) {
            // The step bar holder is stored in the fragment's progressBarProvider property.
            instance.progressBarProvider = stepBarManager
        }
    }

}
