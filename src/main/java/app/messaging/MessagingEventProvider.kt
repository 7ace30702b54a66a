/*
 * Exposes the list of event-type strings that an implementation reports.
 */
package app.messaging

interface MessagingEventProvider {
    val eventTypes: List<String>
}
