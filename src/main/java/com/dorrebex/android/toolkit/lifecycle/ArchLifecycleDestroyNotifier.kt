/*
 * Bridges an androidx lifecycle to DestroyDispatcher. Once added as an observer, it calls the
 * dispatcher's onDestroy on ON_DESTROY and ignores all other events.
 */
package com.dorrebex.android.toolkit.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import eu.pelravex.android.lifecycle.DestroyDispatcher

class ArchLifecycleDestroyNotifier : DestroyDispatcher(), LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> {}
        }
    }
}
