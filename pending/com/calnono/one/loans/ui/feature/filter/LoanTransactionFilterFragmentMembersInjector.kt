/*
 * Copies each dependency handed in by the caller onto one member of a
 * LoanTransactionFilterFragment, with one static method per dependency. Each method writes a
 * single field or setter of the passed fragment and reads nothing back. No method calls another or
 * depends on earlier state, so the order in which they run does not change the resulting fragment.
 * The member that is filled is given by each method body, and in several cases its name differs
 * from the method's name.
 */
package com.calnono.one.loans.ui.feature.filter

import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import filter2.TransactionFilter
import injection2.Marker2
import screen.tracking.ScreenTracker

/** Sets the injected dependencies on a [LoanTransactionFilterFragment]. */
class LoanTransactionFilterFragmentMembersInjector : Marker2<LoanTransactionFilterFragment> {
    companion object {
        @JvmStatic
        fun injectToolbarManager(
            instance: LoanTransactionFilterFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectLoansConfig(
            instance: LoanTransactionFilterFragment,
            loansConfig: TransactionFilter
        ) {
            // The TransactionFilter is passed to setFeatureToggles instead of being assigned to a
            // property.
            instance.setFeatureToggles(loansConfig)
        }

        @JvmStatic
        fun injectStringLoader(
            instance: LoanTransactionFilterFragment,
            stringLoader: LocalizedStrings
        ) {
            // LocalizedStrings is stored in resourceManager.
            instance.resourceManager = stringLoader
        }

        @JvmStatic
        fun injectLoadingManager(
            instance: LoanTransactionFilterFragment,
            loadingManager: LoadingFragmentManager
        ) {
            instance.loadingManager = loadingManager
        }

        @JvmStatic
        fun injectViewHelper(
            instance: LoanTransactionFilterFragment,
            viewHelper: LoanTransactionFilterViewHelper
        ) {
            instance.viewHelper = viewHelper
        }

        @JvmStatic
        fun injectTrackerManager(
            instance: LoanTransactionFilterFragment,
            trackerManager: AnalyticsTracker
        ) {
            // The AnalyticsTracker is stored in trackers, while the ScreenTracker in
            // injectLanlaVioTrackingApi below is stored in analyticsManager.
            instance.trackers = trackerManager
        }

        @JvmStatic
        fun injectLanlaVioTrackingApi(
            instance: LoanTransactionFilterFragment,
            lanlaVioTrackingApi: ScreenTracker
        ) {
            instance.analyticsManager = lanlaVioTrackingApi
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: LoanTransactionFilterFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
