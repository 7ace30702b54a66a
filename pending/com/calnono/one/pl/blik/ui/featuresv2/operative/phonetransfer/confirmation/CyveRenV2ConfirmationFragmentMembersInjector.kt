/*
 * Supplies static setters that place seven dependencies onto a CyveRenV2ConfirmationFragment
 * instance: error handler, progress bar holder, shared and regular view model factories, localized
 * strings, top bar manager and analytics tracker. Every method does one plain property assignment
 * and returns nothing, so they can be called in any order, and each fragment property holds
 * whatever value was last passed in. The class itself keeps no state, and all its work sits in the
 * companion object.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.confirmation

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.protection.Marker
import progressbar.holder.FlameProgressBarHolder
import app.resources5.LocalizedStrings
import app.blik.ui.PhoneTransferViewModel
import app.viewmodel2.ViewModelFactory

class CyveRenV2ConfirmationFragmentMembersInjector : Marker<CyveRenV2ConfirmationFragment> {

    companion object {

        @MethodMarker
        @JvmStatic
        fun injectErrorHandler(instance: CyveRenV2ConfirmationFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @MethodMarker
        @JvmStatic
        fun injectProgressBarManager(instance: CyveRenV2ConfirmationFragment, progressBarManager: FlameProgressBarHolder) {
            instance.progressBarManager = progressBarManager
        }

        @MethodMarker
        @JvmStatic
        fun injectSharedViewModelFactory(instance: CyveRenV2ConfirmationFragment, sharedViewModelFactory: PhoneTransferViewModel.Factory) {
            instance.sharedViewModelFactory = sharedViewModelFactory
        }

        @MethodMarker
        @JvmStatic
        fun injectStringLoader(instance: CyveRenV2ConfirmationFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @MethodMarker
        @JvmStatic
        fun injectToolbarManager(instance: CyveRenV2ConfirmationFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @MethodMarker
        @JvmStatic
        fun injectTrackerManager(instance: CyveRenV2ConfirmationFragment, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }

        @MethodMarker
        @JvmStatic
        fun injectViewModelFactory(instance: CyveRenV2ConfirmationFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
