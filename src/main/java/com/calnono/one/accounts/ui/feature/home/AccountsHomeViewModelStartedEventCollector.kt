package com.calnono.one.accounts.ui.feature.home

import app.events6.StartedEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that emits a value to downstream only when it is a [StartedEvent]
 */
public class AccountsHomeViewModelStartedEventCollector<T>(private val downstream: FlowCollector<Any?>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Other values are dropped silently; nothing is emitted for them.
        if (value is StartedEvent) downstream.emit(value)
    }
}
