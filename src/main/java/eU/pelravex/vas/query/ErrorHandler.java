/*
 * Calls the back handler only for failed operation results that arrive as query events; onEvent
 * unwraps the result and passes it to handleFailure.
 */
package eu.pelravex.vas.query;

import eu.pelravex.vas.navigation.BackHandler;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.operations.event.QueryEvent;

public class ErrorHandler<Type> extends CallbackHandler<QueryEvent<ServiceOperation, ? extends OperationResultEvent<Type, ?, ?, ?>>> {

    public ErrorHandler(BackHandler handler) {
        super(handler);
    }

    @Override
    public void onEvent(QueryEvent<ServiceOperation, ? extends OperationResultEvent<Type, ?, ?, ?>> event) {
        handleFailure(event.getEvent());
    }


    /**
     * Returns true when the event failed and the callback ran, and false otherwise. The inherited
     * handle method still calls back without this check.
     */
    protected boolean handleFailure(OperationResultEvent<Type, ?, ?, ?> event) {
        boolean result = false;
        if (!event.isSuccessful()) {
            notifyCallback();
            result = true;
        }
        return result;
    }
}
