/*
 * Runs one callback on either an androidx lifecycle ON_CREATE event or a CreatedNotifier onCreated
 * call, so one observer serves both sources.
 */
package com.dorrebex.android.toolkit.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import eu.pelravex.android.lifecycle.CreatedNotifier

class OnCreatedObserver(
    private val onCreated: () -> Unit
) : LifecycleEventObserver, CreatedNotifier.CreatedListener {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            onCreated.invoke()
        }
    }

    override fun onCreated() {
        onCreated.invoke()
    }
}
