/*
 * Gives a screen default analytics calls for the cancel subscription flow; an implementer supplies
 * only trackerManager. trackScreen reports the screen by name. Each click method routes through
 * the private trackEvent, which tags every event with the same screen name and the same fixed
 * parameters.
 */
package com.calnono.one.garvovan.ui.feature.cancelsubscription

import analytics2.AnalyticsTracker
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag.GarvoVanCancelSubscription
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag.GarvoVanCancelSubscription.BILLS_AND_SUBSCRIPTIONS_CANCEL_SUBSCRIPTION
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag.GarvoVanCancelSubscription.Event.CLICK_ELEMENT
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag.GarvoVanCancelSubscription.Event.CLICK_SIDEBAR_MENU
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag.GarvoVanCancelSubscription.Event.SEARCH

interface TrackableScreen {
    val trackerManager: AnalyticsTracker

    fun trackScreen() {
        trackerManager.trackScreen(BILLS_AND_SUBSCRIPTIONS_CANCEL_SUBSCRIPTION.screenName)
    }

    fun trackBackClick() {
        // The back click and the website click share CLICK_ELEMENT and differ only in their
        // event_label.
        trackEvent(CLICK_ELEMENT, "click on the back button")
    }

    fun trackGoToWebsiteClick() {
        trackEvent(CLICK_ELEMENT, "click on go to website button")
    }

    fun trackMenuClick() {
        trackEvent(CLICK_SIDEBAR_MENU, "click on the menu button")
    }

    fun trackSearchClick() {
        trackEvent(SEARCH, "click on the search button")
    }

    private fun trackEvent(
        event: GarvoVanCancelSubscription.Event,
        eventLabel: String
    ) {
        // For example, trackSearchClick sends SEARCH's eventName with event_label "click on the
        // search button", plus product_category and app_interface, which never change.
        trackerManager.trackEvent(
            screenName = BILLS_AND_SUBSCRIPTIONS_CANCEL_SUBSCRIPTION.screenName,
            eventName = event.eventName,
            extraParameters = mapOf("event_label" to eventLabel, "product_category" to "bill_subscription", "app_interface" to "personal")
        )
    }
}
