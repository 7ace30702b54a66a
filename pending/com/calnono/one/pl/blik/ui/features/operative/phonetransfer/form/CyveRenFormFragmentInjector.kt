/*
 * Gives CyveRenFormFragment its dependencies by assigning each one straight to a property of the
 * given instance, with one static method per property. The methods keep no state and check
 * nothing. They can be called in any order, and a second call for the same property overwrites the
 * value set by the first. The class adds no members of its own beyond the companion and only ties
 * the fragment type to Marker2.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer.form

import analytics2.AnalyticsTracker
import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection2.Marker2
import permission.PermissionChecker
import progressbar.holder.CustomProgressBarHolder

class CyveRenFormFragmentInjector : Marker2<CyveRenFormFragment> {

    companion object {

        /**
         * JvmStatic makes these static methods of CyveRenFormFragmentInjector itself, so Java code
         * calls them without going through Companion.
         */
        @JvmStatic
        fun injectErrorHandler(instance: CyveRenFormFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectIntentManager(instance: CyveRenFormFragment, intentManager: IntentNavigator) {
            instance.intentManager = intentManager
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: CyveRenFormFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectPermissionManager(
            instance: CyveRenFormFragment,
            permissionManager: PermissionChecker
        ) {
            instance.permissionManager = permissionManager
        }

        /**
         * The target property is stepBarManager but the value is a CustomProgressBarHolder, so
         * match this method by property name rather than by type name.
         */
        @JvmStatic
        fun injectStepBarManager(
            instance: CyveRenFormFragment,
            stepBarManager: CustomProgressBarHolder
        ) {
            instance.stepBarManager = stepBarManager
        }

        @JvmStatic
        fun injectStringLoader(
            instance: CyveRenFormFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: CyveRenFormFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(
            instance: CyveRenFormFragment,
            trackerManager: AnalyticsTracker
        ) {
            instance.trackerManager = trackerManager
        }

        /**
         * Only the factory is stored here and no view model is created; any mismatch between
         * fragment and factory shows up only where the fragment uses it.
         */
        @JvmStatic
        fun injectViewModelFactory(
            instance: CyveRenFormFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
