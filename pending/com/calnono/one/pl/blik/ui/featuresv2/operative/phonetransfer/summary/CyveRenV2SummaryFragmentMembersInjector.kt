/*
 * Assigns each dependency of CyveRenV2SummaryFragment by writing it straight onto the matching
 * property of the given instance, with one static setter per dependency. Some properties are named
 * differently from the parameters they receive.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.summary

import dagger.MembersInjector

class CyveRenV2SummaryFragmentMembersInjector : MembersInjector<CyveRenV2SummaryFragment> {

    companion object {
        @JvmStatic
        fun injectTrackerManager(instance: CyveRenV2SummaryFragment, trackerManager: analytics2.AnalyticsTracker) {
            // The trackerManager argument is stored in analyticsTracker, and stringLoader below
            // goes into resourceProvider, so a search by parameter name will not find the
            // property.
            instance.analyticsTracker = trackerManager
        }

        @JvmStatic
        fun injectStringLoader(instance: CyveRenV2SummaryFragment, stringLoader: app.resources5.LocalizedStrings) {
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(instance: CyveRenV2SummaryFragment, viewModelFactory: app.viewmodel2.ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectErrorHandler(instance: CyveRenV2SummaryFragment, errorHandler: com.calnono.one.error.ui.handler.GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectToolbarManager(instance: CyveRenV2SummaryFragment, toolbarManager: com.calnono.one.presentation.manager.toolbar.OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectProgressBarManager(instance: CyveRenV2SummaryFragment, progressBarManager: progressbar.holder.FlameProgressBarHolder) {
            instance.progressBarHolder = progressBarManager
        }

        @JvmStatic
        fun injectSharedViewModelFactory(instance: CyveRenV2SummaryFragment, sharedViewModelFactory: app.blik.ui.PhoneTransferViewModel.Factory) {
            instance.sharedViewModelFactory = sharedViewModelFactory
        }

        @JvmStatic
        fun injectSessionManager(instance: CyveRenV2SummaryFragment, sessionManager: com.calnono.one.sessionmanager.ui.SessionManager) {
            instance.sessionManager = sessionManager
        }

        @JvmStatic
        fun injectShareableManager(instance: CyveRenV2SummaryFragment, shareableManager: shareable.ShareableManager) {
            // The shareableManager argument lands in shareHandler.
            instance.shareHandler = shareableManager
        }

        @JvmStatic
        fun injectScreenshotManager(instance: CyveRenV2SummaryFragment, screenshotManager: app.bitmap.BitmapCapturer) {
            // The screenshotManager argument is stored as bitmapGenerator, a BitmapCapturer.
            instance.bitmapGenerator = screenshotManager
        }

    }
}
