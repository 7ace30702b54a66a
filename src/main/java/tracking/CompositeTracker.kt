/*
 * Forwards each tracking call to every Tracker in the injected set, in the set's iteration order.
 * logLabel, trackEvent and trackScreen forward only while enabled is true, while identifyPerson,
 * getSessionId and flush do not check it.
 */
package tracking

import javax.inject.Singleton

@Singleton
class CompositeTracker (
    private val dataSources: Set<@JvmSuppressWildcards Tracker>
): Tracker {
    private var enabled: Boolean = true

    override fun logLabel(label: String) {
        if (enabled) dataSources.forEach {
            it.logLabel(label)
        }
    }

    override fun trackEvent(screenId: String, eventId: String, extraParameters: Map<String, Any>) {
        if (enabled) dataSources.forEach {
            it.trackEvent(screenId, eventId, extraParameters)
        }
    }

    override fun trackScreen(screenId: String, extraParameters: Map<String, String>) {
        if (enabled) dataSources.forEach {
            it.trackScreen(screenId, extraParameters)
        }
    }

    /**
     * Not gated by enabled, so each tracker still learns the person's identity when event tracking
     * is off.
     */
    override fun identifyPerson(personCode: String, personType: String) {
        dataSources.forEach {
            it.identifyPerson(personCode, personType)
        }
    }

    // First session id that any of the trackers reports
    override fun getSessionId(): String? {
        // Stops at the first tracker that returns a non-null id, so later trackers are not
        // queried; an empty set gives null.
        return dataSources.firstNotNullOfOrNull {
            it.getSessionId()
        }
    }

    override fun flush() {
        dataSources.forEach {
            it.flush()
        }
    }
}
