package com.dorrebex.android.toolkit.lifecycle

import com.dorrebex.android.logic.event.EventSource
import eu.pelravex.android.lifecycle.LifecycleEvent

/**
 * Gives both the lifecycle event source and the most recent lifecycle event.
 * (Kotlin properties, so the toolkit's Kotlin notifiers can override them as properties; Java sees
 * getLifecycleBus() and getLastLifecycleEvent() as before.)
 */
interface LifecycleNotifier
{
	val lifecycleBus: EventSource<LifecycleEvent>

	/** null until the first lifecycle event. */
	val lastLifecycleEvent: LifecycleEvent?
}
