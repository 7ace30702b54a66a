/*
 * Overloads that turn lambdas, ValueAction and VoidAction into the EventFilter and EventListener
 * objects an event source expects, then forward to its two-argument registerListener. Overloads
 * without a filter accept every event. Those taking a plain lambda return the wrapping listener,
 * and that wrapper is what must be passed back to unregister, because the lambda itself is never
 * registered.
 */
@file:JvmName("EventsExtensionsKt")

package com.dorrebex.android.toolkit.events

import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.logic.event.EventFilter
import com.dorrebex.android.logic.event.EventListener
import com.dorrebex.android.logic.event.EventPropagator
import com.dorrebex.android.logic.event.EventSource

fun <E> EventSource<E>.registerListener(listener: EventListener<in E>) {
    registerListener(object : EventFilter<E> {
        override fun accepts(event: E) = true
    }, listener)
}

fun <E> EventSource<E>.registerListener(listener: ValueAction<E>) {
    // Passes an accept-all lambda so that the ValueAction overload below does the wrapping.
    registerListener({ true }, listener)
}

fun <E> EventSource<E>.registerListener(listener: (E) -> Unit) =
        object : EventListener<E> {
            override fun onEvent(event: E) = listener(event)
        }.also { registerListener(it) }

/**
 * For sources whose events carry no data: the Unit event is dropped and the lambda is called with
 * no arguments.
 */
fun EventSource<Unit>.registerListener(listener: () -> Unit) =
        object : EventListener<Unit> {
            override fun onEvent(event: Unit) = listener()
        }.also { registerListener(it) }

fun <E> EventSource<E>.registerListener(filter: (E) -> Boolean,
                                        listener: EventListener<E>) {
    registerListener(object : EventFilter<E> {
        override fun accepts(event: E) = filter(event)
    }, listener)
}

fun <E> EventSource<E>.registerListener(filter: (E) -> Boolean,
                                        listener: ValueAction<E>) {
    registerListener(object : EventFilter<E> {
        override fun accepts(event: E) = filter(event)
    }, object : EventListener<E> {
        override fun onEvent(event: E) = listener.execute(event)
    })
}

fun <E> EventSource<E>.registerListener(filter: (E) -> Boolean,
                                        listener: VoidAction) {
    // The wrapped filter goes to the EventFilter-and-VoidAction overload below, which builds the
    // listener.
    registerListener(object : EventFilter<E> {
        override fun accepts(event: E) = filter(event)
    }, listener)
}

fun <E> EventSource<E>.registerListener(filter: EventFilter<E>, listener: VoidAction) {
    registerListener(filter, object : EventListener<E> {
        override fun onEvent(event: E) = listener.execute()
    })
}

fun EventPropagator<Unit>.propagateEvent() = propagateEvent(Unit)


fun <E> EventSource<E>.registerOneShotListener(filter: EventFilter<E>, listener: VoidAction) {
    registerListener(filter, object : EventListener<E> {
        override fun onEvent(event: E) {
            // Unregisters before running the action, so an event propagated from inside execute
            // does not run it a second time.
            this@registerOneShotListener.unregisterListener(filter, this)
            listener.execute()
        }
    })
}

fun <E> EventSource<E>.unregisterListener(listener: EventListener<in E>) {
    // Passes null in place of a filter, for callers that hold only the listener.
    unregisterListener(null, listener)
}
