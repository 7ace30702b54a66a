/*
 * Wraps the source so that only the latest listener registered through it stays attached.
 */
@file:JvmName("SingleEventListenerBusKt")

package com.dorrebex.android.toolkit.events

import com.dorrebex.android.logic.event.EventSource

fun <E> EventSource<E>.singleEventListener(): EventSource<E> = SingleEventListenerBus(this)
