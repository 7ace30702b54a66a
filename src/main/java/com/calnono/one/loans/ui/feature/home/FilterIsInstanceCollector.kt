/*
 * Sits between an upstream flow and a typed collector; null and every non-StartedEvent value are
 * dropped silently, and the unchecked cast assumes T accepts StartedEvent.
 */
package com.calnono.one.loans.ui.feature.home

import app.events6.StartedEvent
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<Any?> {

    // Forwards only StartedEvent values downstream.
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (value is StartedEvent) {
            collector.emit(value as T)
        }
    }
}
