/*
 * Turns JSON parameter strings from the web view into maps and forwards them to AnalyticsTracker
 * as screen or event hits. All the logic lives in default methods of the interface, so
 * RealTimeOfferTrackerImpl only supplies the tracker and the Gson instance.
 */
package com.calnono.one.lanvodex.ui.feature.webview.ui

import analytics2.AnalyticsTracker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import app.logging3.Logger2 as Logger

interface RealTimeOfferTracker {

    val trackerManager: AnalyticsTracker
    val gson: Gson

    fun trackScreen(
        screenId: String,
        paramsJSON: String
    ) {
        // Screen parameters are turned into strings, while event parameters keep Gson's types:
        // with Gson's default map parsing, {"count":3} yields the Double 3.0, which is sent as
        // "3.0" here but as a number from trackEvent.
        val parameters = parseParameters(paramsJSON).mapValues { it.value.toString() }
        trackerManager.trackScreen(screenId, parameters)
    }

    fun trackEvent(
        screenId: String,
        eventId: String,
        paramsJSON: String
    ) {
        val parameters = parseParameters(paramsJSON)
        trackerManager.trackEvent(screenId, eventId, parameters)
    }

    // Returns an empty map when the JSON is null or cannot be parsed
    fun parseParameters(paramsJSON: String): Map<String, Any> {
        return try {
            gson.fromJson<Map<String, Any>>(
                paramsJSON,
                object : TypeToken<Map<String, Any>>() {}.type
            ) ?: emptyMap()
        } catch (exception: Exception) {
            Logger.logError(
                tag = "RealTimeOfferTracker",
                message = "Failed to parse parameters: ${exception.message}",
                throwable = exception
            )
            // Any parse failure is logged and swallowed, so the hit is still sent, just without
            // parameters.
            emptyMap()
        }
    }

    @ContributesBinding(AppScope::class)
    @AppScope
    class RealTimeOfferTrackerImpl(
        override val trackerManager: AnalyticsTracker,
        override val gson: Gson
    ) : RealTimeOfferTracker
}
