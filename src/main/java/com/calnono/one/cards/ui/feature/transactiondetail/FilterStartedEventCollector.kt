package com.calnono.one.cards.ui.feature.transactiondetail

import app.events6.StartedEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only StartedEvent values and drops everything else, null included.
 */
class FilterStartedEventCollector<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is StartedEvent) {
            downstream.emit(value)
        }
    }
}
