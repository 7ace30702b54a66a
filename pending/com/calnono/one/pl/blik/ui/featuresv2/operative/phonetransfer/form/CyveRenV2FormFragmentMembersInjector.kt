/*
 * Assigns dependencies onto an already constructed CyveRenV2FormFragment through static methods
 * that injection code calls after the fragment exists. Each method writes exactly one field of the
 * fragment and reads nothing back. The calls share no state and need no order among themselves;
 * they only need to finish before the fragment reads those fields. Several parameter names differ
 * from the field they fill, so when tracing a dependency, follow the field that is written.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.form

import app.blik.ui.PhoneTransferViewModel
import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection.InjectorMarker
import permission.PermissionChecker
import progressbar.holder.FlameProgressBarHolder

class CyveRenV2FormFragmentMembersInjector : InjectorMarker<CyveRenV2FormFragment> {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: CyveRenV2FormFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectSharedViewModelFactory(instance: CyveRenV2FormFragment, sharedViewModelFactory: PhoneTransferViewModel.Factory) {
            // The PhoneTransferViewModel.Factory lands in operativeViewModelFactory, not in a
            // field named after the shared factory.
            instance.operativeViewModelFactory = sharedViewModelFactory
        }

        @JvmStatic
        fun injectTrackerManager(instance: CyveRenV2FormFragment, trackerManager: AnalyticsTracker) {
            instance.analytics = trackerManager
        }

        @JvmStatic
        fun injectToolbarManager(instance: CyveRenV2FormFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectStringLoader(instance: CyveRenV2FormFragment, stringLoader: LocalizedStrings) {
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectIntentManager(instance: CyveRenV2FormFragment, intentManager: IntentNavigator) {
            // The IntentNavigator is stored as contactsPermissionRequester.
            instance.contactsPermissionRequester = intentManager
        }

        @JvmStatic
        fun injectErrorHandler(instance: CyveRenV2FormFragment, errorHandler: ErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectPermissionsManager(instance: CyveRenV2FormFragment, permissionsManager: PermissionChecker) {
            instance.permissionChecker = permissionsManager
        }

        @JvmStatic
        fun injectProgressBarManager(instance: CyveRenV2FormFragment, progressBarManager: FlameProgressBarHolder) {
            instance.progressBarHolder = progressBarManager
        }
    }
}
