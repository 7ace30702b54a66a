/*
 * StateFlow wrapper with the same last-subscriber rule as LastSubscriberEvent: only the most
 * recent collector gets updates, while value and replayCache read straight from the wrapped state.
 */
package com.calnono.one.presentation.event

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LastSubscriberState<T>(
    private val stateFlow: MutableStateFlow<T>,
) : StateFlow<T> {
    override val value: T
        get() = stateFlow.value

    override val replayCache: List<T>
        get() = stateFlow.replayCache

    /**
     * The list keeps subscription order, so its last entry is the newest collector that is still
     * active.
     */
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        collectors.add(collector)
        try {
            customCollect(collector)
        } finally {
            collectors.remove(collector)
        }
    }

    private suspend fun customCollect(collector: FlowCollector<T>): Nothing =
        stateFlow.collect(LastSubscriberStateCollector(collector, this))

    private class LastSubscriberStateCollector<T>(
        private val collector: FlowCollector<T>,
        private val state: LastSubscriberState<T>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Only the most recently subscribed collector receives values
            if (collector === state.collectors.last()) {
                collector.emit(value)
            }
        }
    }

    private val collectors = mutableListOf<FlowCollector<T>>()
}
