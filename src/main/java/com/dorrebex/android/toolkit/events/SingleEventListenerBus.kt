/*
 * Keeps at most one listener registered through this wrapper: each registration first removes the
 * previous listener from the wrapped source, then registers the new one.
 */
package com.dorrebex.android.toolkit.events

import com.dorrebex.android.logic.event.EventFilter
import com.dorrebex.android.logic.event.EventListener
import com.dorrebex.android.logic.event.EventSource

class SingleEventListenerBus<E>(private val eventBus: EventSource<out E>) : EventSource<E> {
    private var currentListener: EventListener<in E>? = null

    override fun registerListener(eventFilter: EventFilter<in E>, eventListener: EventListener<in E>) {
        // The previous listener is removed using the filter from this new call, because its own
        // filter is not kept.
        currentListener?.run {
            @Suppress("UNCHECKED_CAST")
            eventBus.unregisterListener(eventFilter as EventFilter<E>, this)
        }
        currentListener = eventListener
        eventBus.registerListener(eventFilter, eventListener)
    }

    override fun unregisterListener(eventFilter: EventFilter<in E>, eventListener: EventListener<in E>) {
        eventBus.unregisterListener(eventFilter, eventListener)
    }
}
