/*
 * When collected, collects its upstream through a FilterIsInstanceCollector, so collectors receive
 * only StartedEvent values; the upstream runs again on each collection.
 */
package com.calnono.one.loans.ui.feature.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceFlow(private val upstream: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FilterIsInstanceCollector(collector))
    }
}
