/*
 * Supplies a TopupBankAccountsFragment with its collaborators once the fragment exists. Each
 * static method takes the fragment and one dependency and writes that dependency into it, with no
 * checks, no return value and no shared state. The methods enforce no call order, so a caller can
 * inject any subset in any sequence, and the fragment holds a value only after its method has run.
 */
package com.calnono.one.pl.topup.ui.feature.bankaccounts

import annotations.MethodMarker
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import app.protection.Marker

/**
 * Instances hold no state. All behavior sits in the companion, and the class ties itself to the
 * fragment type only through Marker.
 */
class TopupBankAccountsFragmentMembersInjector : Marker<TopupBankAccountsFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            fragment: TopupBankAccountsFragment,
            viewModelFactory: ViewModelFactory
        ) {
            // Unlike the other methods, this one goes through the fragment's setter instead of
            // assigning a property directly.
            fragment.setViewModelFactory(viewModelFactory)
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            fragment: TopupBankAccountsFragment,
            stringLoader: LocalizedStrings
        ) {
            fragment.stringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectTrackerManager(
            fragment: TopupBankAccountsFragment,
            trackerManager: AnalyticsTracker
        ) {
            fragment.trackerManager = trackerManager
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            fragment: TopupBankAccountsFragment,
            toolbarManager: GenericToolbarManager
        ) {
            fragment.toolbarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectExternalNavigator(
            fragment: TopupBankAccountsFragment,
            externalNavigator: NavigationCommands
        ) {
            fragment.externalNavigator = externalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectDynatraceManager(
            fragment: TopupBankAccountsFragment,
            dynatraceManager: DynatraceLogger
        ) {
            fragment.dynatraceManager = dynatraceManager
        }
    }
}
