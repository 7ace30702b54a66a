/*
 * Converts each query with the mapper and starts the nested operation with the converted query. It
 * wraps the listener so that results are reported against the caller's original query instead of
 * the nested one. The returned handle is the nested operation's own handle, so execute, cancel and
 * confirm act directly on the nested call.
 */
package operation.binding;

import app.collect.Converter;
import eu.pelravex.operations.event.QueryEventHandler;

/**
 * Operation that maps queries before delegating them to a nested operation
 */
public class MappedOperation <MainQuery,NestedQuery,Result> implements Operation<MainQuery,Result> {


    private Operation<? super NestedQuery, Result> operation;
    private final Converter<? super MainQuery, ? extends NestedQuery> queryMapper;

    public MappedOperation(Operation<? super NestedQuery, Result> operation, Converter<? super MainQuery, ? extends NestedQuery> queryMapper) {
        this.operation = operation;
        this.queryMapper = queryMapper;
    }


    @Override
    public <Q extends MainQuery> OperationHandle start(final Q query, final QueryEventHandler<? super Result, ? super Q> listener) {
        // A new wrapper listener is created on every start. Nested operations that key by query,
        // such as KeyedOperationBinder, bind it over the previous wrapper.
        return this.operation.start(this.queryMapper.convert(query),
                new QueryEventHandler<Result,NestedQuery>() {

                    @Override
                    public void handle(Result result, OperationHandle handle, NestedQuery nestedQuery) {
                        listener.handle(result,handle,query); //reports the original query
                    }
                }
        ) ;

    }
}
