/*
 * Maps androidx lifecycle events to LifecycleEvent values and hands each one to the propagator.
 * Subclasses reach the propagator through its public property.
 */
package com.dorrebex.android.toolkit.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dorrebex.android.logic.event.EventPropagator
import eu.pelravex.android.lifecycle.LifecycleEvent

open class ArchLifecycleNotifier(
    val simpleLifecycleNotifier: EventPropagator<in LifecycleEvent>
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_CREATE and ON_ANY return early, so propagateEvent is never called for them. For
        // example, ON_STOP becomes STOP and is propagated.
        simpleLifecycleNotifier.propagateEvent(when (event) {
            Lifecycle.Event.ON_START -> LifecycleEvent.START
            Lifecycle.Event.ON_RESUME -> LifecycleEvent.RESUME
            Lifecycle.Event.ON_PAUSE -> LifecycleEvent.PAUSE
            Lifecycle.Event.ON_STOP -> LifecycleEvent.STOP
            Lifecycle.Event.ON_DESTROY -> LifecycleEvent.DESTROY
            Lifecycle.Event.ON_CREATE,
            Lifecycle.Event.ON_ANY -> return
        } ?: return)
    }
}
