/*
 * Adds propagation to the last-event-saving wrapper. propagateEvent only forwards to the wrapped
 * channel, and the saving listener that the parent attached to that channel is what records the
 * event for replay. saveAll builds one over a new SimpleEventDispatcher and saves every event.
 */
package com.dorrebex.android.toolkit.events

import com.dorrebex.android.logic.event.AcceptAllFilter
import com.dorrebex.android.logic.event.EventChannel
import com.dorrebex.android.logic.event.EventFilter
import com.dorrebex.android.logic.event.SimpleEventDispatcher

class LastEventSavingPropagatingBus<E>(whichEventSave: EventFilter<in E>,
                                       private val realEventBus: EventChannel<E>) : LastEventSavingBus<E>(whichEventSave, realEventBus), EventChannel<E> {

    companion object {
        @JvmStatic
        fun <E> saveAll(): EventChannel<E> {
            return saveAllFrom(SimpleEventDispatcher())
        }

        @JvmStatic
        fun <E> saveAllFrom(realBus: EventChannel<E>): EventChannel<E> {
            return LastEventSavingPropagatingBus(AcceptAllFilter.getInstance<E>(), realBus)
        }
    }

    override fun propagateEvent(event: E) {
        realEventBus.propagateEvent(event)
    }
}
