/*
 * Static setters that write each dependency into the matching property of an
 * `OldWithholdingBottomSheetFragment`. An injection routine calls them after the fragment instance
 * exists and before any code reads those properties. The setters are independent of each other, so
 * their order does not matter. Each setter assigns its argument directly, without a null or state
 * check.
 */
package com.calnono.one.accounts.ui.feature.withholding

import analytics2.AnalyticsTracker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import app.accounts.decorator.AccountDecorator
import injection2.Marker2
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * The class itself adds no members beyond implementing `Marker2` for the fragment type; all
 * setters live in the companion object and are called without an instance of this class.
 */
class OldWithholdingBottomSheetFragmentMembersInjector :
    Marker2<OldWithholdingBottomSheetFragment> {
    companion object {
        @JvmStatic
        fun injectAccountDecorator(
            instance: OldWithholdingBottomSheetFragment,
            accountDecorator: AccountDecorator
        ) {
            // A second call replaces the earlier value, so the last injection wins.
            instance.accountDecorator = accountDecorator
        }

        @JvmStatic
        fun injectErrorHandler(
            instance: OldWithholdingBottomSheetFragment,
            errorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectStringLoader(
            instance: OldWithholdingBottomSheetFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectTimeManager(
            instance: OldWithholdingBottomSheetFragment,
            timeManager: TimeManager
        ) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectTrackerManager(
            instance: OldWithholdingBottomSheetFragment,
            trackerManager: AnalyticsTracker
        ) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: OldWithholdingBottomSheetFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

    }
}
