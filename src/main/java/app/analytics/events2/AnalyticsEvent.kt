/*
 * Gives every analytics event a name.
 */
package app.analytics.events2

interface AnalyticsEvent {
    val eventName: String
}
