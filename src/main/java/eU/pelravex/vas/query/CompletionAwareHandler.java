/*
 * Routes operation result events by outcome. Failed events go to the delegate handler, while
 * successful ones skip the delegate and instead call execute on the operation handle that came
 * with the event.
 */
package eu.pelravex.vas.query;

import operation.binding.OperationHandle;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.operations.event.QueryEventHandler;

public class CompletionAwareHandler<Q> implements QueryEventHandler<OperationResultEvent, Q> {

    private QueryEventHandler<? super OperationResultEvent, ? super Q> delegate;


    public CompletionAwareHandler(QueryEventHandler<? super OperationResultEvent, ? super Q> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void handle(OperationResultEvent event, OperationHandle operation, Q context) {
        if (!event.isSuccessful()) {
            delegate.handle(event, operation, context);
        } else {
            operation.execute();
        }
    }
}
