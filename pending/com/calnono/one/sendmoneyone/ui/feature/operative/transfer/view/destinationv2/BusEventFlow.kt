/*
 * Narrows an upstream flow to BusEvent.Event values by collecting it through a BusEventCollector
 * that wraps each downstream collector.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BusEventFlow(private val upstream: Flow<Any?>) : Flow<Any> {
    override suspend fun collect(downstream: FlowCollector<Any>) {
        val busEventCollector = BusEventCollector<Any>(downstream)
        upstream.collect(busEventCollector)
    }
}
