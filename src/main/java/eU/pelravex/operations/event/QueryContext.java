package eu.pelravex.operations.event;

import operation.binding.OperationHandle;

/**
 * Query paired with the handle of its operation.
 */
public class QueryContext<Q> {
	private OperationHandle context;
	private Q query;

	/**
	 * Both values are stored as given; neither the query nor the handle is checked for null.
	 */
	public QueryContext(Q query, OperationHandle context) {
		this.query = query;
		this.context = context;
	}

	public OperationHandle getContext() {
		return context;
	}

	public Q getQuery() {
		return query;
	}
}
