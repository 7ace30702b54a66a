/*
 * Wraps a MutableSharedFlow so that, among all current collectors, only the one that subscribed
 * last receives emissions. The others stay subscribed but drop values until it leaves.
 */
package com.calnono.one.presentation.event

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class LastSubscriberEvent<T>(
    private val sharedFlow: MutableSharedFlow<T>,
) : SharedFlow<T> {

    override val replayCache: List<T>
        get() = sharedFlow.replayCache

    /**
     * Registers the collector before collecting and removes it when collection ends or is
     * cancelled. For example, with A and then B subscribed, B gets the values, and once B stops, A
     * receives later ones again.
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
        sharedFlow.collect(LastSubscriberEventCollector(collector, this))

    private class LastSubscriberEventCollector<T>(
        private val collector: FlowCollector<T>,
        private val event: LastSubscriberEvent<T>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Only the most recently subscribed collector receives values
            if (collector === event.collectors.last()) {
                collector.emit(value)
            }
        }
    }

    private val collectors = mutableListOf<FlowCollector<T>>()
}
