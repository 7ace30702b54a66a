/*
 * A do-nothing event channel: registering, unregistering and propagating are all ignored, so no
 * listener is ever called.
 */
package com.dorrebex.android.toolkit.events

import com.dorrebex.android.logic.event.EventChannel
import com.dorrebex.android.logic.event.EventFilter
import com.dorrebex.android.logic.event.EventListener

object EmptyEventBus : EventChannel<Any> {
    override fun registerListener(
            filter: EventFilter<in Any>,
            eventListener: EventListener<in Any>) = Unit

    override fun unregisterListener(
            filter: EventFilter<in Any>,
            eventListener: EventListener<in Any>) = Unit

    override fun propagateEvent(event: Any) = Unit

    /**
     * The one object serves every event type, and the unchecked cast holds because no event ever
     * passes through it.
     */
    @Suppress("UNCHECKED_CAST")
    fun <E> getInstance(): EventChannel<E> {
        return this as EventChannel<E>
    }
}
