/*
 * Wraps operations so that cycle events from a transaction event source, passed through
 * RegisterCycleFilter, reach a handler as each query runs. Callers can give the handler directly
 * or a Lifecycle2 descriptor, which becomes an OperationCycleTracker. The selectByClass variants
 * first look up the operation for a result class in the context's listeners, then apply the same
 * filter.
 */
package app.operations;

import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.operations.event.CycleAware;
import eu.pelravex.operations.event.QueryEvent;
import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.vas.impl.BaseAppComponentHelper;
import eu.pelravex.vas.query.ItemCollectionHolder;
import eu.pelravex.vas.query.RequestContext;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.query.RegisterCycleFilter;
import eu.pelravex.vas.query.OperationCycleTracker;
import eu.pelravex.vas.query.EventQueries;

import operation.binding.Operation;

import app.lifecycle5.Lifecycle2;

public final class QueryFilters {
    public static <T, Q> Operation<Q, T> applyFilter(
            final EventSource<? extends QueryEvent<? extends Q, ? extends CycleAware>> transactionEvents,
            final QueryEventHandler<? super CycleAware, ? super Q> queryEventHandler,
            final Operation<Q, T> operation) {
        // EventQueries.bind joins the cycle filter, the handler, the operation and the event
        // source into one operation of the same type.
        return EventQueries.bind(
                RegisterCycleFilter.INSTANCE,
                queryEventHandler,
                operation,
                transactionEvents);
    }

    public static <T, Q> Operation<Q, T> applyDescriptorFilter(
            final EventSource<? extends QueryEvent<? extends Q, ? extends CycleAware>> transactionEvents,
            final Lifecycle2 descriptor,
            final Operation<Q, T> operation) {
        // A new tracker is created for each call, so two filtered operations never share one
        // tracker even when given the same descriptor.
        return applyFilter(transactionEvents, new OperationCycleTracker(descriptor), operation);
    }

    public static <T extends ItemCollectionHolder> Operation<ServiceOperation, T> selectByClass(final BaseAppComponentHelper component,
            final Class<T> expectedClass, final Lifecycle2 descriptor) {
        // A BaseAppComponentHelper is accepted where a RequestContext is needed, so the helper's
        // own cycle events and listeners are used.
        return selectByClassAndHandler(component, expectedClass, new OperationCycleTracker(descriptor));
    }

    public static <T extends ItemCollectionHolder> Operation<ServiceOperation, T> selectByClassAndHandler(final RequestContext serviceContext,
            final Class<T> expectedFeedClass, final QueryEventHandler<? super CycleAware, ? super ServiceOperation> handler) {
        // Cycle events are taken from the context's events and the operation from its listeners,
        // so both come from the same context.
        final EventSource<? extends QueryEvent<? extends ServiceOperation, ? extends CycleAware>> transactionEvents = serviceContext.getEvents().getCycleEvents();
        final Operation<ServiceOperation, T> operation = serviceContext.getListeners().findByClass(expectedFeedClass);
        return QueryFilters.applyFilter(transactionEvents, handler, operation);
    }
}
