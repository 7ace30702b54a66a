/*
 * Adapts an Operation to other query and result types. start converts the incoming query with
 * queryMapper and starts the source with it. It also wraps the consumer in a listener that
 * converts each source result with resultMapper. The consumer receives the original caller query,
 * not the mapped one, together with the source's handle. dispatchResult is the protected last
 * step, which subclasses can override to change how converted results reach the consumer.
 */
package eu.pelravex.vas.query;

import app.collect.Converter;
import eu.pelravex.operations.event.QueryEventHandler;
import operation.binding.Operation;
import operation.binding.OperationHandle;

public class MappedQuery<FromQuery, ToQuery, FromResult, ToResult>
        implements Operation<FromQuery, ToResult> {
    private Operation<? super ToQuery, FromResult> source;
    private final Converter<? super FromQuery, ? extends ToQuery> queryMapper;
    private final Converter<? super FromResult, ? extends ToResult> resultMapper;

    public MappedQuery(Operation<? super ToQuery, FromResult> source,
                       Converter<? super FromQuery, ? extends ToQuery> queryMapper,
                       Converter<? super FromResult, ? extends ToResult> resultMapper) {
        this.source = source;
        this.queryMapper = queryMapper;
        this.resultMapper = resultMapper;
    }

    @Override
    public <Q1 extends FromQuery> OperationHandle start(Q1 query,
                                                        QueryEventHandler<? super ToResult, ? super Q1> consumer) {
        // The listener keeps the original query, because the source only ever sees the mapped
        // ToQuery.
        MappedResultListener<Q1> intoListener = new MappedResultListener<>(consumer, query);
        // The handle returned is the source's own, not a wrapper.
        return source.start(queryMapper.convert(query), intoListener);
    }

    protected <Q1 extends FromQuery> void dispatchResult(ToResult result,
                                                         QueryEventHandler<? super ToResult, ? super Q1> consumer,
                                                         Q1 query,
                                                         OperationHandle handle) {
        consumer.handle(result, handle, query);
    }

    private class MappedResultListener<Q1 extends FromQuery>
            implements QueryEventHandler<FromResult, ToQuery> {
        private final QueryEventHandler<? super ToResult, ? super Q1> consumer;
        private final Q1 query;

        public MappedResultListener(QueryEventHandler<? super ToResult, ? super Q1> consumer,
                                    Q1 query) {
            this.consumer = consumer;
            this.query = query;
        }

        @Override
        public void handle(FromResult result, OperationHandle binding, ToQuery query) {
            // The incoming mapped query is ignored in favour of this.query. For example, if a
            // FromQuery id maps to a ToQuery request, the consumer still sees the id.
            dispatchResult(resultMapper.convert(result), consumer, this.query, binding);
        }
    }
}
