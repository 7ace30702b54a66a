/*
 * Makes registrations deliver at most once. For a channel, registration goes through a
 * OneTimeEventBus, while propagation goes straight to the original channel.
 */
@file:JvmName("OneTimeEventBusKt")

package com.dorrebex.android.toolkit.events

import com.dorrebex.android.logic.event.EventChannel
import com.dorrebex.android.logic.event.EventPropagator
import com.dorrebex.android.logic.event.EventSource

fun <E> EventSource<E>.oneTime(): EventSource<E> = OneTimeEventBus(this)

fun <E> EventChannel<E>.oneTime(): EventChannel<E> {
    // The cast selects the EventSource overload instead of recursing into this one.
    val n = (this as EventSource<E>).oneTime()
    return object : EventChannel<E>, EventPropagator<E>, EventSource<E> by n {
        override fun propagateEvent(event: E) = this@oneTime.propagateEvent(event)
    }
}
