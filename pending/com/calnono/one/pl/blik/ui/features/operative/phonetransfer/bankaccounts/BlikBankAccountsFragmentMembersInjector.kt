/*
 * Assigns each dependency of a BlikBankAccountsFragment to one of its settable properties, with
 * one static method per dependency that takes the fragment and the value to store. The methods
 * share no state and do not read each other's results, so they can run in any order. Each one
 * overwrites a single property, so a repeated call keeps the last value.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer.bankaccounts

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.zennotor.util.di.Injector
import app.resources5.LocalizedStrings
import permission.PermissionChecker
import progressbar.holder.CustomProgressBarHolder
import app.viewmodel2.ViewModelFactory

class BlikBankAccountsFragmentMembersInjector : Injector<BlikBankAccountsFragment> {

    companion object {
        /**
         * The navigator argument lands in the fragment's navigator property, and the method and
         * parameter names do not match it, so trace uses by the property name.
         */
        @JvmStatic
        @MethodMarker
        fun injectExternalNavigator(instance: BlikBankAccountsFragment, externalNavigator: NavigationCommands) {
            instance.navigator = externalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectPermissionManager(instance: BlikBankAccountsFragment, permissionManager: PermissionChecker) {
            instance.permissionChecker = permissionManager
        }

        /**
         * The holder is stored in progressBarHolder, while the confirmation fragment's injector
         * uses the same method name but writes progressBarProvider.
         */
        @JvmStatic
        @MethodMarker
        fun injectStepBarManager(instance: BlikBankAccountsFragment, stepBarManager: CustomProgressBarHolder) {
            instance.progressBarHolder = stepBarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: BlikBankAccountsFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: BlikBankAccountsFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        /**
         * The tracker goes into the property named tracker, not trackerManager.
         */
        @JvmStatic
        @MethodMarker
        fun injectTrackerManager(instance: BlikBankAccountsFragment, trackerManager: AnalyticsTracker) {
            instance.tracker = trackerManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: BlikBankAccountsFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
