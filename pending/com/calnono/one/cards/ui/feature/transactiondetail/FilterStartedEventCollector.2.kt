package com.calnono.one.cards.ui.feature.transactiondetail

import app.events6.StartedEvent
import kotlinx.coroutines.flow.FlowCollector

class FilterStartedEventCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Anything that is not a StartedEvent, including null, is dropped.
        if (value is StartedEvent) {
            collector.emit(value)
        }
    }
}
