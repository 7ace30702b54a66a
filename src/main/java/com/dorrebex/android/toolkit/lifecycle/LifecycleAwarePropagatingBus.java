package com.dorrebex.android.toolkit.lifecycle;

import com.dorrebex.android.logic.event.EventChannel;

import eu.pelravex.android.lifecycle.DestroyNotifier;
import eu.pelravex.android.lifecycle.SafeCycleNotifier;

/**
 * @param <E> Type of Event supported by the bus
 */
public class LifecycleAwarePropagatingBus<E> extends LifecycleAwareBus<E> implements EventChannel<E>
{
	private EventChannel<E> mainBus;

	public LifecycleAwarePropagatingBus(EventChannel<E> mainBus)
	{
		this.mainBus = mainBus;
	}
	
	/**
	 * Builds the local bus and registers it in mainBus with the given safe-cycle and destroy
	 * notifiers.
	 */
	public static <E> LifecycleAwarePropagatingBus<E> createRegisteredInBus(
			EventChannel<E> mainBus, SafeCycleNotifier safeCycleNotifier, DestroyNotifier destroyNotifier)
	{
		LifecycleAwarePropagatingBus<E> local = new LifecycleAwarePropagatingBus<>(mainBus);
		local.registerInBus(mainBus, safeCycleNotifier, destroyNotifier);
		return local;
	}

	/**
	 * event sent to a local bus will be propagated to the {@link LifecycleAwarePropagatingBus#mainBus}
	 */
	@Override
	public void propagateEvent(E event)
	{
		// Forwards straight to mainBus; nothing is handled locally, and a null mainBus throws
		// here.
		mainBus.propagateEvent(event);
	}

}
