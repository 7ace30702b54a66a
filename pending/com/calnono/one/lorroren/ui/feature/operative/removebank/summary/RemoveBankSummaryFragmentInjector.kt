/*
 * Hands dependencies to an already created RemoveBankSummaryFragment through member injection
 * rather than through its constructor. Each static companion function takes the fragment and one
 * dependency and forwards it to the fragment's matching inject method. The functions share no
 * state, and nothing in this code requires them to run in a particular order.
 */
package com.calnono.one.lorroren.ui.feature.operative.removebank.summary

import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection2.Marker2
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * The class has no state and no instance members, so only its companion functions do any work.
 */
class RemoveBankSummaryFragmentInjector : Marker2<RemoveBankSummaryFragment> {

    companion object {
        @JvmStatic
        fun injectGlobalErrorHandler(instance: RemoveBankSummaryFragment, globalErrorHandler: ErrorHandler) {
            // The error handler reaches the fragment through injectGenericErrorHandler, even
            // though this function is named injectGlobalErrorHandler.
            instance.injectGenericErrorHandler(globalErrorHandler)
        }

        @JvmStatic
        fun injectImageManager(instance: RemoveBankSummaryFragment, imageManager: ImageManager) {
            instance.injectImageManager(imageManager)
        }

        @JvmStatic
        fun injectLoadingManager(instance: RemoveBankSummaryFragment, loadingManager: LoadingFragmentManager) {
            instance.injectLoadingManager(loadingManager)
        }

        @JvmStatic
        fun injectStepBarManager(instance: RemoveBankSummaryFragment, stepBarManager: CustomProgressBarHolder) {
            // The step bar holder is stored through the fragment's injectProgressBarManager, not
            // through a method named for step bars.
            instance.injectProgressBarManager(stepBarManager)
        }

        @JvmStatic
        fun injectStringLoader(instance: RemoveBankSummaryFragment, stringLoader: LocalizedStrings) {
            instance.injectStringLoader(stringLoader)
        }

        @JvmStatic
        fun injectToolbarManager(instance: RemoveBankSummaryFragment, toolbarManager: GenericToolbarManager) {
            instance.injectToolbarManager(toolbarManager)
        }

        @JvmStatic
        fun injectTrackerManager(instance: RemoveBankSummaryFragment, trackerManager: AnalyticsTracker) {
            instance.injectTrackerManager(trackerManager)
        }

        @JvmStatic
        fun injectViewModelFactory(instance: RemoveBankSummaryFragment, viewModelFactory: ViewModelFactory) {
            instance.injectViewModelFactory(viewModelFactory)
        }
    }
}
