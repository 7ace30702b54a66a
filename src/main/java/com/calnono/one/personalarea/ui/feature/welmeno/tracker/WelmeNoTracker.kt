/*
 * Assembles analytics events for the WelmeNo screens as a WelmeNoTrackEvent holding an event name
 * and a string parameter map. An implementer supplies buildEventParams and buildClickParams, for
 * example by delegating to one of the default*Params helpers. trackEvent passes through
 * trackEventWithLabel, which derives a label from the event name and option and picks which
 * builder fills the map. The activate and deactivate helpers are shortcuts that call trackEvent
 * with fixed options.
 */
package com.calnono.one.personalarea.ui.feature.welmeno.tracker

import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.personalarea.ui.feature.welmeno.compose.WelmeNoTrackEvent
import com.calnono.one.personalarea.ui.feature.welmeno.tracker.WelmeNoTrackerTag.WelmeNoHome

interface WelmeNoTracker {

    /**
     * Called by trackEventWithLabel for every event name except "click_element", with the label
     * already formatted.
     */
    fun buildEventParams(
        label: String,
        gpType: String
    ): MutableMap<String, String>

    /**
     * Called by trackEventWithLabel only when the event name is exactly "click_element"; the label
     * then comes from TrackerTag.clickFormat.
     */
    fun buildClickParams(
        label: String,
        gpType: String
    ): MutableMap<String, String>

    fun trackEvent(
        eventName: String,
        option: String,
        gpType: String
    ) = WelmeNoTrackerDefaults.trackEventWithLabel(
        tracker = this,
        eventName = eventName,
        option = option,
        gpType = gpType
    )

    object WelmeNoTrackerDefaults {

        // Each call returns a fresh mutable map, so an implementer can add or override keys
        // without affecting other events.
        fun defaultEventParams(
            tracker: WelmeNoTracker,
            label: String,
            gpType: String
        ): MutableMap<String, String> =
            mutableMapOf<String, String>().apply {
                this["gp_type"] = gpType
                this["event_label"] = label
                this["app_interface"] = "personal"
            }

        fun defaultPageParams(
            tracker: WelmeNoTracker,
            label: String,
            gpType: String
        ): MutableMap<String, String> =
            mutableMapOf<String, String>().apply {
                this["page_type"] = "distributor"
                this["page_category"] = "servicing"
                this["gp_type"] = gpType
                this["event_label"] = label
                this["app_interface"] = "personal"
            }

        // Unlike the other two builders, this one puts the label under "notification_status" and
        // sets no "event_label" key.
        fun defaultNotificationParams(
            tracker: WelmeNoTracker,
            label: String,
            gpType: String
        ): MutableMap<String, String> =
            mutableMapOf<String, String>().apply {
                this["page_type"] = "distributor"
                this["page_category"] = "servicing"
                this["gp_type"] = gpType
                this["app_interface"] = "personal"
                this["notification_status"] = label
            }

        // For example, this yields an event named "activate" with the label "activate
        // geolocation", and buildEventParams fills its parameters.
        fun activateGeolocation(
            tracker: WelmeNoTracker,
            gpType: String
        ) = tracker.trackEvent(
            eventName = WelmeNoHome.Event.ACTIVATE.eventName,
            option = "geolocation",
            gpType = gpType
        )

        fun activateTouchId(
            tracker: WelmeNoTracker,
            gpType: String
        ) = tracker.trackEvent(
            eventName = WelmeNoHome.Event.ACTIVATE.eventName,
            option = "touch_id",
            gpType = gpType
        )

        fun deactivateGeolocation(
            tracker: WelmeNoTracker,
            gpType: String
        ) = tracker.trackEvent(
            eventName = WelmeNoHome.Event.DEACTIVATE.eventName,
            option = "geolocation",
            gpType = gpType
        )

        fun deactivateTouchId(
            tracker: WelmeNoTracker,
            gpType: String
        ) = tracker.trackEvent(
            eventName = WelmeNoHome.Event.DEACTIVATE.eventName,
            option = "touch_id",
            gpType = gpType
        )

        fun trackEventWithLabel(
            tracker: WelmeNoTracker,
            eventName: String,
            option: String,
            gpType: String
        ): WelmeNoTrackEvent {
            // The event label depends on the kind of event; click elements use the shared click format
            val label = when (eventName) {
                // Setup starts are labelled as clicks: START_SETUP with option "security" gives
                // "click security". DEACTIVATE with "touch_id" falls to the else branch and gives
                // "deactivate touch_id".
                WelmeNoHome.Event.START_SETUP.eventName -> "click $option"
                "click_element" -> TrackerTag.clickFormat(option)
                else -> "$eventName $option"
            }

            // Only the literal "click_element" is routed to buildClickParams. It is not among the
            // WelmeNoHome events, so callers must pass this exact string.
            val params = when (eventName) {
                "click_element" -> tracker.buildClickParams(label, gpType)
                else -> tracker.buildEventParams(label, gpType)
            }

            // The event name stays raw, so a setup start is reported as "start_setup" even though
            // its label reads "click ...".
            return WelmeNoTrackEvent(event = eventName, mapEvent = params)
        }
    }
}
