/*
 * Makes collecting this flow collect the wrapped flow through a FilterStartedEventCollector around
 * the caller's collector.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StartedEventFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        this.flow.collect(FilterStartedEventCollector<Any?>(collector))
    }
}
