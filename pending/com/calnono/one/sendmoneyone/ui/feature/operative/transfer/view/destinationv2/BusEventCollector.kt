/*
 * Passes on only the values that are BusEvent.Event instances to the wrapped collector, and drops
 * every other value, including null.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2

import bus.BusEvent
import kotlinx.coroutines.flow.FlowCollector

internal class BusEventCollector<T>(private val downstream: FlowCollector<Any>) : FlowCollector<Any?> {
    override suspend fun emit(busEvent: Any?) {
        if (busEvent is BusEvent.Event<*>)
            downstream.emit(busEvent)
    }
}
