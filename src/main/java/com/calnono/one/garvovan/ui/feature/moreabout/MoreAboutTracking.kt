/*
 * Gives any implementer default analytics calls for the More About screen and needs only a
 * trackerManager. Every method reports under the same BILLS_AND_SUBSCRIPTIONS_MORE_ABOUT screen
 * name. The three event methods differ only in event name, and trackScreenView logs the screen
 * itself.
 */
package com.calnono.one.garvovan.ui.feature.moreabout

import analytics2.AnalyticsTracker
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag

interface MoreAboutTracking {

    /**
     * Supplied by the implementer; GarvoVanMoreAboutFragment gets it by injection, so none of
     * these methods may run before injection completes.
     */
    val trackerManager: AnalyticsTracker

    fun trackBack() {
        trackerManager.trackEvent(
            screenName = GarvoVanTrackerTag.GarvoVanMoreAbout.BILLS_AND_SUBSCRIPTIONS_MORE_ABOUT.screenName,
            eventName = GarvoVanTrackerTag.GarvoVanMoreAbout.Event.CLICK_BACK.eventName
        )
    }

    fun trackMenu() {
        trackerManager.trackEvent(
            screenName = GarvoVanTrackerTag.GarvoVanMoreAbout.BILLS_AND_SUBSCRIPTIONS_MORE_ABOUT.screenName,
            eventName = GarvoVanTrackerTag.GarvoVanMoreAbout.Event.CLICK_MENU.eventName
        )
    }

    fun trackSearch() {
        trackerManager.trackEvent(
            screenName = GarvoVanTrackerTag.GarvoVanMoreAbout.BILLS_AND_SUBSCRIPTIONS_MORE_ABOUT.screenName,
            eventName = GarvoVanTrackerTag.GarvoVanMoreAbout.Event.CLICK_SEARCHER.eventName
        )
    }

    fun trackScreenView() {
        trackerManager.trackScreen(
            screenName = GarvoVanTrackerTag.GarvoVanMoreAbout.BILLS_AND_SUBSCRIPTIONS_MORE_ABOUT.screenName
        )
    }
}
