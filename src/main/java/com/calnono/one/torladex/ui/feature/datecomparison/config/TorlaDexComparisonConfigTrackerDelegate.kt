/*
 * Sends analytics for the date-comparison filter screen through an AnalyticsTracker. The interface
 * declares the tracking calls and pgType. TrackerDelegateDefaults holds the shared logic, and
 * TrackerDelegateImpl forwards each call to it, passing itself so the defaults can read its
 * trackerManager and its current pgType. Every event and the screen view use the
 * COMPARISON_DATE_FILTER screen name and the page type "distributor". TrackerDelegateImpl is
 * scoped as a singleton, so within that component one instance, and its pgType, is shared by all
 * callers.
 */
package com.calnono.one.torladex.ui.feature.datecomparison.config

import analytics2.AnalyticsTracker
import com.calnono.one.torladex.domain.tracker.TorlaDexTrackerTag
import com.calnono.one.torladex.domain.tracker.TorlaDexTrackerTag.TorlaDexComparisonDateFilter
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

interface TorlaDexComparisonConfigTrackerDelegate {

    val trackerManager: AnalyticsTracker
    /**
     * Sent with each screen view and event as gp_type, with page type "distributor". It is read at
     * call time, so set it before tracking. Null is sent as an empty gp_type.
     */
    var pgType: String?

    fun trackScreenView()

    /**
     * The name is appended to the click-comparison label with one space between, so a label L and
     * a name "Christmas" give "L Christmas".
     */
    fun trackComparisonClick(popularDateName: String)

    fun trackShowComparisonClick()

    fun trackTryAgainClick()

    /**
     * These are plain functions that take the delegate as a parameter, so any implementation can
     * reuse them by passing itself.
     */
    object TrackerDelegateDefaults {

        fun trackComparisonClick(
            delegate: TorlaDexComparisonConfigTrackerDelegate,
            popularDateName: String
        ) {
            val screen =
                TorlaDexComparisonDateFilter.TorlaDexComparisonDateFilterEventLabel.CLICK_COMPARISON.eventLabelName
            val eventName =
                TorlaDexComparisonDateFilter.TorlaDexComparisonDateFilterTrackEvent.CLICK_ELEMENT.eventName
            eventName.sendTrackEvent(screen + " " + popularDateName, delegate)
        }

        fun trackShowComparisonClick(delegate: TorlaDexComparisonConfigTrackerDelegate) {
            val screen =
                TorlaDexComparisonDateFilter.TorlaDexComparisonDateFilterEventLabel.CLICK_SHOW_COMPARISON.eventLabelName
            val eventName =
                TorlaDexComparisonDateFilter.TorlaDexComparisonDateFilterTrackEvent.CLICK_ELEMENT.eventName
            eventName.sendTrackEvent(screen, delegate)
        }

        fun trackTryAgainClick(delegate: TorlaDexComparisonConfigTrackerDelegate) {
            val screen =
                TorlaDexComparisonDateFilter.TorlaDexComparisonDateFilterEventLabel.CLICK_TRY_AGAIN.eventLabelName
            val eventName =
                TorlaDexComparisonDateFilter.TorlaDexComparisonDateFilterTrackEvent.CLICK_ELEMENT.eventName
            eventName.sendTrackEvent(screen, delegate)
        }

        // The screen view carries page parameters but no event label, unlike the click events.
        fun trackScreenView(delegate: TorlaDexComparisonConfigTrackerDelegate) {
            delegate.trackerManager.trackScreen(
                screenName = TorlaDexComparisonDateFilter.COMPARISON_DATE_FILTER.screenName,
                extraParameters = TorlaDexTrackerTag.pageParams(
                    "distributor",
                    delegate.pgType
                )
            )
        }

        // Extension on the event name string: the receiver becomes eventName, and eventLabel goes
        // into the event parameters together with the page type and the delegate's current pgType.
        private fun String.sendTrackEvent(
            eventLabel: String,
            delegate: TorlaDexComparisonConfigTrackerDelegate
        ) {
            delegate.trackerManager.trackEvent(
                screenName = TorlaDexComparisonDateFilter.COMPARISON_DATE_FILTER.screenName,
                eventName = this,
                extraParameters = TorlaDexTrackerTag.eventParams(
                    eventLabel,
                    "distributor",
                    delegate.pgType
                )
            )
        }
    }

    @Singleton
    @ContributesBinding(Singleton::class)
    class TrackerDelegateImpl @Inject constructor(
        override val trackerManager: AnalyticsTracker
    ) : TorlaDexComparisonConfigTrackerDelegate {
        /**
         * This starts as null until a caller assigns it, so screen views tracked before that carry
         * an empty gp_type.
         */
        override var pgType: String? = null
        /**
         * Each override only forwards to the defaults with this, so changes to what gets tracked
         * belong in TrackerDelegateDefaults.
         */
        override fun trackScreenView() {
            TrackerDelegateDefaults.trackScreenView(this)
        }

        override fun trackComparisonClick(popularDateName: String) {
            TrackerDelegateDefaults.trackComparisonClick(this, popularDateName)
        }

        override fun trackShowComparisonClick() {
            TrackerDelegateDefaults.trackShowComparisonClick(this)
        }

        override fun trackTryAgainClick() {
            TrackerDelegateDefaults.trackTryAgainClick(this)
        }
    }
}
