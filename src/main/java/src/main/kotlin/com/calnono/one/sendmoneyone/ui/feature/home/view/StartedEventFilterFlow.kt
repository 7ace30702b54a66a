/*
 * Wraps any flow so that its collectors receive only StartedEvent items; each collect call
 * collects the source again through a fresh filter.
 */
package com.calnono.one.sendmoneyone.ui.feature.home.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StartedEventFilterFlow(private val source: Flow<*>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(StartedEventFilterCollector(collector))
    }
}
