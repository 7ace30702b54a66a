/*
 * Reacts to any event by running an operation. The query-handler path executes the handle passed
 * in, and the listener path executes the handle taken from the event's context.
 */
package eu.pelravex.vas.query;

import com.dorrebex.android.logic.event.EventListener;
import operation.binding.OperationHandle;
import eu.pelravex.operations.event.QueryEvent;
import eu.pelravex.operations.event.QueryEventHandler;

public class ExecutingListener implements QueryEventHandler<Object, Object>, EventListener<QueryEvent<?, ?>> {

    @Override
    public void handle(Object event, OperationHandle operation, Object context) {
        operation.execute();
    }

    @Override
    public void onEvent(QueryEvent<?, ?> event) {
        event.getContext().execute();
    }
}
