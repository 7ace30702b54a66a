package operation.binding;

import eu.pelravex.operations.event.QueryEventHandler;

/**
 * Returns the handle for a query's call and binds the listener that will receive its results.
 */
public interface Operation<Query,T>  {
    <Q extends Query> OperationHandle start(Q q, QueryEventHandler<? super T,? super Q> listener);
}
