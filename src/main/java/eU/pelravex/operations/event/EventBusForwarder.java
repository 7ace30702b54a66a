package eu.pelravex.operations.event;

import com.dorrebex.android.logic.event.EventPropagator;

import operation.binding.OperationHandle;

/**
 * {@link QueryEventHandler} implementation that forwards each event, together
 * with its query and operation handle, to an {@link EventPropagator}.
 *
 * @param <Q> query type
 * @param <E> event type
 */
public class EventBusForwarder<Q, E> implements QueryEventHandler<E, Q> {

	private EventPropagator<QueryEvent<Q, E>> eventBus;

	public EventBusForwarder(EventPropagator<QueryEvent<Q, E>> eventBus) {
		this.eventBus = eventBus;
	}

	@Override
	public void handle(E event, OperationHandle context, Q query) {
		// Each call wraps its three arguments in a new QueryEvent, so listeners on the bus get the
		// query and handle as well as the event.
		this.eventBus.propagateEvent(new QueryEvent<>(query, context, event));
	}
}
