/*
 * Query and operation handle together with one event produced for that query.
 */
package eu.pelravex.operations.event;

import operation.binding.OperationHandle;

public class QueryEvent<Q, E> extends QueryContext<Q> {

	private E event;

	public QueryEvent(Q query, OperationHandle context, E event) {
		super(query, context);
		this.event = event;
	}


	public E getEvent() {
		return event;
	}
}
