/*
 * Sends a network result to one of two handlers, passing the same handle and query along: an error
 * goes to the error handler, and a positive status code goes to the status handler.
 */
package eu.pelravex.operations.network;

import operation.binding.OperationHandle;

import eu.pelravex.operations.event.QueryEventHandler;

/**
 * Dispatches exceptions and status code results to separate handlers.
 */
public class NetworkResultDispatcher<E extends NetworkResult, Q> implements QueryEventHandler<E, Q> {

	private QueryEventHandler<? super Exception, ? super Q> errorConsumer;
	private QueryEventHandler<? super Integer, ? super Q> statusConsumer;

	public NetworkResultDispatcher(QueryEventHandler<? super Exception, ? super Q> errorConsumer,
	    QueryEventHandler<? super Integer, ? super Q> statusConsumer) {
		super();
		this.errorConsumer = errorConsumer;
		this.statusConsumer = statusConsumer;
	}

	@Override
	public void handle(E result, OperationHandle context, Q query) {
        int statusCode = result.getStatusCode();
        Exception error = result.getError();
        // An error takes priority over any status code; a result with no error and a status of
        // zero or less reaches neither handler, for example ofStatus(0).
        if (error != null) {
            errorConsumer.handle(error, context, query);
        } else if (statusCode > 0) {
            statusConsumer.handle(statusCode, context, query);
        }
	}

}
