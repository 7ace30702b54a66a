/*
 * Null fallbacks: a null source or channel is replaced by the shared do-nothing bus, so callers
 * can register or propagate without null checks.
 */
@file:JvmName("EmptyEventBusKt")

package com.dorrebex.android.toolkit.events

import com.dorrebex.android.logic.event.EventChannel
import com.dorrebex.android.logic.event.EventSource

fun <E> EventSource<E>?.orEmpty(): EventSource<E> {
    return this ?: EmptyEventBus.getInstance()
}

fun <E> EventChannel<E>?.orEmpty(): EventChannel<E> {
    return this ?: EmptyEventBus.getInstance()
}
