/*
 * Passes each dependency to a ReceivedTransferDetailDialogFragment, using one static method per
 * dependency that either assigns a fragment property or calls a fragment setter. The class has no
 * state of its own; all of the work is in companion functions that only store the argument on the
 * given instance. Calling a method a second time replaces the value stored before. Nothing here
 * orders the calls, so any property the fragment reads must be set before it is first used.
 */
package com.calnono.one.sendmoney.ui.feature.detail.received

import app.sendmoney.pdf.PdfDocumentBuilder
import app.resources5.LocalizedStrings
import share.ShareableManager
import app.transfer.error.TransferFormatter
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection2.Marker2
import pdf.print.PdfGenerator
import ui.fragment.FragmentCallback

/**
 * Implements Marker2 for the fragment type, but every injection goes through the companion
 * functions rather than through an instance of this class.
 */
internal class ReceivedTransferDetailDialogFragmentInjector : Marker2<ReceivedTransferDetailDialogFragment> {
    companion object {
        @JvmStatic
        fun injectErrorHandler(instance: ReceivedTransferDetailDialogFragment, errorHandler: ErrorHandler) {
            // The error handler is handed over through a setter rather than by assigning a
            // property.
            instance.setErrorHandler(errorHandler)
        }
        @JvmStatic
        fun injectImageManager(instance: ReceivedTransferDetailDialogFragment, imageManager: com.calnono.one.presentation.manager.image.ImageManager) {
            instance.imageManager = imageManager
        }
        @JvmStatic
        fun injectInternalNavigator(instance: ReceivedTransferDetailDialogFragment, internalNavigator: FragmentCallback) {
            // The FragmentCallback received here is stored through setDialogHelper.
            instance.setDialogHelper(internalNavigator)
        }
        @JvmStatic
        fun injectLoadingFragmentManager(instance: ReceivedTransferDetailDialogFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.setLoadingFragmentManager(loadingFragmentManager)
        }
        @JvmStatic
        fun injectPdfGeneratorManager(instance: ReceivedTransferDetailDialogFragment, pdfGeneratorManager: PdfGenerator) {
            // The PdfGenerator received here is stored through setNavigationHelper.
            instance.setNavigationHelper(pdfGeneratorManager)
        }
        @JvmStatic
        fun injectPdfTemplate(instance: ReceivedTransferDetailDialogFragment, pdfTemplate: PdfDocumentBuilder) {
            // The PdfDocumentBuilder received here is stored through setKpHelper.
            instance.setKpHelper(pdfTemplate)
        }
        @JvmStatic
        fun injectSendMoneyAccountDecorator(instance: ReceivedTransferDetailDialogFragment, sendMoneyAccountDecorator: TransferFormatter) {
            // The TransferFormatter is stored in the fragment's textResolver property.
            instance.textResolver = sendMoneyAccountDecorator
        }
        @JvmStatic
        fun injectShareableManager(instance: ReceivedTransferDetailDialogFragment, shareableManager: ShareableManager) {
            instance.setShareLauncher(shareableManager)
        }
        @JvmStatic
        fun injectStringLoader(instance: ReceivedTransferDetailDialogFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }
        @JvmStatic
        fun injectTimeManager(instance: ReceivedTransferDetailDialogFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }
        @JvmStatic
        fun injectToolbarManager(instance: ReceivedTransferDetailDialogFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }
        @JvmStatic
        fun injectTrackerManager(instance: ReceivedTransferDetailDialogFragment, trackerManager: AnalyticsTracker) {
            // The AnalyticsTracker is stored in the fragment's analyticsTracker property.
            instance.analyticsTracker = trackerManager
        }
        @JvmStatic
        fun injectViewModelFactory(instance: ReceivedTransferDetailDialogFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
