/*
 * Holds one action binding: the direct action, a lazy wrapper created up front, and two
 * lifecycle-aware buses that relay result events and cycle events. The constructor registers both
 * buses in the state registry. register then stores the type, gives the real action to the lazy
 * wrapper and connects both buses to their sources.
 */
package eu.pelravex.vas.action2;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.toolkit.actions.LazyParametrizedAction;
import com.dorrebex.android.toolkit.lifecycle.LifecycleAwareBus;

import eu.pelravex.android.lifecycle.DestroyNotifier;
import eu.pelravex.android.lifecycle.SafeCycleNotifier;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.event.OperationResultEvent;

public class ActionEntry<Type, P, T, E> {

	private ValueAction<? super P> action;
	/**
	 * Final and created at construction, so getLazyAction can be handed out before register has
	 * supplied the real action.
	 */
	private final LazyParametrizedAction<P> lazyAction = new LazyParametrizedAction<>();

	private final LifecycleAwareBus<OperationResultEvent<Type, P, T, E>> eventBus;

	private final LifecycleAwareBus<CycleEvent<Type, P>> cycleBus;

	private DestroyNotifier lifecycle;
	private SafeCycleNotifier owner;

	private Type actionType;

	public ActionEntry(DestroyNotifier lifecycle, StateRegistry stateRegistry, String actionTag, SafeCycleNotifier owner) {
		this.lifecycle = lifecycle;
		this.owner = owner;

		eventBus = new LifecycleAwareBus<>();
		// Each key is a fixed prefix plus the tag, so two entries built with the same tag register
		// under the same key.
		stateRegistry.register("ActionEntry.EVENT_BUS" + actionTag, eventBus);

		cycleBus = new LifecycleAwareBus<>();
		stateRegistry.register("ActionEntry.CYCLE_BUS" + actionTag, cycleBus);
	}

	public LazyParametrizedAction<P> getLazyAction() {
		return lazyAction;
	}

	/**
	 * Replaces only the direct action; the lazy wrapper keeps whatever real action register gave
	 * it.
	 */
	public void setAction(ValueAction<? super P> action) {
		this.action = action;
	}

	public void register(Type actionType, ValueAction<? super P> action, EventSource<? extends OperationResultEvent<Type, P, T, E>> eventSource,
				  EventSource<? extends CycleEvent<Type, P>> cycleSource) {
		this.actionType = actionType;
		this.lazyAction.setRealAction(action);
		this.action = action;
		// Both buses use the owner and lifecycle captured in the constructor, not values passed to
		// register.
		eventBus.registerInBus(eventSource, owner, lifecycle);
		cycleBus.registerInBus(cycleSource, owner, lifecycle);
	}

	public Type getActionType() {
		return actionType;
	}

	public EventSource<CycleEvent<Type, P>> getCycleBus() {
		return cycleBus;
	}

	public EventSource<OperationResultEvent<Type, P, T, E>> getEventBus() {
		return eventBus;
	}

	public ValueAction<? super P> getAction() {
		return action;
	}
}
