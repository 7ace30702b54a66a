/*
 * Wraps an upstream flow so that collectors receive only StartedEvent values. Each collect call
 * collects upstream again through a new filtering collector.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterStartedEventFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FilterStartedEventCollector<Any?>(collector))
    }
}
