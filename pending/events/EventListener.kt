package events

import eventdata.Event

/**
 * Generic event listener.
 *
 * This is a fun interface, so it can be implemented with a lambda.
 */
fun interface EventListener {
    /**
     * Receives each event passed to this listener and returns nothing.
     */
    fun onEvent(event: Event)
}
