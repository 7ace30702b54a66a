/*
 * Sets each dependency on a PdfViewerFragment through one static setter per dependency, and each
 * setter assigns the given object straight to a field with no checks. The class holds no state of
 * its own; it only implements b_2 for PdfViewerFragment and groups the setters in its companion.
 * @JvmStatic makes every setter callable from Java as a plain static method.
 */
package com.calnono.one.pdf.ui.viewer

import injection2.Marker2 as b_2
import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import share.ShareableManager
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import java.io.File
import permission.PermissionRequester
import progressbar.holder.CustomProgressBarHolder
import progressbar.holder.FlameProgressBarHolder

class PdfViewerFragmentMembersInjector : b_2<PdfViewerFragment> {

    companion object {
        @JvmStatic
        fun injectIntentManager(instance: PdfViewerFragment, intentManager: IntentNavigator) {
            instance.navigator = intentManager
        }

        @JvmStatic
        fun injectPermissionsManager(instance: PdfViewerFragment, permissionsManager: PermissionRequester) {
            // The permission requester is stored in the fragment's bannerManager field, so look
            // for it under that name rather than one matching the setter.
            instance.bannerManager = permissionsManager
        }

        @JvmStatic
        fun injectDirectoryCache(instance: PdfViewerFragment, directoryCache: File) {
            // The File is assigned as given; nothing here checks that it exists or is a directory.
            instance.cacheDirectory = directoryCache
        }

        @JvmStatic
        fun injectStepBarManager(instance: PdfViewerFragment, stepBarManager: CustomProgressBarHolder) {
            // The step bar holder ends up in customProgressManager.
            instance.customProgressManager = stepBarManager
        }

        @JvmStatic
        fun injectFlameProgressBarManager(instance: PdfViewerFragment, flameProgressBarManager: FlameProgressBarHolder) {
            instance.flameProgressManager = flameProgressBarManager
        }

        @JvmStatic
        fun injectGlobalErrorHandler(instance: PdfViewerFragment, globalErrorHandler: GlobalErrorHandler) {
            instance.errorHandler = globalErrorHandler
        }

        @JvmStatic
        fun injectViewModelFactory(instance: PdfViewerFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectSharedDataInterface(instance: PdfViewerFragment, sharedDataInterface: Store) {
            // The Store goes into resultManager, not into a field named after the parameter.
            instance.resultManager = sharedDataInterface
        }

        @JvmStatic
        fun injectShareableManager(instance: PdfViewerFragment, shareableManager: ShareableManager) {
            // shareLauncher receives the ShareableManager.
            instance.shareLauncher = shareableManager
        }

        @JvmStatic
        fun injectToolbarManager(instance: PdfViewerFragment, toolbarManager: GenericToolbarManager) {
            instance.genericToolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectStringLoader(instance: PdfViewerFragment, stringLoader: LocalizedStrings) {
            // The LocalizedStrings instance is kept in the field named tracker.
            instance.tracker = stringLoader
        }

        @JvmStatic
        fun injectTimeManager(instance: PdfViewerFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectOneTopBarManager(instance: PdfViewerFragment, oneTopBarManager: OneTopBarManager) {
            instance.oneTopBarManager = oneTopBarManager
        }
    }
}
