/*
 * Pushes each posted event into the subject of every registered subscriber. Events posted while no
 * subscriber is registered are queued, and the next register call replays them in posting order.
 */
package app.events.bus

import kyc.KnowYourCustomerEvent as Event
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Singleton

@Singleton
class EventBusImpl : EventBus {
    private val listeners = mutableSetOf<EventSubscriber>()
    private val pendingEvents = ConcurrentLinkedQueue<Event>()

    /**
     * Posts queued events until the queue is empty; because a listener has just been added, post
     * forwards each event instead of queuing it again.
     */
    private fun drainPendingEvents() {
        while (!pendingEvents.isEmpty()) {
            pendingEvents.poll()?.let { event ->
                post(event)
            }
        }
    }

    override fun register(listener: EventSubscriber) {
        listeners.add(listener)
        drainPendingEvents()
    }

    override fun unregister(listener: EventSubscriber) {
        listeners.remove(listener)
    }

    override fun post(event: Event) {
        if (listeners.isNotEmpty()) {
            listeners.forEach { listener ->
                listener.getEventSubject().onNext(event)
            }
        } else {
            // Kept until the next listener registers
            pendingEvents += event
        }
    }

}
