/*
 * Fans one operation result event out to every query in a batch by calling the shared handler once
 * per pair, with the pair's operation handle and its query as the context. The handler is fixed at
 * construction, and the same event object reaches each call.
 */
package eu.pelravex.vas.query;

import android.util.Pair;

import java.util.Collection;

import operation.binding.OperationHandle;
import eu.pelravex.operations.event.OperationEventController;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.operations.event.QueryEventHandler;

public class BatchDispatcher<Query, ActionType, Param, ActionResult, ActionError> implements OperationEventController.ResultCallback<Query, ActionType, Param, ActionResult, ActionError> {

    private QueryEventHandler<? super OperationResultEvent<ActionType, Param, ActionResult, ActionError>, ? super Query> handler;


    public BatchDispatcher(QueryEventHandler<? super OperationResultEvent<ActionType, Param, ActionResult, ActionError>, ? super Query> handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(Collection<Pair<Query, OperationHandle>> batch, OperationResultEvent<ActionType, Param, ActionResult, ActionError> event) {
        // Calls follow the collection's iteration order, and an empty batch calls nothing.
        for (Pair<Query, OperationHandle> handlePair : batch) {
            handler.handle(event, handlePair.second, handlePair.first);
        }
    }
}
