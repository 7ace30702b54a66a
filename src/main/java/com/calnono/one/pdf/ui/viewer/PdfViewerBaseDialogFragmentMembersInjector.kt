/*
 * Gives six static setters, each writing one field of a PdfViewerBaseDialogFragment from its
 * argument with no checks. The setters share no state and none calls another, so their order does
 * not matter; calling one again simply replaces the earlier value.
 */
package com.calnono.one.pdf.ui.viewer

import annotations.MethodMarker
import app.intent.IntentNavigator
import share.ShareableManager
import app.resources5.LocalizedStrings
import app.store.Store
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection2.Marker2

internal class PdfViewerBaseDialogFragmentMembersInjector : Marker2<PdfViewerBaseDialogFragment> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun setErrorHandler(instance: PdfViewerBaseDialogFragment, globalErrorHandler: GlobalErrorHandler) {
            instance.errorHandler = globalErrorHandler
        }

        @JvmStatic
        @MethodMarker
        fun setFlowNavigator(instance: PdfViewerBaseDialogFragment, intentManager: IntentNavigator) {
            instance.flowNavigator = intentManager
        }

        @JvmStatic
        @MethodMarker
        fun setFileSaver(instance: PdfViewerBaseDialogFragment, shareableManager: ShareableManager) {
            instance.fileSaver = shareableManager
        }

        /**
         * setEventBus and setTracker write the store and stringLoader fields respectively, so look
         * them up by field rather than by function name.
         */
        @JvmStatic
        @MethodMarker
        fun setEventBus(instance: PdfViewerBaseDialogFragment, sharedDataInterface: Store) {
            instance.store = sharedDataInterface
        }

        @JvmStatic
        @MethodMarker
        fun setTracker(instance: PdfViewerBaseDialogFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun setToolbarManager(instance: PdfViewerBaseDialogFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

    }

}
