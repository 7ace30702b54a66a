/*
 * Assigns dependencies to the fields of a BlikContactsFragment through one static setter per
 * dependency, each writing its argument straight into one field of the given fragment. The setters
 * keep no state of their own and can run in any order. Each one overwrites whatever its field held
 * before, so a field set twice keeps the last value.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer.contacts

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import dagger.MembersInjector
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.BlikPermissionsManager
import permission.PermissionChecker
import progressbar.holder.CustomProgressBarHolder

/**
 * Carries no fields of its own; all work is done by the companion's static setters, which take the
 * target fragment as an explicit argument.
 */
class BlikContactsFragmentMembersInjector : MembersInjector<BlikContactsFragment> {

    companion object {
        @MethodMarker
        @JvmStatic
        fun injectBlikPermissionsManager(instance: BlikContactsFragment, blikPermissionsManager: BlikPermissionsManager) {
            // The permissions manager is stored in the fragment's navigator field, not in a field
            // named after the parameter.
            instance.navigator = blikPermissionsManager
        }

        @MethodMarker
        @JvmStatic
        fun injectErrorHandler(instance: BlikContactsFragment, errorHandler: ErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @MethodMarker
        @JvmStatic
        fun injectLoadingFragmentManager(instance: BlikContactsFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @MethodMarker
        @JvmStatic
        fun injectPermissionsManager(instance: BlikContactsFragment, permissionsManager: PermissionChecker) {
            // The PermissionChecker goes into the accessibilityHelper field, so that field holds
            // the permission checker after injection.
            instance.accessibilityHelper = permissionsManager
        }

        @MethodMarker
        @JvmStatic
        fun injectStepBarManager(instance: BlikContactsFragment, stepBarManager: CustomProgressBarHolder) {
            // The step bar manager is stored as progressBarHolder.
            instance.progressBarHolder = stepBarManager
        }

        @MethodMarker
        @JvmStatic
        fun injectStringLoader(instance: BlikContactsFragment, stringLoader: LocalizedStrings) {
            instance.stringProvider = stringLoader
        }

        @MethodMarker
        @JvmStatic
        fun injectToolbarManager(instance: BlikContactsFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @MethodMarker
        @JvmStatic
        fun injectTrackerManager(instance: BlikContactsFragment, trackerManager: AnalyticsTracker) {
            instance.trackerHelper = trackerManager
        }

        @MethodMarker
        @JvmStatic
        fun injectViewModelFactory(instance: BlikContactsFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
