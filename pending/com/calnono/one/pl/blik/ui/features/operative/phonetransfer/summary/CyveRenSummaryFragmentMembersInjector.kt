/*
 * Assigns the dependencies of a CyveRenSummaryFragment one property at a time, through thirteen
 * static setters in a companion object. Each setter takes the fragment instance and one value and
 * writes that value straight into the matching property, with no checks. A dependency-injection
 * framework or other caller has to invoke them after the fragment exists and before the fragment
 * reads any of those properties. The setters do not depend on each other, so their relative order
 * does not matter.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer.summary

import analytics2.AnalyticsTracker
import app.bitmap.BitmapCapturer
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.zennotor.util.di.Injector
import app.intent.IntentNavigator
import permission.PermissionChecker
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import share.ShareableManager
import app.store.Store
import app.viewmodel2.ViewModelFactory

/**
 * Implements the Injector contract for the summary fragment; all assignments happen in the
 * companion's setters, which keep no state of their own.
 */
class CyveRenSummaryFragmentMembersInjector : Injector<CyveRenSummaryFragment> {
    companion object {
        @JvmStatic
        public fun injectIntentManager(instance: CyveRenSummaryFragment,
                intentManager: IntentNavigator) {
            instance.intentManager = intentManager
        }

        @JvmStatic
        public fun injectLoadingFragmentManager(instance: CyveRenSummaryFragment,
                loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        public fun injectGlobalNavigator(instance: CyveRenSummaryFragment,
                globalNavigator: NavigationCommands) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        public fun injectStepBarManager(instance: CyveRenSummaryFragment,
                stepBarManager: CustomProgressBarHolder) {
            // The property name and its type differ here: stepBarManager receives a
            // CustomProgressBarHolder, so whatever binding supplies that holder is what ends up in
            // this property.
            instance.stepBarManager = stepBarManager
        }

        @JvmStatic
        public fun injectScreenshotManager(instance: CyveRenSummaryFragment,
                screenshotManager: BitmapCapturer) {
            instance.screenshotManager = screenshotManager
        }

        @JvmStatic
        public fun injectPermissionsManager(instance: CyveRenSummaryFragment,
                permissionsManager: PermissionChecker) {
            instance.permissionsManager = permissionsManager
        }

        @JvmStatic
        public fun injectShareableManager(instance: CyveRenSummaryFragment,
                shareableManager: ShareableManager) {
            instance.shareableManager = shareableManager
        }

        @JvmStatic
        public fun injectTrackerManager(instance: CyveRenSummaryFragment,
                trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        public fun injectErrorHandler(instance: CyveRenSummaryFragment,
                errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        public fun injectViewModelFactory(instance: CyveRenSummaryFragment,
                viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        public fun injectSharedDataInterface(instance: CyveRenSummaryFragment,
                sharedDataInterface: Store) {
            // sharedDataInterface receives the Store instance; a second call replaces the earlier
            // reference rather than merging with it.
            instance.sharedDataInterface = sharedDataInterface
        }

        @JvmStatic
        public fun injectStringLoader(instance: CyveRenSummaryFragment,
                stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        public fun injectToolbarManager(instance: CyveRenSummaryFragment,
                toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }
    }
}
