/*
 * Defines the contract that every analytics event exposes its name string.
 */
package app.analytics.events

interface AnalyticsEvent {
    val eventName: String
}
