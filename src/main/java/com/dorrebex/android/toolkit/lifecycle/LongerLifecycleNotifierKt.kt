/*
 * Forwards every bus event except DESTROY to another notifier, then replays this notifier's last
 * event to it if one exists.
 */
package com.dorrebex.android.toolkit.lifecycle

import com.dorrebex.android.toolkit.events.registerListener
import eu.pelravex.android.lifecycle.LifecycleEvent

fun LifecycleNotifier.registerLongerNotifier(simpleLifecycleNotifier: SimpleLifecycleNotifier) {
    lifecycleBus.registerListener {
        if (it != LifecycleEvent.DESTROY) {
            simpleLifecycleNotifier.propagateEvent(it)
        }
    }
    lastLifecycleEvent?.let { simpleLifecycleNotifier.propagateEvent(it) }
}
