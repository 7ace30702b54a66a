/*
 * Creates, per result class, an operation around the binder the HandlerCache holds for that class,
 * adding this factory's filter and handler. The start override reroutes each result through the
 * protected dispatch method before it reaches the caller's target, so subclasses can change
 * delivery by overriding dispatch.
 */
package eu.pelravex.vas.query;

import com.dorrebex.android.logic.event.EventFilter;
import eu.pelravex.operations.event.QueryEventHandler;
import operation.binding.OperationHandle;
import operation.binding.Operation;
import operation.binding.ClassKeyedOperationCache;
import operation.binding.OperationBinder;

/**
 * Creates operations for result classes on top of handlers cached in a {@link HandlerCache},
 * filtering their events and forwarding them to the handler.
 */
public class ScopedEventFactory<E, R, Q> extends ClassKeyedOperationCache<Q, R> {
    private EventFilter<? super E> filter;
    private QueryEventHandler<? super E, ? super Q> handler;
    private HandlerCache<E, R, Q> registry;

    public ScopedEventFactory(EventFilter<? super E> filter,
                              QueryEventHandler<? super E, ? super Q> handler, 
                              HandlerCache<E, R, Q> registry) {
        this.filter = filter;
        this.handler = handler;
        this.registry = registry;
    }

    @Override
    protected <T extends R> Operation<Q, T> createOperation(Class<T> classParam) {
        // Binders come from the registry, so factories sharing one HandlerCache use one binder per
        // class.
        OperationBinder<Q, T, E> delegate = registry.resultOf(classParam);
        return new eu.pelravex.operations.event.OperationBinder<Q, T, E>(delegate, filter, handler) {
            // The target is taken raw so the lambda in start can pass it on without restating its
            // wildcard types.
            private void forward(QueryEventHandler target, T result, OperationHandle emitter, Q param) {
                ScopedEventFactory.this.dispatch(result, emitter, param, target);
            }
            
            @Override
            public <Q1 extends Q> OperationHandle start(Q1 param, QueryEventHandler<? super T, ? super Q1> target) {
                // The parent binder sees only the lambda; dispatch decides how the caller's
                // original target is called.
                return super.start(param, (e, em, q) -> forward(target, e, em, q));
            }
        };
    }

    protected <T extends R, Q1 extends Q> void dispatch(
            T result, OperationHandle emitter, Q1 param, QueryEventHandler<? super T, ? super Q1> target) {
        // Default delivery calls the target directly; overriding this changes delivery for every
        // operation this factory creates.
        target.handle(result, emitter, param);
    }

}
