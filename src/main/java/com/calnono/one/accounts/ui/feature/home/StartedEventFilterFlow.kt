/*
 * Filters an upstream flow so that collectors receive only StartedEvent values. Each collect
 * collects the upstream again.
 */
package com.calnono.one.accounts.ui.feature.home

import app.events6.StartedEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class StartedEventFilterFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(
            object : FlowCollector<Any> {
                override suspend fun emit(value: Any) {
                    // Any other value is dropped with no emission, so downstream may receive
                    // nothing at all.
                    if (value is StartedEvent) {
                        collector.emit(value)
                    }
                }
            }
        )
    }
}
