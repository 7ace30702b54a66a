/*
 * Relays events from a main bus to its own listeners only while the safe lifecycle is started.
 * Events that arrive while it is stopped are queued and delivered in order on the next start.
 * registerInBus subscribes it to the main bus, hooks the start and stop callbacks, and
 * unsubscribes it on destroy. The queued events are handed out as saved state and queued again on
 * restore.
 */
package com.dorrebex.android.toolkit.lifecycle

import com.dorrebex.android.logic.event.AcceptAllFilter
import com.dorrebex.android.logic.event.EventFilter
import com.dorrebex.android.logic.event.EventListener
import com.dorrebex.android.logic.event.EventSource
import com.dorrebex.android.logic.event.SimpleEventDispatcher
import com.dorrebex.android.toolkit.collections.copyAndClear
import com.dorrebex.android.toolkit.collections.getNullIfEmpty
import eu.pelravex.android.lifecycle.DestroyNotifier
import eu.pelravex.android.lifecycle.DestroyNotifier.DestroyListener
import eu.pelravex.android.lifecycle.SafeCycleNotifier as SafeLifecycleNotifier
import eu.pelravex.android.lifecycle.SafeCycleNotifier.SafeCycleListener as SafeLifecycleListener
import eu.pelravex.android.lifecycle.StateSaver
import java.util.LinkedList

open class LifecycleAwareBus<E> : EventSource<E>, EventListener<E>,
    StateSaver<List<E>> {

    private var started = false
    private val localBus = SimpleEventDispatcher<E>()
    /**
     * Events received while stopped, in arrival order; this class puts no limit on its size.
     */
    private val lastEvents = LinkedList<E>()

    /**
     * Restored events are appended to anything already queued and are delivered on the next start.
     */
    override fun onRestoreInstanceState(savedState: List<E>) {
        lastEvents.addAll(savedState)
    }

    override fun onSaveInstanceState(): List<E>? {
        return lastEvents.getNullIfEmpty()
    }

    private fun createDestroyEventListener(
        mainBus: EventSource<out E>,
        filter: AcceptAllFilter<Any>
    ) = DestroyListener {
        mainBus.unregisterListener(
                filter,
                this@LifecycleAwareBus
        )
    }

    private fun createLifecycleListener() = object :
            SafeLifecycleListener {

        override fun onSafeCycleStarted() {
            // started is set before the flush, so events that arrive during it go straight to
            // localBus instead of the queue. Such events may reach listeners before older queued
            // events that have not yet been delivered.
            started = true
            if (lastEvents.isNotEmpty()) {
                for (t in lastEvents.copyAndClear()) {
                    localBus.propagateEvent(t)
                }
            }
        }

        override fun onSafeCycleStopped() {
            started = false
        }
    }

    /**
     * Delivery only ever goes through localBus, so listeners registered on this bus receive
     * nothing while it is stopped.
     */
    override fun onEvent(event: E) {
        if (started) localBus.propagateEvent(event)
        else lastEvents.add(event)
    }

    fun registerInBus(
        mainBus: EventSource<out E>,
        safeLifecycleNotifier: SafeLifecycleNotifier,
        lifecycleNotifier: DestroyNotifier) {

        // The same filter instance is captured by the destroy listener, so the unregister call
        // matches this registration.
        val filter = AcceptAllFilter.getInstance<Any>()
        mainBus.registerListener(
                filter,
                this
        )
        safeLifecycleNotifier.registerListener(createLifecycleListener())
        lifecycleNotifier.registerOnDestroyListener(
            createDestroyEventListener(
                mainBus,
                filter
            )
        )
    }

    /**
     * Listeners attach to localBus, not to the main bus, and this is what lets the class hold back
     * delivery.
     */
    override fun registerListener(filter: EventFilter<in E>, eventListener: EventListener<in E>) {
        localBus.registerListener(
                filter,
            eventListener
        )
    }

    override fun unregisterListener(filter: EventFilter<in E>?, eventListener: EventListener<in E>?) {
        localBus.unregisterListener(filter, eventListener)
    }

    companion object {

        @JvmStatic
        fun <E> createRegisteredInBus(
            mainBus: EventSource<E>,
            safeLifecycleNotifier: SafeLifecycleNotifier,
            lifecycleNotifier: DestroyNotifier
        ): LifecycleAwareBus<E> {

            val bus = LifecycleAwareBus<E>()
            bus.registerInBus(
                mainBus,
                safeLifecycleNotifier,
                lifecycleNotifier
            )
            return bus
        }
    }
}
