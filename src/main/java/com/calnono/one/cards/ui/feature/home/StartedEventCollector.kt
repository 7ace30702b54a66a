/*
 * Forwards only StartedEvent values to the wrapped collector and drops all other values without
 * error.
 */
package com.calnono.one.cards.ui.feature.home

import app.events6.StartedEvent
import kotlinx.coroutines.flow.FlowCollector

class StartedEventCollector<T>(
    private val collector: FlowCollector<Any?>) : FlowCollector<T> {
        override suspend fun emit(value:T){
            if (value is StartedEvent) {
                collector.emit(value)
            }
    }
}
