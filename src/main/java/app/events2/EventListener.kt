/*
 * Callback for EventBus that receives each posted id, with -1 standing for null.
 */
package app.events2

interface EventListener {
    fun onEvent(eventId: Int)
}
