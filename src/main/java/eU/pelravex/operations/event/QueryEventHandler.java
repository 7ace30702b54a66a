/*
 * Callback that receives an event with its operation handle and originating query.
 */
package eu.pelravex.operations.event;

import operation.binding.OperationHandle;

public interface QueryEventHandler<Event, Q> {

	void handle(Event event, OperationHandle context, Q query);

}
