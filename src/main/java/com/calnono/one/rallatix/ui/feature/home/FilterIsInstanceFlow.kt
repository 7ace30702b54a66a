/*
 * Wraps a source flow so that each collection runs through FilterIsInstanceCollector, and only
 * StartedEvent values reach the collector.
 */
package com.calnono.one.rallatix.ui.feature.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterIsInstanceFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        return source.collect(FilterIsInstanceCollector(collector))
    }
}
