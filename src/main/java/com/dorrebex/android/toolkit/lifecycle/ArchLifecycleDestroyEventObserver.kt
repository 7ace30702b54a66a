/*
 * Lifecycle observer that ignores every event except ON_DESTROY, on which it runs the given
 * callback. It does not remove itself afterwards.
 */
package com.dorrebex.android.toolkit.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ArchLifecycleDestroyEventObserver(
        private val onDestroy: () -> Unit
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> {}
        }
    }
}
