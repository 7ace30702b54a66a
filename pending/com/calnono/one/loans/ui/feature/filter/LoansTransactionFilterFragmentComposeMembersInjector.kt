/*
 * Assigns five dependencies onto a LoansTransactionFilterFragmentCompose, each through its own
 * static method that sets one property of the passed fragment. None of the methods reads state or
 * calls another, so they can run in any order. The fragment holds a given value only after the
 * matching method has run.
 */
package com.calnono.one.loans.ui.feature.filter

import analytics2.AnalyticsTracker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2
import screen.tracking.ScreenTracker

/** Sets the injected dependencies on a [LoansTransactionFilterFragmentCompose]. */
class LoansTransactionFilterFragmentComposeMembersInjector : Marker2<LoansTransactionFilterFragmentCompose> {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: LoansTransactionFilterFragmentCompose,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectLanlaVioTrackingApi(
            instance: LoansTransactionFilterFragmentCompose,
            lanlaVioTrackingApi: ScreenTracker
        ) {
            // The ScreenTracker goes into analyticsTracker, whereas the AnalyticsTracker in
            // injectTrackerManager goes into tracker.
            instance.analyticsTracker = lanlaVioTrackingApi
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: LoansTransactionFilterFragmentCompose,
            toolbarManager: OneTopBarManager
        ) {
            instance.topBarManager = toolbarManager
        }


        @JvmStatic
        fun injectStringLoader(
            instance: LoansTransactionFilterFragmentCompose,
            stringLoader: LocalizedStrings
        ) {
            // LocalizedStrings is kept as stringProvider.
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        fun injectTrackerManager(
            instance: LoansTransactionFilterFragmentCompose,
            trackerManager: AnalyticsTracker
        ) {
            instance.tracker = trackerManager
        }
    }
}
