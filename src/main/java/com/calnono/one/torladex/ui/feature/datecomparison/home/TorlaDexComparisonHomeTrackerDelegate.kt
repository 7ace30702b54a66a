/*
 * Sends analytics for the date comparison home screen through an AnalyticsTracker: a screen view
 * and a try-again click. Both carry COMPARISON_DATE_HOME's screen name, the fixed "detail" value
 * and the current page type. The page type starts as null in the implementation and is read on
 * every call. setPageType therefore has to run before tracking for events to include it.
 */
package com.calnono.one.torladex.ui.feature.datecomparison.home

import analytics2.AnalyticsTracker
import injection.config.AppScope
import com.calnono.one.torladex.domain.tracker.TorlaDexTrackerTag
import com.calnono.one.torladex.domain.tracker.TorlaDexTrackerTag.TorlaDexComparisonDateHome
import com.calnono.one.torladex.domain.tracker.TorlaDexTrackerTag.TorlaDexComparisonDateHome.COMPARISON_DATE_HOME
import com.squareup.anvil.annotations.ContributesBinding

interface TorlaDexComparisonHomeTrackerDelegate {
    val trackerManager: AnalyticsTracker

    val pgType: String?

    fun setPageType(pgType: String)

    /**
     * Goes through the private trackClickEvent, so this click shares the screen name and page-type
     * parameters used by any other click routed there.
     */
    fun trackTryAgainClick() = trackClickEvent(
        trackEvent = TorlaDexComparisonDateHome.TorlaDexComparisonDateHomeTrackEvent.CLICK_ELEMENT.eventName,
        trackEventLabel = TorlaDexComparisonDateHome.TorlaDexComparisonDateHomeEventLabel.CLICK_TRY_AGAIN.eventLabelName
    )

    fun trackScreenView() {
        trackerManager.trackScreen(
            screenName = COMPARISON_DATE_HOME.screenName,
            extraParameters = TorlaDexTrackerTag.pageParams(
                "detail",
                pgType = this.pgType
            )
        )
    }

    /**
     * Private in the interface, so implementations cannot override it; only the interface's own
     * default functions call it.
     */
    private fun trackClickEvent(trackEvent: String, trackEventLabel: String) {
        trackerManager.trackEvent(
            screenName = COMPARISON_DATE_HOME.screenName,
            eventName = trackEvent,
            extraParameters = TorlaDexTrackerTag.eventParams(trackEventLabel, "detail", pgType = pgType),
        )
    }

    /**
     * Bound as the TorlaDexComparisonHomeTrackerDelegate in AppScope and scoped to it. A page type
     * set through one holder of that scoped instance is seen by all others.
     */
    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class TorlaDexComparisonHomeTrackerDelegateImpl(
        override val trackerManager: AnalyticsTracker,
    ) : TorlaDexComparisonHomeTrackerDelegate {
        override var pgType: String? = null
            /**
             * Writes go only through setPageType; callers using the interface see just the getter.
             */
            private set

        override fun setPageType(pgType: String) {
            this.pgType = pgType
        }
    }
}
