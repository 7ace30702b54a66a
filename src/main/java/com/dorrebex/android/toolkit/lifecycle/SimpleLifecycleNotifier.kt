/*
 * Base lifecycle notifier. Events go out on one dispatcher, and a holder registered on it keeps
 * the latest event for lastLifecycleEvent. Destroy listeners are wrapped as event listeners on
 * that same bus.
 */
package com.dorrebex.android.toolkit.lifecycle

import com.dorrebex.android.logic.event.AcceptAllFilter
import com.dorrebex.android.logic.event.EventListener
import com.dorrebex.android.logic.event.EventPropagator
import com.dorrebex.android.logic.event.SimpleEventDispatcher
import com.dorrebex.android.toolkit.events.LastEventHolder
import eu.pelravex.android.lifecycle.DestroyNotifier
import eu.pelravex.android.lifecycle.LifecycleEvent
import java.util.HashMap

open class SimpleLifecycleNotifier :
    DestroyNotifier,
    EventPropagator<LifecycleEvent>,
    LifecycleNotifier {

    private val lifecycleLastEventHolder = LastEventHolder<LifecycleEvent>()

    override val lifecycleBus: SimpleEventDispatcher<LifecycleEvent> = SimpleEventDispatcher()

    /**
     * Maps each destroy listener to its wrapper so that unregister removes the exact object
     * registered. Registering the same listener again replaces the entry, and only the newest
     * wrapper can then be removed.
     */
    private val destroyListeners = HashMap<DestroyNotifier.DestroyListener, EventListener<LifecycleEvent>>()

    init {
        // The holder's field is declared above, so it exists by now. It accepts every event.
        lifecycleBus.registerListener(AcceptAllFilter.getInstance(), lifecycleLastEventHolder)
    }

    override val lastLifecycleEvent: LifecycleEvent?
        get() = lifecycleLastEventHolder.value

    override fun propagateEvent(event: LifecycleEvent) = lifecycleBus.propagateEvent(event)

    override fun registerOnDestroyListener(listener: DestroyNotifier.DestroyListener) {
        val eventListener = EventListener<LifecycleEvent> { listener.onDestroy() }
        destroyListeners[listener] = eventListener
        lifecycleBus.registerListener(DESTROY, eventListener)
    }

    override fun unregisterOnDestroyListener(listener: DestroyNotifier.DestroyListener) {
        destroyListeners.remove(listener)?.also {
            lifecycleBus.unregisterListener(DESTROY, it)
        }
    }
}
