/*
 * A cold wrapper: each collect call collects the upstream again, passing only StartedEvent values
 * on.
 */
package com.calnono.one.loans.ui.feature.home.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceFlow(private val upstream: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FilterIsInstanceCollector(collector))
    }
}
