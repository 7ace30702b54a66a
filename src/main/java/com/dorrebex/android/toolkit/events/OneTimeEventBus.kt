/*
 * Turns each registration into a single delivery: the real source receives a OneTimeListener
 * wrapper under the same filter, not the caller's listener. The listeners list keeps those
 * wrappers so that unregisterListener can map a caller's listener back to the wrapper the real
 * source knows.
 */
package com.dorrebex.android.toolkit.events

import com.dorrebex.android.logic.event.EventFilter
import com.dorrebex.android.logic.event.EventListener
import com.dorrebex.android.logic.event.EventSource

class OneTimeEventBus<E>(private val realBus: EventSource<E>) : EventSource<E> {
    private val listeners = mutableListOf<OneTimeListener>()

    override fun registerListener(filter: EventFilter<in E>, eventListener: EventListener<in E>) {
        OneTimeListener(filter, eventListener).also { listeners.add(it) }.run { realBus.registerListener(filter, this) }
    }

    override fun unregisterListener(filter: EventFilter<in E>, eventListener: EventListener<in E>) {
        // Matches by identity and takes the first wrapper found; a listener that was never
        // registered here is silently ignored.
        listeners.find { it.eventListener === eventListener }?.run { realBus.unregisterListener(filter, this) }
    }

    // Unregisters itself from the real bus before delivering the first event.
    private inner class OneTimeListener(
            val filter: EventFilter<in E>,
            val eventListener: EventListener<in E>
    ) : EventListener<E> {
        override fun onEvent(event: E) {
            realBus.unregisterListener(filter, this)
            eventListener.onEvent(event)
        }
    }
}
