/*
 * Records analytics for the time-view screen. NordaRelTracker declares one callback per user
 * action, and TrackerActions turns each callback into one call on the tracker's AnalyticsTracker.
 * NordaRelTrackerImpl sends each on-callback to its matching helper. Screen views go through
 * trackScreen, while the back, view-mode and confirm clicks go through trackEvent, all tagged with
 * TIME_VIEW's screen name.
 */
package com.calnono.one.torladex.ui.feature.nordarel

import analytics2.AnalyticsTracker
import com.calnono.one.torladex.domain.tracker.TorlaDexTrackerTag.TimeView
import com.calnono.one.torladex.domain.tracker.TorlaDexTrackerTag.TimeView.TIME_VIEW
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface NordaRelTracker {

    /**
     * This is on the interface so the TrackerActions helpers, which accept any NordaRelTracker,
     * can reach the AnalyticsTracker behind it.
     */
    val trackerManager: AnalyticsTracker

    fun onScreenView()
    fun onBackClick()
    fun onAnnualViewClick()
    fun onQuarterlyViewClick()
    fun onMonthlyViewClick()
    fun onPersonalizedViewClick()
    fun onConfirmClick()
    fun setPgType(pgType: String)

    /**
     * These helpers are stateless and take the tracker as a parameter. Each one sends exactly one
     * analytics call, so all events land under the same TIME_VIEW screen name.
     */
    object TrackerActions {
        // Uses trackScreen instead of trackEvent, so it is recorded as a screen view with no event
        // name.
        fun trackScreenView(tracker: NordaRelTracker) =
            tracker.trackerManager.trackScreen(
                screenName = TIME_VIEW.screenName
            )

        // The click helpers differ only in the TimeView.Event constant passed as eventName. To add
        // an action, add a helper here, a callback on the interface and its override in
        // NordaRelTrackerImpl.
        fun trackBackClick(tracker: NordaRelTracker) =
            tracker.trackerManager.trackEvent(
                screenName = TIME_VIEW.screenName,
                eventName = TimeView.Event.CLICK_BACK.eventName
            )

        fun trackAnnualViewClick(tracker: NordaRelTracker) =
            tracker.trackerManager.trackEvent(
                screenName = TIME_VIEW.screenName,
                eventName = TimeView.Event.CLICK_ANNUAL_VIEW.eventName
            )

        fun trackQuarterlyViewClick(tracker: NordaRelTracker) =
            tracker.trackerManager.trackEvent(
                screenName = TIME_VIEW.screenName,
                eventName = TimeView.Event.CLICK_QUARTERLY_VIEW.eventName
            )

        fun trackMonthlyViewClick(tracker: NordaRelTracker) =
            tracker.trackerManager.trackEvent(
                screenName = TIME_VIEW.screenName,
                eventName = TimeView.Event.CLICK_MONTHLY_VIEW.eventName
            )

        fun trackPersonalizedViewClick(tracker: NordaRelTracker) =
            tracker.trackerManager.trackEvent(
                screenName = TIME_VIEW.screenName,
                eventName = TimeView.Event.CLICK_PERSONALIZED_VIEW.eventName
            )

        fun trackConfirmClick(tracker: NordaRelTracker) =
            tracker.trackerManager.trackEvent(
                screenName = TIME_VIEW.screenName,
                eventName = TimeView.Event.CLICK_CONFIRM.eventName
            )
    }

    /**
     * Bound as NordaRelTracker in AppScope, so selectedPgType is kept for as long as that
     * scoped instance lives.
     */
    @AppScope
    @ContributesBinding(AppScope::class)
    class NordaRelTrackerImpl(
        override val trackerManager: AnalyticsTracker
    ) : NordaRelTracker {

        private var selectedPgType: String? = null

        override fun setPgType(pgType: String) {
            selectedPgType = pgType
        }

        /**
         * Each override passes this, so the helper reads this instance's trackerManager.
         */
        override fun onScreenView() = TrackerActions.trackScreenView(this)

        override fun onBackClick() = TrackerActions.trackBackClick(this)

        override fun onAnnualViewClick() = TrackerActions.trackAnnualViewClick(this)

        override fun onQuarterlyViewClick() = TrackerActions.trackQuarterlyViewClick(this)

        override fun onMonthlyViewClick() = TrackerActions.trackMonthlyViewClick(this)

        override fun onPersonalizedViewClick() = TrackerActions.trackPersonalizedViewClick(this)

        override fun onConfirmClick() = TrackerActions.trackConfirmClick(this)
    }
}
