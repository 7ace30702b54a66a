package com.dorrebex.android.toolkit.lifecycle;

import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.android.lifecycle.LifecycleEvent;

/**
 * Gives both the lifecycle event source and the most recent lifecycle event.
 */
public interface LifecycleNotifier
{
	EventSource<LifecycleEvent> getLifecycleBus();

	LifecycleEvent getLastLifecycleEvent();
}
