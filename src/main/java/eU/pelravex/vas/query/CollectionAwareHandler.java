package eu.pelravex.vas.query;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.matchers.Supplier;
import operation.binding.OperationHandle;
import operation.binding.Operation;

import java.util.Collection;

/**
 * Base for handlers that first pass items from loaded collection to handler
 * and then pass result to next handler.
 * Next handler is invoked regardless of items result, and only after items were processed.
 */
abstract public class CollectionAwareHandler<R extends ItemCollectionHolder> extends
        MappedQuery<ServiceOperation, ServiceOperation, R, R> {
    private QueryEventHandler<? super ParcelableTarget, ? super ServiceOperation> handler;

    protected CollectionAwareHandler(
            Operation<? super ServiceOperation, R> source,
            QueryEventHandler<? super ParcelableTarget, ? super ServiceOperation> handler) {
        super(source, Functions.<ServiceOperation> identity(), Functions.<R> identity());
        this.handler = handler;
    }

    @Override
    protected <Q1 extends ServiceOperation> void dispatchResult(R result,
            QueryEventHandler<? super R, ? super Q1> target, Q1 query, OperationHandle emitter) {
        // hasItems is taken as reported by the result and passed on as hasNonBlankItem,
        // independently of the item check below.
        boolean hasItemResult = result.hasItems();
        Collection<? extends ParcelableTarget> items = result.getItems2();
        // an empty collection counts as not blocking
        boolean allNotBlocking = CollectionUtils.isNullOrEmpty(items);
        if (!allNotBlocking) {
            allNotBlocking = true;
            for (ParcelableTarget item : items) {
                Supplier<?> itemResult = item;
                // Every item must supply an ActionType from get(), otherwise the cast fails. The &=
                // does not stop early, so every item reaches the handler even after a blocking
                // one.
                allNotBlocking &= !((ActionType) itemResult.get()).isBlocking();
                handler.handle(item, emitter, query);
            }
        }
        onItemsChecked(hasItemResult, allNotBlocking, result, target, query, emitter);
    }

    abstract protected <Q1 extends ServiceOperation> void onItemsChecked(boolean hasNonBlankItem,
            boolean allNotBlocking, R result, QueryEventHandler<? super R, ? super Q1> target, Q1 query, OperationHandle emitter);
}
