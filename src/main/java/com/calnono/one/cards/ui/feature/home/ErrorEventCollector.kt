/*
 * Passes only ErrorEvent values on to the wrapped collector and drops every other value without
 * error.
 */
package com.calnono.one.cards.ui.feature.home

import app.events6.ErrorEvent
import kotlinx.coroutines.flow.FlowCollector

class ErrorEventCollector<T>(private val
                             collector: FlowCollector<Any?>
):FlowCollector<T> {
    override suspend fun emit(value: T){
        if (value is ErrorEvent) {
            collector.emit(value)
        }
    }

}
