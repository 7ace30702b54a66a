/*
 * Starts an operation for a query and also subscribes a listener to events from an event source
 * about that same query. Each distinct query gets one EventForwarder, which is registered with the
 * source only the first time. Later binds for an equal query replace that forwarder's listener,
 * key and predicate in place. The forwarder's QueryFilter lets an event through only when the
 * event's query equals the key and the optional predicate accepts the event payload.
 */
package operation.binding;

import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventListener;
import com.dorrebex.android.logic.event.EventSource;
import eu.pelravex.operations.event.QueryEvent;
import eu.pelravex.operations.event.QueryEventHandler;

import java.util.HashMap;
import java.util.Map;

public class ListenerBinder<Q,T,E> implements OperationBinder<Q,T,E> {
    /**
     * Forwarders are never removed from this map or unregistered from the event source.
     */
    private Map<Q,EventForwarder<Q,? extends Q,E>> cache = new HashMap<>();
    private Operation<? super Q, T> operation;
    private EventSource<? extends QueryEvent<? extends Q,? extends E>> eventSource;

    public ListenerBinder(Operation<? super Q, T> operation, EventSource<? extends QueryEvent<? extends Q, ? extends E>> eventSource) {
        this.operation = operation;
        this.eventSource = eventSource;
    }

    private <Q1 extends Q> void bindEvents(QueryEventHandler<? super E, ? super Q1> eventHandler, EventFilter<? super E> eventFilter, Q1 query) {
        EventForwarder<Q,Q1,E> forwarder = (EventForwarder<Q,Q1,E>)cache.get(query);

        if(forwarder == null){
            forwarder = new EventForwarder<>();
            cache.put(query,forwarder);
            // Registering only once per query keeps repeated binds from stacking duplicate
            // listeners on the event source.
            eventSource.registerListener(forwarder.filter,forwarder);
        }

        // The key and predicate are reset on every bind, so the latest filter passed for this
        // query decides which events get through.
        forwarder.filter.key = query;
        forwarder.filter.predicate = eventFilter;

        forwarder.listener = eventHandler;

    }

    @Override
    public <Q1 extends Q> OperationHandle bind(Q1 query, QueryEventHandler<? super T, ? super Q1> operationListener, QueryEventHandler<? super E, ? super Q1> eventListener, EventFilter<? super E> filter) {
        OperationHandle handle = operation.start(query,operationListener);

        bindEvents(eventListener,filter,query);

        return handle;
    }

    private static class EventForwarder<Q,Q1,E> implements EventListener<QueryEvent<? extends Q, ? extends E>> {
        private QueryEventHandler<? super E, ? super Q1> listener;
        private QueryFilter<Q, E> filter = new QueryFilter<>();

        @Override
        public void onEvent(QueryEvent<? extends Q, ? extends E> event) {
            // Copying the field into a local lets the null check and the call see the same
            // listener. A forwarder whose listener is null ignores events.
            QueryEventHandler<? super E, ? super Q1> listenerAlias = listener;
            if(listenerAlias!=null) {
                listenerAlias.handle(event.getEvent(), event.getContext(), (Q1)event.getQuery());
            }
        }
    }

    private static class QueryFilter<Q,E> implements com.dorrebex.android.logic.event.EventFilter<QueryEvent<? extends Q,? extends E>> {
        private com.dorrebex.android.logic.event.EventFilter<? super E> predicate;
        private Q key;
        private boolean matches(E event) {
            com.dorrebex.android.logic.event.EventFilter<? super E> alias = predicate;

            // A null predicate accepts every event.
            return alias== null || alias.accepts(event);

        }

        @Override
        public boolean accepts(QueryEvent<? extends Q, ? extends E> qqQueryEvent) {
            // The query match is tested first, so the predicate only ever sees events for this
            // forwarder's query.
            return  qqQueryEvent.getQuery().equals(key) && matches(qqQueryEvent.getEvent());
        }
    }
}
