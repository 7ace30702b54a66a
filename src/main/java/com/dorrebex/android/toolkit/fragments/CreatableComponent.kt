/*
 * Contract for components that expose an event source signalling their creation, with a factory
 * for the channel behind it.
 */
package com.dorrebex.android.toolkit.fragments

import com.dorrebex.android.logic.event.EventChannel
import com.dorrebex.android.logic.event.EventSource
import com.dorrebex.android.toolkit.events.LastEventSavingPropagatingBus

interface CreatableComponent {

    val componentCreatedBus: EventSource<Void>

    companion object {

        // Typed Void, so the events carry no value beyond the fact that they happened.
        fun createBus(): EventChannel<Void> = LastEventSavingPropagatingBus.saveAll()
    }
}
