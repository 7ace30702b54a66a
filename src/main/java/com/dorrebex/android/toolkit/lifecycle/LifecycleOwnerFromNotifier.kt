/*
 * Bridges a LifecycleNotifier into an androidx LifecycleOwner by translating each notifier event
 * into a LifecycleRegistry event. The constructor first replays the notifier's last event and then
 * subscribes to its bus. A created flag is carried between calls to handleLifecycleEvent so that a
 * repeated ACTIVITY_CREATED does not send ON_CREATE again.
 */
package com.dorrebex.android.toolkit.lifecycle

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.dorrebex.android.toolkit.events.registerListener
import eu.pelravex.android.lifecycle.LifecycleEvent

/**
 * Adapts a [LifecycleNotifier] to a [LifecycleOwner].
 */
internal class LifecycleOwnerFromNotifier(lifecycleNotifier: LifecycleNotifier) : LifecycleOwner {

    private val registry = LifecycleRegistry(this)

    override val lifecycle get() = registry

    init {
        var createdCalled = false
        handleLifecycleEvent(lifecycleNotifier.lastLifecycleEvent, createdCalled)
        // The lambda captures the local flag and overwrites it with each call's return value, so
        // the flag persists across bus events.
        lifecycleNotifier.lifecycleBus.registerListener { event ->
            createdCalled = handleLifecycleEvent(event, createdCalled)
        }
    }

    @VisibleForTesting
    internal fun handleLifecycleEvent(lifecycleEvent: LifecycleEvent?, createdCalled: Boolean): Boolean {
        // The flag is returned so the caller can carry it forward. It flips to true only when
        // ACTIVITY_CREATED arrives while the flag is false.
        var mCreatedCalled = createdCalled
        val event = when (lifecycleEvent) {
            LifecycleEvent.ACTIVITY_CREATED -> if (createdCalled) {
                null
            } else {
                mCreatedCalled = true
                Lifecycle.Event.ON_CREATE
            }
            LifecycleEvent.START -> Lifecycle.Event.ON_START
            LifecycleEvent.RESUME -> Lifecycle.Event.ON_RESUME
            LifecycleEvent.PAUSE -> Lifecycle.Event.ON_PAUSE
            LifecycleEvent.STOP -> Lifecycle.Event.ON_STOP
            LifecycleEvent.DESTROY -> Lifecycle.Event.ON_DESTROY
            // Saving instance state is reported to the registry as a stop.
            LifecycleEvent.SAVE_INSTANCE_STATE -> Lifecycle.Event.ON_STOP
            null -> null
        }

        // Destroy without a prior create moves through the stopped state first
        if (!createdCalled && event === Lifecycle.Event.ON_DESTROY) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }

        // A null result, either from a repeated ACTIVITY_CREATED or from no event, leaves the
        // registry untouched.
        event?.let { registry.handleLifecycleEvent(it) }

        return mCreatedCalled
    }
}
