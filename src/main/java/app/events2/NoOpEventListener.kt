/*
 * Default EventBus listener that discards every event.
 */
package app.events2

internal class NoOpEventListener : EventListener {
    override fun onEvent(eventId: Int) {}
}
