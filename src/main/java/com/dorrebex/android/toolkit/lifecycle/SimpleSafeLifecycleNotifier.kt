/*
 * Reduces lifecycle callbacks to alternating START and STOP events and relays them to
 * SafeCycleListeners. A private observer on the lifecycle bus maps create, start and resume to
 * START, and pause, stop and save-instance-state to STOP. Two flags drop repeats. Each listener is
 * wrapped so the bus can deliver Cycle events and so unregistering can find the wrapper again.
 */
package com.dorrebex.android.toolkit.lifecycle

import com.dorrebex.android.logic.event.AcceptAllFilter
import com.dorrebex.android.logic.event.EventChannel
import com.dorrebex.android.logic.event.EventListener
import com.dorrebex.android.toolkit.events.LastEventSavingPropagatingBus
import eu.pelravex.android.lifecycle.LifecycleObserver
import eu.pelravex.android.lifecycle.SafeCycleNotifier
import eu.pelravex.android.lifecycle.SafeCycleNotifier.SafeCycleListener
import java.util.ArrayList

open class SimpleSafeLifecycleNotifier(lifecycleNotifier: LifecycleNotifier) : SafeCycleNotifier {

    private enum class Cycle {
        START, STOP
    }

    private val eventBus: EventChannel<Cycle> = LastEventSavingPropagatingBus.saveAll()

    /**
     * eventBus must stay declared above this block, because propagateStart uses it here.
     */
    init {
        val lifecycleListener = LifecycleListener()
        // If the activity is already created, START goes out now, and a later onStart or onResume
        // is swallowed as a repeat.
        if (lifecycleNotifier.isActivityCreated()) {
            lifecycleListener.propagateStart()
        }
        lifecycleNotifier.lifecycleBus.registerListener(AcceptAllFilter.getInstance(), lifecycleListener)
    }

    private val listeners = ArrayList<CycleListenerWrapper>()

    override fun registerListener(listener: SafeCycleListener) {
        CycleListenerWrapper(listener).also {
            listeners.add(it)
            eventBus.registerListener(AcceptAllFilter.getInstance(), it)
        }
    }

    override fun unregisterListener(listener: SafeCycleListener) {
        // Matches by identity and removes only the first match, so a listener registered twice
        // needs two calls.
        listeners.firstOrNull { it.listener === listener }?.also {
            listeners.remove(it)
            eventBus.unregisterListener(AcceptAllFilter.getInstance(), it)
        }
    }

    private class CycleListenerWrapper(val listener: SafeCycleListener) : EventListener<Cycle> {

        override fun onEvent(event: Cycle) {
            when (event) {
                Cycle.START -> listener.onSafeCycleStarted()
                Cycle.STOP -> listener.onSafeCycleStopped()
            }
        }
    }

    private inner class LifecycleListener : LifecycleObserver() {

        private var callStop = false

        /**
         * callStart starts true and callStop starts false, so the first start fires and a stop
         * before any start is ignored. For example, onStart then onResume gives one START, and
         * onPause then onStop gives one STOP.
         */
        private var callStart = true

        override fun onActivityCreated() {
            propagateStart()
        }

        override fun onPause() {
            propagateStop()
        }

        override fun onResume() {
            propagateStart()
        }

        override fun onSaveInstanceState() {
            propagateStop()
        }

        override fun onStart() {
            propagateStart()
        }

        override fun onStop() {
            propagateStop()
        }

        fun propagateStart() {
            callStop = true
            if (callStart) {
                callStart = false
                eventBus.propagateEvent(Cycle.START)
            }
        }

        private fun propagateStop() {
            callStart = true
            if (callStop) {
                callStop = false
                eventBus.propagateEvent(Cycle.STOP)
            }
        }
    }
}
