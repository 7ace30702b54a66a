/*
 * Forwards only StartedEvent instances to the wrapped collector and drops every other emitted
 * value without any signal.
 */
package com.calnono.one.accounts.ui.feature.transactiondetail

import app.events6.StartedEvent
import kotlinx.coroutines.flow.FlowCollector

class StartedEventFilteringCollector(
    private val collector: FlowCollector<Any>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is StartedEvent) {
            collector.emit(value)
        }
    }
}
