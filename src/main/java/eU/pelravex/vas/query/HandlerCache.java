/*
 * Lazily builds and caches one operation binder per result class. resultOf looks the class up in a
 * map; on a miss it asks the provider for an operation for that class and binds it to the shared
 * event source through newHandler. Later calls for the same class return the stored binder.
 * Subclasses can override newHandler to change how binders are built.
 */
package eu.pelravex.vas.query;

import com.dorrebex.android.logic.event.EventSource;
import eu.pelravex.operations.event.QueryEvent;
import operation.binding.Operation;
import operation.binding.ListenerBinder;
import operation.binding.OperationBinder;
import operation.binding.OperationProvider;

import java.util.HashMap;
import java.util.Map;

public class HandlerCache<E, R, Q> implements ResultTypeSource<E, R, Q> {
    private OperationProvider<Q, ? super R> factory;
    /**
     * Keyed by the exact class passed to resultOf, so a subclass of an already cached class gets a
     * binder of its own.
     */
    private Map<Class<? extends R>, OperationBinder<Q, ? extends R, E>> handlers =
            new HashMap<Class<? extends R>, OperationBinder<Q, ? extends R, E>>();
    private EventSource<? extends QueryEvent<? extends Q, ? extends E>> source;

    public HandlerCache(EventSource<? extends QueryEvent<? extends Q, ? extends E>> source,
                        OperationProvider<Q, ? super R> provider) {
        this.source = source;
        this.factory = provider;
    }

    private <Result extends R> OperationBinder<Q, Result, E> createHandler(Class<Result> resultClass) {
        return newHandler(source, factory.provide(resultClass));
    }

    @SuppressWarnings("unchecked")
    private <Result extends R> OperationBinder<Q, Result, E> findHandler(Class<Result> resultClass) {
        // The unchecked cast holds because resultOf stores a binder under a class key only when
        // that binder was created for that same class.
        return (OperationBinder<Q, Result, E>) handlers.get(resultClass);
    }

    @Override
    public <Result extends R> OperationBinder<Q, Result, E> resultOf(Class<Result> resultClass) {
        OperationBinder<Q, Result, E> handler = findHandler(resultClass);
        // On a miss the binder is created and stored, so as long as newHandler returns non-null,
        // provide is asked only once per class.
        if (handler == null) {
            handler = createHandler(resultClass);
            handlers.put(resultClass, handler);
        }
        return handler;
    }

    protected <Result extends R> OperationBinder<Q, Result, E> newHandler(
                EventSource<? extends QueryEvent<? extends Q, ? extends E>> source,
                Operation<Q, Result> request) {
        return new ListenerBinder<Q, Result, E>(request, source);
    }
}
