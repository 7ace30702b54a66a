package analytics2

/**
 * Where the analytics events are tracked.
 */
interface AnalyticsTracker {

    /**
     * Tracks a trace label.
     *
     * @param label The label to track.
     */
    fun trackLabel(label: String?)

    /**
     * Tracks an event.
     *
     * @param screenName The current screen ID.
     * @param eventName The event to track.
     * @param extraParameters Extra parameters to track. If null, no extra parameter will be tracked.
     */
    fun trackEvent(
        screenName: String?,
        eventName: String?,
        extraParameters: Map<String, Any>? = null
    )
    
    /**
     * Tracks a promotion event, ignoring offer IDs that start with "c_".
     *
     * @param screenId The current screen ID.
     * @param eventId The event to track.
     * @param offersIds A list of offer identifiers.
     * @param extraParameters Extra parameters to track. If null, no extra parameter will be tracked.
     */
    fun trackPromotion(
        screenId: String?,
        eventId: String?,
        offersIds: List<String>,
        extraParameters: Map<String, Any>?
    )

    /**
     * Tracks a screen event.
     *
     * @param screenName The screen to track.
     * @param extraParameters Extra parameters to track. If null, no extra parameter will be tracked.
     */
    fun trackScreen(
        screenName: String?,
        extraParameters: Map<String, String>? = null
    )
}
