/*
 * Flow that, each time it is collected, collects upstream through FilterPausedEventCollector, so
 * its collectors see only PausedEvent values.
 */
package com.calnono.one.torladex.ui.feature.transaction.category

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterPausedEventFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(FilterPausedEventCollector(collector))
    }
}
