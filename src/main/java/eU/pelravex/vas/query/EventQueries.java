/*
 * Static helper that wires an Operation to an event source. bind builds an OperationBinder from
 * three parts: a ListenerBinder over op and source, the filter, and a callback that forwards each
 * message to the handler.
 */
package eu.pelravex.vas.query;

import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventSource;
import eu.pelravex.operations.event.OperationBinder;
import eu.pelravex.operations.event.QueryEvent;
import eu.pelravex.operations.event.QueryEventHandler;
import operation.binding.ListenerBinder;
import operation.binding.Operation;
import operation.binding.OperationHandle;

public final class EventQueries {
    public static <Q, Q1 extends Q, T, E> Operation<Q, T>
    bind(final EventFilter<? super E> filter,
         final QueryEventHandler<? super E, ? super Q1> handler, final Operation<? super Q, T> op,
         final EventSource<? extends QueryEvent<? extends Q, ? extends E>> source) {
        // The callback receives the message, the handle and the query from OperationBinder. It
        // passes them on in the order the handler expects: event, then handle, then query.
        return new OperationBinder<>(
                new ListenerBinder<>(op, source),
                filter,
                (message, listener, query) -> EventQueries.<Q, Q1, T, E>dispatchEvent(handler, message, listener, (Q1) query)
        );
    }

    /**
     * A separate generic method lets the lambda's explicit type arguments fix E and Q1 for the
     * handler call.
     */
    private static <Q, Q1 extends Q, T, E> void dispatchEvent(
            final QueryEventHandler<? super E, ? super Q1> handler, final E event,
            final OperationHandle listener, final Q1 query) {
        handler.handle(event, listener, query);
    }
}
