/*
 * Gives Dagger static setters that fill the dependency fields of an already-built
 * TopupSantanderContactsListFragment. Each function takes the fragment and one dependency and
 * assigns it to one field. Nothing is returned and nothing is checked. Each function writes a
 * different field, so the calls can run in any order. None of them creates the fragment or reads
 * its state, so the fragment must already exist when they are called.
 */
package com.calnono.one.pl.topup.ui.feature.contacts.santander

import analytics.DynatraceManager
import annotations.MethodMarker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.ExternalNavigator
import dagger.MembersInjector
import intent.IntentManager
import permission.PermissionsManager
import app.resources5.LocalizedStrings as StringLoader
import app.viewmodel2.ViewModelFactory

class TopupSantanderContactsListFragmentMembersInjector : MembersInjector<TopupSantanderContactsListFragment> {
    companion object {
        @MethodMarker
        @JvmStatic
        fun injectIntentManager(
            instance: TopupSantanderContactsListFragment,
            intentManager: IntentManager
        ) {
            // The assignment replaces any earlier value. Calling this twice leaves the fragment
            // holding the second manager.
            instance.intentManager = intentManager
        }

        @MethodMarker
        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: TopupSantanderContactsListFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @MethodMarker
        @JvmStatic
        fun injectStringLoader(
            instance: TopupSantanderContactsListFragment,
            stringLoader: StringLoader
        ) {
            // The StringLoader alias (LocalizedStrings) goes into the fragment's stringResources
            // field. The parameter name does not match the field name.
            instance.stringResources = stringLoader
        }

        @MethodMarker
        @JvmStatic
        fun injectViewModelFactory(
            instance: TopupSantanderContactsListFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @MethodMarker
        @JvmStatic
        fun injectDynatraceManager(
            instance: TopupSantanderContactsListFragment,
            dynatraceManager: DynatraceManager
        ) {
            // The DynatraceManager is stored in the fragment's analyticsTracker field, so the
            // field name does not show which tracker it holds.
            instance.analyticsTracker = dynatraceManager
        }

        @MethodMarker
        @JvmStatic
        fun injectErrorHandler(
            instance: TopupSantanderContactsListFragment,
            errorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        @MethodMarker
        @JvmStatic
        fun injectExternalNavigator(
            instance: TopupSantanderContactsListFragment,
            externalNavigator: ExternalNavigator
        ) {
            // The ExternalNavigator is stored in the field named navigator.
            instance.navigator = externalNavigator
        }

        @MethodMarker
        @JvmStatic
        fun injectPermissionsManager(
            instance: TopupSantanderContactsListFragment,
            permissionsManager: PermissionsManager
        ) {
            // The PermissionsManager goes into the singular-named permissionManager field.
            instance.permissionManager = permissionsManager
        }

        @MethodMarker
        @JvmStatic
        fun injectGenericToolbarManager(
            instance: TopupSantanderContactsListFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }
    }
}
