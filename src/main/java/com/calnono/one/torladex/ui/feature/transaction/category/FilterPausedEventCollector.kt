/*
 * Collector wrapper that passes only PausedEvent values on to the wrapped collector and silently
 * drops every other value it receives.
 */
package com.calnono.one.torladex.ui.feature.transaction.category

import app.events6.PausedEvent
import kotlinx.coroutines.flow.FlowCollector

internal class FilterPausedEventCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (value) {
            is PausedEvent -> collector.emit(value)
            else -> {
            }
        }
    }
}
