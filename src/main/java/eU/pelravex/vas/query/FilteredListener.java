/*
 * Gates a query event handler behind a filter: events the filter accepts are forwarded with their
 * handle and context, and rejected ones are dropped with no other effect.
 */
package eu.pelravex.vas.query;

import com.dorrebex.android.logic.event.EventFilter;
import operation.binding.OperationHandle;
import eu.pelravex.operations.event.QueryEventHandler;

public class FilteredListener<Event, Q> implements QueryEventHandler<Event, Q> {

    private EventFilter<? super Event> predicate;
    private QueryEventHandler<? super Event, ? super Q> handler;


    public FilteredListener(EventFilter<? super Event> predicate, QueryEventHandler<? super Event, ? super Q> handler) {
        this.predicate = predicate;
        this.handler = handler;
    }

    @Override
    public void handle(Event event, OperationHandle operation, Q context) {
        // The filter sees only the event, not the handle or the context.
        if (predicate.accepts(event)) {
            handler.handle(event, operation, context);
        }
    }
}
