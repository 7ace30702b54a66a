/*
 * Builds operations whose query events are routed to a handler, and every binding shares one
 * filter as the default hub. bindEvents is the core: it passes the hub, the handler, the operation
 * and the event source to EventQueries.bind. The query variants take the event source from the
 * request context, and either use a given operation or get one from the context's listeners by
 * service class. forService instead binds the provided listener to the event source in a
 * ListenerBinder and wraps that in an OperationBinder with a no-op handler.
 */
package eu.pelravex.vas.query;

import app.events.filter.Predicates;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventSource;
import operation.binding.ListenerBinder;
import operation.binding.Operation;
import eu.pelravex.operations.event.NoOpHandler;
import eu.pelravex.operations.event.OperationBinder;
import eu.pelravex.operations.event.QueryEvent;
import eu.pelravex.operations.event.QueryEventHandler;

public final class EventBinder {

    /**
     * Created once and shared by every binding built in this class.
     */
    private static final EventFilter<Object> defaultHub = Predicates.<Object>nonNullTester();


    public static <T, Context, Q1 extends Context, E> Operation<Context, T> bindEvents(EventSource<QueryEvent<Context, E>> notifier, QueryEventHandler<? super E, ? super Q1> eventHandler, Operation<? super Context, T> operation) {
        return EventQueries.bind(defaultHub, eventHandler, operation, notifier);
    }

    /**
     * Only reorders the arguments before handing off to forQueryFromService.
     */
    public static <T extends ItemCollectionHolder, Query extends ServiceOperation<T, ?>> Operation<ServiceOperation, T> forQuery(RequestContext ctx, Operation<ServiceOperation, T> query, QueryEventHandler<? super FailureType, ? super Query> handler) {
        return forQueryFromService(ctx, handler, query);
    }

    private static <T extends ItemCollectionHolder, Query extends ServiceOperation<T, ?>> Operation<ServiceOperation, T> forQueryFromService(RequestContext ctx, QueryEventHandler<? super FailureType, ? super Query> handler, Operation<ServiceOperation, T> query) {
        return EventBinder.<T, ServiceOperation, Query, FailureType>bindEvents(ctx.getEvents().getSource(), handler, query);
    }

    public static <T extends ItemCollectionHolder, Query extends ServiceOperation<T, ?>> Operation<ServiceOperation, T> forQueryClass(RequestContext ctx, QueryEventHandler<? super FailureType, ? super Query> handler, Class<T> serviceClass) {
        return forQueryFromService(ctx, handler, ctx.getListeners().provide(serviceClass));
    }

    public static <T extends ItemCollectionHolder> Operation<ServiceOperation, T> forService(RequestContext ctx, Class<T> serviceClass) {
        // The listener provided for serviceClass is bound to the context's event source; this path
        // takes no handler, so NoOpHandler.NO_OP fills that role.
        ListenerBinder<ServiceOperation, T, FailureType> binder = new ListenerBinder<>(ctx.getListeners().provide(serviceClass), ctx.getEvents().getSource());
        return new OperationBinder<>(binder, defaultHub, NoOpHandler.NO_OP);
    }
}
