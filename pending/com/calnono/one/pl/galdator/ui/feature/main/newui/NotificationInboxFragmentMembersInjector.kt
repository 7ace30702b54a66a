/*
 * Assigns dependencies to an already constructed NotificationInboxFragment through static helpers,
 * one per dependency. Each helper writes one fragment property, except injectSharedDataInterface,
 * which calls a setter. The fragment property a helper fills does not always match the helper's
 * name, so trace each value by the property it is assigned to.
 */
package com.calnono.one.pl.galdator.ui.feature.main.newui

import app.store.Store
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import annotations.MethodMarker
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import dagger.MembersInjector
import app.galdator.navigation.GaldaTorNavigator
import permission.PermissionChecker

class NotificationInboxFragmentMembersInjector : MembersInjector<NotificationInboxFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(instance: NotificationInboxFragment, errorHandler: ErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(instance: NotificationInboxFragment, globalNavigator: GlobalNavigator) {
            instance.navigator = globalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectNavigator(instance: NotificationInboxFragment, navigator: GaldaTorNavigator) {
            // The GaldaTorNavigator is stored in the fragment's pushTracker property. The
            // fragment's navigator property is filled separately, by injectGlobalNavigator with
            // the GlobalNavigator.
            instance.pushTracker = navigator
        }

        @JvmStatic
        @MethodMarker
        fun injectOnePermissionsManager(instance: NotificationInboxFragment, onePermissionsManager: PermissionChecker) {
            // The PermissionChecker ends up in analyticsTracker, so code reading that property
            // receives this checker.
            instance.analyticsTracker = onePermissionsManager
        }

        @JvmStatic
        @MethodMarker
        fun injectSharedDataInterface(instance: NotificationInboxFragment, sharedDataInterface: Store) {
            // This goes through setPageTracker instead of a plain assignment, so whatever that
            // setter does runs at injection time with the Store.
            instance.setPageTracker(sharedDataInterface)
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: NotificationInboxFragment, stringLoader: LocalizedStrings) {
            instance.stringResources = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: NotificationInboxFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: NotificationInboxFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
