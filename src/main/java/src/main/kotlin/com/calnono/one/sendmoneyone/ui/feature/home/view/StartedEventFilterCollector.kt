/*
 * Passes on only the values that are StartedEvent instances to the wrapped collector, and drops
 * every other value, null included.
 */
package com.calnono.one.sendmoneyone.ui.feature.home.view

import app.events6.StartedEvent
import kotlinx.coroutines.flow.FlowCollector

internal class StartedEventFilterCollector(private val collector: FlowCollector<Any>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is StartedEvent) {
            collector.emit(value)
        }
    }
}
