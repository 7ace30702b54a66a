/*
 * Passes to the wrapped collector only the values that are StartedEvent, with an unchecked cast to
 * T, and drops every other value.
 */
package com.calnono.one.rallatix.ui.feature.home

import app.events6.StartedEvent
import kotlinx.coroutines.flow.FlowCollector

internal class FilterIsInstanceCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is StartedEvent) {
            collector.emit(value as T)
        }
    }
}
