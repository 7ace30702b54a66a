/*
 * Gives a child a lifecycle that mirrors its parent's events until the child is destroyed, then
 * closes on its own. One listener forwards the parent's events. The child's destroy callback
 * removes that listener and then emits whatever closing events are still missing.
 */
package com.dorrebex.android.toolkit.lifecycle

import com.dorrebex.android.logic.event.EventListener
import com.dorrebex.android.toolkit.events.registerListener
import eu.pelravex.android.lifecycle.DestroyNotifier
import eu.pelravex.android.lifecycle.LifecycleEvent

class ShorterLifecycleNotifier(
    private val parentLifecycleNotifier: LifecycleNotifier,
    childDestroyNotifier: DestroyNotifier,
    setLastParentEvent: Boolean = true
) : SimpleLifecycleNotifier() {

    private val eventListener: EventListener<LifecycleEvent> = parentLifecycleNotifier.lifecycleBus.registerListener {
        with(lastLifecycleEvent) {
            // Drops an event equal to the child's last one and anything after DESTROY. For
            // example, a repeated parent STOP is forwarded once.
            if (this != LifecycleEvent.DESTROY && this != it) {
                propagateEvent(it)
            }
        }
    }

    init {
        // When the child is destroyed, stop following the parent and close this lifecycle down to DESTROY
        childDestroyNotifier.registerOnDestroyListener {
            parentLifecycleNotifier.lifecycleBus.unregisterListener(null, eventListener)
            with(lastLifecycleEvent) {
                when (this) {
                    null -> propagateEvent(LifecycleEvent.DESTROY)
                    LifecycleEvent.PAUSE -> propagateEvent(LifecycleEvent.DESTROY)
                    LifecycleEvent.STOP -> propagateEvent(LifecycleEvent.DESTROY)
                    LifecycleEvent.SAVE_INSTANCE_STATE -> propagateEvent(LifecycleEvent.DESTROY)
                    LifecycleEvent.DESTROY -> Unit
                    else -> {
                        propagateEvent(LifecycleEvent.PAUSE)
                        propagateEvent(LifecycleEvent.STOP)
                        propagateEvent(LifecycleEvent.DESTROY)
                    }
                }
            }
        }
        if (setLastParentEvent) {
            setEventFromParent()
        }
    }

    fun setEventFromParent() {
        // Replays the parent's last event through the same listener, so the same filtering
        // applies. Does nothing if the parent has no event yet.
        parentLifecycleNotifier.lastLifecycleEvent?.also { eventListener.onEvent(it) }
    }
}
