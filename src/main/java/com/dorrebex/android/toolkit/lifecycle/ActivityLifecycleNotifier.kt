/*
 * Forwards an activity's lifecycle to an event propagator. On top of the base mapping, it sends
 * ACTIVITY_CREATED on create, and on pause it sends SAVE_INSTANCE_STATE as long as the activity is
 * not finishing.
 */
package com.dorrebex.android.toolkit.lifecycle

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dorrebex.android.logic.event.EventPropagator
import eu.pelravex.android.lifecycle.LifecycleEvent

internal class ActivityLifecycleNotifier(
    simpleLifecycleNotifier: EventPropagator<in LifecycleEvent>,
    private val activity: Activity
) : ArchLifecycleNotifier(simpleLifecycleNotifier) {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Handled here because the base class sends nothing for ON_CREATE.
            Lifecycle.Event.ON_CREATE -> simpleLifecycleNotifier.propagateEvent(
                LifecycleEvent.ACTIVITY_CREATED)
            else -> {
                // The base mapping runs first, so PAUSE reaches the propagator before
                // SAVE_INSTANCE_STATE.
                super.onStateChanged(source, event)
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        // Skipped while isFinishing is true, for example after finish() has been
                        // called.
                        if (!activity.isFinishing) {
                            simpleLifecycleNotifier.propagateEvent(LifecycleEvent.SAVE_INSTANCE_STATE)
                        }

                    }
                    else -> {}
                }
            }
        }
    }
}
