/*
 * Wraps an event source so that late subscribers still see the most recent event. At construction
 * a listener is installed on the real source, and it saves each event the given filter accepts.
 * Every new registration is forwarded to the real source and then handed that saved event at once,
 * if its own filter accepts it.
 */
package com.dorrebex.android.toolkit.events

import com.dorrebex.android.logic.event.AcceptAllFilter
import com.dorrebex.android.logic.event.EventFilter
import com.dorrebex.android.logic.event.EventListener
import com.dorrebex.android.logic.event.EventSource

open class LastEventSavingBus<E>(whichEventSave: EventFilter<in E>,
                                 private val realEventBus: EventSource<E>) : EventSource<E> {
    /**
     * Tracked apart from lastEvent so that a saved null event still counts as present.
     */
    private var hasLastEvent = false
    private var lastEvent: E? = null

    companion object {
        @JvmStatic
        fun <E> saveAllFrom(realBus: EventSource<E>): EventSource<E> {
            return LastEventSavingBus(AcceptAllFilter.getInstance<E>(), realBus)
        }
    }

    init {
        realEventBus.registerListener(whichEventSave, object : EventListener<E> {
            override fun onEvent(event: E) {
                hasLastEvent = true
                lastEvent = event
            }
        })
    }

    // Replays the saved event to a newly registered listener if its filter accepts it.
    @Suppress("UNCHECKED_CAST")
    private fun callWithLastEvent(filter: EventFilter<in E>, eventListener: EventListener<in E>) {
        if (hasLastEvent && filter.accepts(lastEvent as E))
            eventListener.onEvent(lastEvent as E)
    }

    override fun registerListener(filter: EventFilter<in E>, eventListener: EventListener<in E>) {
        // Because registration comes first, the listener is already attached when it receives the
        // saved event, which happens synchronously inside this call.
        realEventBus.registerListener(filter, eventListener)
        callWithLastEvent(filter, eventListener)
    }

    override fun unregisterListener(filter: EventFilter<in E>, eventListener: EventListener<in E>) {
        realEventBus.unregisterListener(filter, eventListener)
    }
}
