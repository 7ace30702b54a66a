/*
 * Wraps an upstream flow so that each collection runs through StartedEventFilteringCollector, and
 * downstream collectors receive only StartedEvent values.
 */
package com.calnono.one.accounts.ui.feature.transactiondetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StartedEventFilteringFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(StartedEventFilteringCollector(collector))
    }
}
