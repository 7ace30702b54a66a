/*
 * Passes on only the values that are BusEvent instances to the wrapped collector, and drops every
 * other value, null included.
 */
package com.calnono.one.sendmoneyone.ui.feature.home.view

import busevents.BusEvent
import kotlinx.coroutines.flow.FlowCollector

internal class BusEventFilterCollector(private val collector: FlowCollector<Any>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is BusEvent) {
            collector.emit(value)
        }
    }
}
