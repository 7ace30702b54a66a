/*
 * Implements LifecycleNotifier by delegation: lifecycleBus and lastLifecycleEvent are read from
 * lifecycleNotifier on every access, so implementers supply only that property.
 */
package com.dorrebex.android.toolkit.lifecycle

import com.dorrebex.android.logic.event.EventSource
import eu.pelravex.android.lifecycle.LifecycleEvent

interface LifecycleNotifierProvider: LifecycleNotifier{

    val lifecycleNotifier: LifecycleNotifier

    override val lifecycleBus: EventSource<LifecycleEvent>
        get() = lifecycleNotifier.lifecycleBus

    override val lastLifecycleEvent: LifecycleEvent?
        get() = lifecycleNotifier.lastLifecycleEvent
}
