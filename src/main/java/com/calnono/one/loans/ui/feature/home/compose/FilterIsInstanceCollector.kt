/*
 * Narrows a stream to StartedEvent items before the wrapped collector sees them.
 */
package com.calnono.one.loans.ui.feature.home.compose

import app.events6.StartedEvent
import kotlinx.coroutines.flow.FlowCollector

// Forwards only StartedEvent values downstream
class FilterIsInstanceCollector<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Other values, including null, are dropped without reaching downstream.
        if (value is StartedEvent) {
            downstream.emit(value)
        }
    }
}
