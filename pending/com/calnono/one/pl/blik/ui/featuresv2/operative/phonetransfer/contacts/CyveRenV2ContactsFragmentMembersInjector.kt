/*
 * Holds one setter per dependency of CyveRenV2ContactsFragment: each takes the fragment and a
 * value and writes that value into a single property of the fragment. The setters share no state
 * and read nothing back, so they can run in any order. Each property stays unset until its own
 * setter has run.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.contacts

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.BlikPermissionsManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2
import permission.PermissionChecker
import progressbar.holder.FlameProgressBarHolder
import app.blik.ui.PhoneTransferViewModel
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * The class itself keeps no state and only declares the Marker2 contract for the fragment; all the
 * work sits in the companion methods.
 */
class CyveRenV2ContactsFragmentMembersInjector : Marker2<CyveRenV2ContactsFragment> {
    companion object Companion {
        @MethodMarker
        fun injectBlikPermissionsManager(
            instance: CyveRenV2ContactsFragment,
            blikPermissionsManager: BlikPermissionsManager
        ) {
            // The BlikPermissionsManager lands in the field named phoneTransferHelper, not in
            // permissionChecker, so search by field name when tracing its use.
            instance.phoneTransferHelper = blikPermissionsManager
        }

        @MethodMarker
        fun injectErrorHandler(instance: CyveRenV2ContactsFragment, errorHandler: ErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @MethodMarker
        fun injectPermissionsManager(
            instance: CyveRenV2ContactsFragment,
            permissionsManager: PermissionChecker
        ) {
            // The PermissionChecker is stored in permissionChecker, even though the parameter and
            // method call it a permissions manager.
            instance.permissionChecker = permissionsManager
        }

        @MethodMarker
        fun injectProgressBarManager(
            instance: CyveRenV2ContactsFragment,
            progressBarManager: FlameProgressBarHolder
        ) {
            instance.progressBarHolder = progressBarManager
        }

        @MethodMarker
        fun injectSharedViewModelFactory(
            instance: CyveRenV2ContactsFragment,
            sharedViewModelFactory: PhoneTransferViewModel.Factory
        ) {
            // The PhoneTransferViewModel factory goes into operativeViewModelFactory, which is a
            // separate field from the general viewModelFactory set below.
            instance.operativeViewModelFactory = sharedViewModelFactory
        }

        @MethodMarker
        fun injectStringLoader(instance: CyveRenV2ContactsFragment, stringLoader: LocalizedStrings) {
            // The LocalizedStrings instance is exposed to the fragment as resourceProvider.
            instance.resourceProvider = stringLoader
        }

        @MethodMarker
        fun injectToolbarManager(instance: CyveRenV2ContactsFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @MethodMarker
        fun injectTrackerManager(instance: CyveRenV2ContactsFragment, trackerManager: AnalyticsTracker) {
            instance.analyticsTracker = trackerManager
        }

        @MethodMarker
        fun injectViewModelFactory(instance: CyveRenV2ContactsFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
