/*
 * Waits for the observed lifecycle to emit ON_CREATE, then hands activityLifecycleObserver to the
 * fragment's registerOnAllParentsCreatedObserver.
 */
package com.dorrebex.android.toolkit.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class ParentOnCreateObserver(
    val fragment: Fragment,
    val activityLifecycleObserver: LifecycleObserver
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // Runs on every ON_CREATE the source emits, and all other events are ignored.
            fragment.registerOnAllParentsCreatedObserver(activityLifecycleObserver)
        }
    }
}
