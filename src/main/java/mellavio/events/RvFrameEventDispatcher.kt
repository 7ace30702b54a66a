/*
 * Sends each frame size change to the Subject of every registered listener. Events published while
 * no listener is registered wait in a queue and are replayed in publish order when a listener is
 * next added.
 */
package mellavio.events

import app.events3.RVFrameChangedEvent
import java.util.concurrent.ConcurrentLinkedQueue
import injection.config.AppScope
@AppScope
class RvFrameEventDispatcher : RvFrameEventSource {

    /**
     * A plain set, so adding the same listener twice keeps one entry.
     */
    private val listeners = mutableSetOf<RvFrameChangedListener>()
    private val pendingEvents = ConcurrentLinkedQueue<RVFrameChangedEvent>()

    override fun publish(directionId: String, width: Long, height: Long) {
        RVFrameChangedEvent(directionId, width, height).let {
            dispatch(it)
        }
    }

    // Events published while no listener is registered are queued until one is added
    private fun dispatch(event: RVFrameChangedEvent) {
        if (listeners.isNotEmpty()) {
            listeners.forEach { listener ->
                listener.getRvFrameChangedEventStream().onNext(event)
            }
        } else {
            pendingEvents += event
        }
    }

    private fun flushPendingEvents() {
        while (pendingEvents.isNotEmpty()) {
            // Each polled event goes back through dispatch and thus straight to the listeners;
            // e.g. three queued events reach the new listener in publish order.
            pendingEvents.poll()?.let(::dispatch)
        }
    }

    override fun removeListener(rvFrameChangedListener: RvFrameChangedListener) {
        listeners.remove(rvFrameChangedListener)
    }

    override fun addListener(rvFrameChangedListener: RvFrameChangedListener) {
        listeners.add(rvFrameChangedListener)
        flushPendingEvents()
    }
}
