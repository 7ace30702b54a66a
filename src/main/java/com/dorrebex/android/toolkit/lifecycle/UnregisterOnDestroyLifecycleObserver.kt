/*
 * On ON_DESTROY of whichever lifecycle this observer is attached to, removes the given observer
 * from parent. It does not remove itself.
 */
package com.dorrebex.android.toolkit.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class UnregisterOnDestroyLifecycleObserver(
    private val parent: Lifecycle,
    private val observerToUnregister: LifecycleObserver
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            parent.removeObserver(observerToUnregister)
        }
    }
}
