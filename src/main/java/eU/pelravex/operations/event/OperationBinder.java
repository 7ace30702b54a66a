/*
 * Adapts the operation.binding binder to the Operation interface by fixing an event filter and an
 * event handler at construction. Each start call passes the query and the caller's result handler,
 * together with the stored handler and filter, to the resolver's bind method and returns its
 * handle.
 */
package eu.pelravex.operations.event;

import com.dorrebex.android.logic.event.EventFilter;

import operation.binding.Operation;
import operation.binding.OperationHandle;

public class OperationBinder<Query, Result, Event> implements Operation<Query, Result> {

	private EventFilter<? super Event> listener;
	private QueryEventHandler<? super Event, ? super Query> handler;
	private operation.binding.OperationBinder<? super Query, Result, ? extends Event> resolver;

	public OperationBinder(operation.binding.OperationBinder<? super Query, Result, ? extends Event> resolver, EventFilter<? super Event> listener,
						   QueryEventHandler<? super Event, ? super Query> handler) {
		this.resolver = resolver;
		this.listener = listener;
		this.handler = handler;
	}

	@Override
	public <Q extends Query> OperationHandle start(Q query,
			QueryEventHandler<? super Result, ? super Q> resultEventHandler) {
		return this.resolver.bind(query, resultEventHandler, this.handler, this.listener);
	}

}
