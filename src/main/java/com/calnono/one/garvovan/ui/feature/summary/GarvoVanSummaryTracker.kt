/*
 * Sends analytics for the bills and subscriptions summary: a screen view and a cancel click event,
 * both built in default interface methods on top of an AnalyticsTracker. Impl supplies the tracker
 * and holds the page type given to setPgType, which the cancel event reads back through gpType.
 */
package com.calnono.one.garvovan.ui.feature.summary

import analytics2.AnalyticsTracker
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag
import com.squareup.anvil.annotations.ContributesBinding

interface GarvoVanSummaryTracker {
    val tracker: AnalyticsTracker
    val gpType: String?

    fun setPgType(pgType: String)

    fun trackScreen() {
        tracker.trackScreen(GarvoVanTrackerTag.GarvoVanSummary.BILLS_AND_SUBSCRIPTIONS_SUMMARY.screenName)
    }

    /**
     * Call setPgType beforehand; otherwise the gp_type entry in the event map is sent as an empty string.
     */
    fun trackCancelEvent() {
        // Every parameter except gp_type is a fixed literal, and the screen view and the click
        // event share the same screen name.
        tracker.trackEvent(
            extraParameters = mapOf(
                "event_label" to "cancel subscription",
                "page_type" to "thankyou",
                "page_category" to "consultative",
                "bills_and_subscription" to "bill_subscription",
                "gp_type" to gpType.orEmpty(),
                "app_interface" to "personal"
            ),
            screenName = GarvoVanTrackerTag.GarvoVanSummary.BILLS_AND_SUBSCRIPTIONS_SUMMARY.screenName,
            eventName = GarvoVanTrackerTag.GarvoVanSummary.Event.CLICK_ELEMENT.eventName
        )
    }

    @injection.config.AppScope
    @ContributesBinding(injection.config.AppScope::class)
    class Impl(trackerManager: AnalyticsTracker) : GarvoVanSummaryTracker {
        override val tracker: AnalyticsTracker = trackerManager
        /**
         * Stays null until setPgType is called and is never cleared, so a later event reuses the
         * last value set.
         */
        private var pgType: String? = null
        override val gpType: String?
            get() = pgType

        override fun setPgType(pgType: String) {
            this.pgType = pgType
        }
    }
}
