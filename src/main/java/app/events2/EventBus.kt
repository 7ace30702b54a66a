/*
 * Relays event ids to one replaceable listener; a null id becomes -1, and posts made before
 * setListener are dropped.
 */
package app.events2

object EventBus {
    private var listener: EventListener = NoOpEventListener()

    @JvmStatic
    fun post(eventId: Int?) {
        listener.onEvent(eventId ?: -1)
    }


    fun setListener(listener: EventListener) {
        this.listener = listener
    }
}
