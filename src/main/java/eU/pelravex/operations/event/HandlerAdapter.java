package eu.pelravex.operations.event;

import com.dorrebex.android.logic.event.EventListener;
import com.dorrebex.android.logic.event.EventPropagator;

/**
 * {@link EventListener} {@link EventPropagator} implementations of
 * {@link QueryEventHandler}.
 *
 * @param <Q> query type
 * @param <E> event type
 */
public class HandlerAdapter<Q, E> implements EventListener<QueryEvent<Q, E>>, EventPropagator<QueryEvent<Q, E>> {

	private QueryEventHandler<? super E, ? super Q> handler;

	public HandlerAdapter(QueryEventHandler<? super E, ? super Q> handler) {
		this.handler = handler;
	}

	@Override
	public void onEvent(QueryEvent<Q, E> event) {
		this.handler.handle(event.getEvent(), event.getContext(), event.getQuery());
	}

	@Override
	public void propagateEvent(QueryEvent<Q, E> event) {
		// Delivers straight to the wrapped handler on the calling thread. There is no queue and no
		// other listener.
		onEvent(event);
	}
}
