/*
 * Supplies one KeyedOperationBinder per result class, and all of them share the same dispatcher,
 * confirmer, error listener and progress listener. Each new binder is registered under its result
 * class name with a SavedStateHolder, so its running queries are saved and restored. Because the
 * parent cache calls createOperation only on a miss, each class name is registered once per cache
 * instance.
 */
package operation.binding;

import eu.pelravex.android.lifecycle.SavedStateHolder;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.event.QueryEventHandler;

public class LifecycleOperationCache<Query,Error> extends ClassKeyedOperationCache<Query,Object> {
    private Dispatcher<? super Query,? extends Error> dispatcher;
    private Acceptor<? super Query> confirmer;
    private QueryEventHandler<? super Error, ? super Query> errorListener;
    private QueryEventHandler<? super OperationCycle, ? super Query> progressListener;
    private StateRegistry lifecycle;

    public LifecycleOperationCache(Dispatcher<? super Query,? extends Error> dispatcher,
                                   Acceptor<? super Query> confirmer,
                                   QueryEventHandler<? super Error, ? super Query> errorListener,
                                   QueryEventHandler<? super OperationCycle, ? super Query> progressListener,
                                   StateRegistry lifecycle, String baseKey) {
        this.dispatcher = dispatcher;
        this.confirmer = confirmer;
        this.errorListener = errorListener;
        this.progressListener = progressListener;
        // The holder key is the runtime class name with baseKey appended directly. For example, a
        // baseKey of "list" yields the class name immediately followed by "list", and binders are
        // then registered inside that holder.
        this.lifecycle = new SavedStateHolder(lifecycle,getClass().getName()+baseKey);
    }

    @Override
    protected <T> Operation<Query, T> createOperation(Class<T> type) {
        // The binder is registered with the lifecycle before it is returned, so it takes part in
        // state saving from its first use.
        KeyedOperationBinder<Query, T,Error> operation = new KeyedOperationBinder<>(dispatcher, errorListener, type, progressListener, confirmer);
        lifecycle.register(type.getName(),operation);
        return operation;

    }
}
