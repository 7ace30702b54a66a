/*
 * Fills a BlikV2CancellationFragment's dependency properties after the fragment exists, with one
 * static setter per property. Each setter only assigns its argument to the matching field, so the
 * setters do not depend on each other and can run in any order. Calling a setter again overwrites
 * the earlier value. A property stays at whatever the fragment gave it until its setter runs.
 * @JvmStatic makes each companion function a real static method, so Java-side wiring code can call
 * it without going through the Companion object.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.cancellation

import dagger.MembersInjector as b_2
import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class BlikV2CancellationFragmentMembersInjector : b_2<BlikV2CancellationFragment> {

    companion object {
        @JvmStatic
        fun injectToolbarManager(instance: BlikV2CancellationFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(instance: BlikV2CancellationFragment, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: BlikV2CancellationFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectGlobalErrorHandler(instance: BlikV2CancellationFragment, globalErrorHandler: GlobalErrorHandler) {
            instance.globalErrorHandler = globalErrorHandler
        }

        @JvmStatic
        fun injectLoadingFragmentManager(instance: BlikV2CancellationFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectStringLoader(instance: BlikV2CancellationFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectStepBarManager(instance: BlikV2CancellationFragment, stepBarManager: CustomProgressBarHolder) {
            instance.stepBarManager = stepBarManager
        }
    }
}
