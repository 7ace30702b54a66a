/*
 * Adapts a handler of one event type to another: each incoming event is converted by the mapper
 * and handed on to the nested handler.
 */
package eu.pelravex.vas.query;

import app.collect.Converter;
import eu.pelravex.operations.event.QueryEventHandler;
import operation.binding.OperationHandle;

public class NestedEventAdapter<MainEvent, NestedEvent, Q> implements QueryEventHandler<MainEvent, Q> {
    private final QueryEventHandler<? super NestedEvent, ? super Q> nested;
    private final Converter<? super MainEvent, ? extends NestedEvent> mapper;

    public NestedEventAdapter(QueryEventHandler<? super NestedEvent, ? super Q> nested,
            Converter<? super MainEvent, ? extends NestedEvent> mapper) {
        super();
        this.nested = nested;
        this.mapper = mapper;
    }

    @Override
    public void handle(MainEvent response, OperationHandle emitter, Q handler) {
        // The conversion runs on every call, and the emitter and query are passed through
        // untouched.
        nested.handle(mapper.convert(response), emitter, handler);
    }
}
