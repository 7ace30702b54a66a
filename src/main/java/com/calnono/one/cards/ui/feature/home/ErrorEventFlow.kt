/*
 * Wraps each downstream collector in ErrorEventCollector, so collecting yields only the upstream's
 * ErrorEvent values.
 */
package com.calnono.one.cards.ui.feature.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ErrorEventFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ErrorEventCollector(collector))
    }

}
