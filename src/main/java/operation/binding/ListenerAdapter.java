/*
 * Adapts a plain ResultListener to the QueryEventHandler shape. It forwards only the result and
 * ignores the handle and the query.
 */
package operation.binding;

import eu.pelravex.operations.event.QueryEventHandler;

public class ListenerAdapter<Result,Query> implements QueryEventHandler<Result,Query> { //Adapter

    private final ResultListener<? super Result> listener;

    public ListenerAdapter(ResultListener<? super Result> listener) {
        this.listener = listener;
    }

    @Override
    public void handle(Result result, OperationHandle operationHandle, Query query) {
        listener.onResult(result);
    }
}
