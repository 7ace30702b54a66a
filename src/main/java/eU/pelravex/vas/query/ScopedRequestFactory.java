/*
 * Supplies operations per result class by extending ClassKeyedOperationCache, building each one
 * from the operation that callFactory provides for the same class. The built operation is a
 * CollectionAwareHandler that also gets eventFactory. Its onItemsChecked callback is forwarded to
 * the subclass's handle with the loading and visible flags, result, listener, query and delegate
 * handle, so subclasses decide how results are delivered.
 */
package eu.pelravex.vas.query;

import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.vas.action2.ParcelableTarget;

import operation.binding.ClassKeyedOperationCache;
import operation.binding.Operation;
import operation.binding.OperationHandle;
import operation.binding.OperationProvider;

public abstract class ScopedRequestFactory extends ClassKeyedOperationCache<ServiceOperation, ItemCollectionHolder> implements OperationProvider<ServiceOperation, ItemCollectionHolder> {
    private final OperationProvider<ServiceOperation, Object> callFactory;
    private final QueryEventHandler<? super ParcelableTarget, ? super ServiceOperation> eventFactory;

    protected ScopedRequestFactory(OperationProvider<ServiceOperation, Object> callFactory, QueryEventHandler<? super ParcelableTarget, ? super ServiceOperation> eventFactory) {
        this.callFactory = callFactory;
        this.eventFactory = eventFactory;
    }

    protected <T extends ItemCollectionHolder> Operation<ServiceOperation, T> createOperation(Class<T> clazz) {
        // The anonymous subclass keeps a reference to this factory, so each operation it creates
        // routes its checks to this factory's handle.
        return new CollectionAwareHandler<T>(this.callFactory.provide(clazz), this.eventFactory) {
            protected <Q1 extends ServiceOperation> void onItemsChecked(boolean loading, boolean visible, T result, QueryEventHandler<? super T, ? super Q1> listener, Q1 query, OperationHandle cancellable) {
                ScopedRequestFactory.this.handle(loading, visible, result, listener, query, cancellable);
            }
        };
    }

    protected abstract <T extends ItemCollectionHolder, Q1 extends ServiceOperation> void handle(boolean loading, boolean visible, T result, QueryEventHandler<? super T, ? super Q1> listener, Q1 query, OperationHandle cancellable);
}
