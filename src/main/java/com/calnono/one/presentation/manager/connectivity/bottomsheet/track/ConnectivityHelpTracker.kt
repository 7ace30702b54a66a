/*
 * Sends analytics click events for the offline connection help sheet. The implementation holds a
 * mutable pgType that callers set. It hands trackEvent to a helper object, which builds the
 * category, event name and parameter map and passes them to the AnalyticsTracker.
 */
package com.calnono.one.presentation.manager.connectivity.bottomsheet.track

import analytics2.AnalyticsTracker
import injection.config.AppScope
import com.calnono.one.presentation.manager.connectivity.bottomsheet.track.ConnectivityHelpTrackerTag.ConnectivityHelp.OperativeType
import com.squareup.anvil.annotations.ContributesBinding

interface ConnectivityHelpTracker {
    val trackerManager: AnalyticsTracker
    var pgType: String?

    fun trackEvent(operative: OperativeType)

    @ContributesBinding(scope = AppScope::class)
    @AppScope
    class ConnectivityHelpTrackerImpl(
        override val trackerManager: AnalyticsTracker
    ) : ConnectivityHelpTracker {
        // This stays null until a caller sets it, and it is read on each trackEvent.
        override var pgType: String? = null

        override fun trackEvent(operative: OperativeType) =
            ConnectivityHelpTrackerHelper.track(this, operative)
    }

    object ConnectivityHelpTrackerHelper {
        private fun getEventCategory(tracker: ConnectivityHelpTracker): String {
            return "offline_connection"
        }

        private fun buildEventParams(
            tracker: ConnectivityHelpTracker,
            type: OperativeType
        ): Map<String, Any> {
            // A linked map keeps the keys in insertion order: event_label, gp_type, then
            // app_interface. A null pgType is sent as an empty string, so gp_type is always
            // present.
            return linkedMapOf<String, Any>(
                "event_label" to type.type,
                "gp_type" to (tracker.pgType ?: "")
            ).apply {
                put("app_interface", OperativeType.HardcodedCommonParams.APP_INTERFACE.value)
            }
        }

        fun track(tracker: ConnectivityHelpTracker, type: OperativeType) {
            tracker.trackerManager.trackEvent(
                screenName = getEventCategory(tracker),
                eventName = "click_element",
                extraParameters = buildEventParams(tracker, type)
            )
        }
    }
}
