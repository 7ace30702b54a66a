/*
 * Implements QueryFactory by building operations over one RequestContext. Class-based lookups come
 * from the context's listeners, and event-bound variants come from EventQueries.bind or
 * EventBinder. Pausable caches are tied to the task runner and the lifecycle event stream. All
 * five fields are set in the constructor and only read afterwards. Several methods stack on
 * others: fetch on fetchAll, fetchByEvent and fetchOnEvent on applyWithHandler, retry and
 * mapResult on filterByCondition, and subscribe on withFallback.
 */
package app.operations;

import operation.binding.ErrorListener;
import operation.binding.Operation;
import operation.binding.OperationHandle;

import app.filters.EventFilters;
import app.predicate.BiConditionMatcher;
import app.predicate.BiMatchers;

import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventListener;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.logic.event.CompositeEventSource;

import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.operations.event.NoOpHandler;
import eu.pelravex.operations.event.QueryEvent;
import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.operations.network.NetworkResult;
import eu.pelravex.vas.impl.BaseAppComponentHelper;
import eu.pelravex.vas.query.QueryFactory;
import eu.pelravex.vas.query.ParamConsumer;
import eu.pelravex.vas.query.ItemCollectionHolder;
import eu.pelravex.vas.query.OperationEvents;
import eu.pelravex.vas.query.PausableRequestCache;
import eu.pelravex.vas.query.RequestContext;
import eu.pelravex.vas.query.FailureType;
import eu.pelravex.vas.query.EventBinder;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.query.ServiceEvents;
import eu.pelravex.vas.query.EventQueries;
import eu.pelravex.vas.query.CompositeContract;
import eu.pelravex.vas.query.ConsumerHandler;
import eu.pelravex.vas.functional.PairConsumer;
import eu.pelravex.vas.cache.TypedCache;
import eu.pelravex.vas.paging.Merger;

import app.lifecycle5.Lifecycle2;

public class VasQueryProvider implements QueryFactory {

    /**
     * Source of events and listeners for every operation built here.
     */
    private RequestContext serviceContext;
    /**
     * Passed to each PausableRequestCache along with lifecycleEvents.
     */
    private TypedCache taskRunner;
    private EventSource<LifecycleEvent> lifecycleEvents;
    /**
     * Any event from this source completes the caches made by withQuery.
     */
    private EventSource<?> listenerRegistry;
    /**
     * Sees each query's params in fetch before the operation starts.
     */
    private ParamConsumer<CompositeContract, Object> requestBinder;

    public VasQueryProvider(BaseAppComponentHelper baseAppComponentCache) {
        // The helper itself serves as the request context and the request binder. It also supplies
        // the task runner, the lifecycle bus, and session events as the listener registry.
        this(baseAppComponentCache, baseAppComponentCache.getTaskRunner(), baseAppComponentCache.getLifecycleBus(),
                baseAppComponentCache.createSessionEvents(), baseAppComponentCache);
    }

    public VasQueryProvider(RequestContext serviceContext, final TypedCache taskRunner, final EventSource<LifecycleEvent> lifecycleEvents, final EventSource<?> listenerRegistry, final ParamConsumer<CompositeContract, Object> requestBinder) {
        this.serviceContext = serviceContext;
        this.taskRunner = taskRunner;
        this.lifecycleEvents = lifecycleEvents;
        this.listenerRegistry = listenerRegistry;
        this.requestBinder = requestBinder;
    }

    /**
     * Returns operation which passes each query to the request binder before starting it
     */
    @Override
    public <Result extends ItemCollectionHolder> Operation<ServiceOperation, Result> fetch(Class<Result> itemClass) {
        final Operation<ServiceOperation, Result> operation = fetchAll(itemClass);
        return new Operation<ServiceOperation, Result>() {
            @Override
            public <Q extends ServiceOperation> OperationHandle start(Q params, QueryEventHandler<? super Result, ? super Q> eventListener) {
                // The binder is called with the params and a null second argument before start, so
                // it has seen the params before the operation starts running them.
                requestBinder.accept(params, null);
                return operation.start(params, eventListener);
            }
        };
    }

    @Override
    public <Result extends ItemCollectionHolder> Operation<ServiceOperation, Result> fetchAll(
            final Class<Result> itemsClass) {
        // EventBinder builds the operation for this result class from the service context.
        return EventBinder.forService(serviceContext, itemsClass);
    }

    /**
     * Returns operation for specified result class.
     * It will be additionally subscribing for specified event and sends this event to specified handler
     */
    @Override
    public <Result extends ItemCollectionHolder, E, Q extends ServiceOperation<Result, ?>> Operation<ServiceOperation, Result> fetchByEvent(
            final EventFilter<? super E> transactionFilter,
            final QueryEventHandler<? super E, Q> consumer,
            final PairConsumer<? super ServiceEvents, ? super CompositeEventSource<QueryEvent<ServiceOperation, E>>> queryEvents,
            final Class<Result> feedClass) {
        // The operation comes from findByClass and is then bound to the filter and handler through
        // applyWithHandler.
        return applyWithHandler(transactionFilter, consumer, queryEvents, findByClass(feedClass));
    }

    /**
     * Creates pausable cache for specified operation and sets its merger
     */
    @Override
    public <Q2 extends ServiceOperation<Result, ?>, Result extends ItemCollectionHolder> PausableRequestCache<Q2, Result>
    subscribe(Operation<? super Q2, Result> operation, BiConditionMatcher<? super Q2, ? super Result> equalityChecker, Merger<Result> strategy) {
        // The merger is set after the cache is created and before it is returned, so callers get a
        // cache that already has its merge strategy.
        final PausableRequestCache<Q2, Result> cache = withFallback(operation, equalityChecker);
        cache.setMerger(strategy);
        return cache;
    }

    /**
     * Returns operation which passes specified event to specified listener.
     */
    @Override
    public <Result extends ItemCollectionHolder, E> Operation<ServiceOperation, Result> fetchOnEvent(
            final EventFilter<? super E> filter,
            final EventListener<? super E> listener,
            final PairConsumer<? super ServiceEvents, ? super CompositeEventSource<QueryEvent<ServiceOperation, E>>> transactionEvents,
            final Operation<ServiceOperation, Result> operation) {
        // The lambda passes only the event data to the listener. The operation handle and the
        // query are dropped in notifyEvent.
        return applyWithHandler(filter, (data, operationHandle, queryEvent) -> notifyEvent(listener, data, operationHandle, queryEvent), transactionEvents, operation);
    }

    private static void notifyEvent(final EventListener listener, final Object data, final OperationHandle operation, final ServiceOperation queryEvent) {
        listener.onEvent(data);
    }

    @Override
    public <Result extends ItemCollectionHolder> Operation<ServiceOperation, Result> retry(
            final Operation<ServiceOperation, Result> operation) {
        // The operation is bound through filterByCondition with NoOpHandler.INSTANCE as its
        // failure handler.
        return filterByCondition(operation, NoOpHandler.INSTANCE);
    }

    /**
     * Wraps {@code operation} in a pausable cache which is completed on any event of the listener registry.
     */
    @Override
    public <Result extends ItemCollectionHolder, Query> Operation<Query, Result> withQuery(
            final Operation<? super Query, Result> operation) {
        // Uses a matcher that always matches, unlike withFallback, which takes the caller's
        // matcher.
        final PausableRequestCache<Query, Result> cache = new PausableRequestCache<>(operation, BiMatchers.alwaysTrue(), taskRunner, lifecycleEvents);
        // Each call adds one more listener to the registry. Every event it delivers, of any kind,
        // calls complete on this cache.
        listenerRegistry.registerListener(EventFilters.anything(), o -> completeTask(cache, o));
        return cache;
    }

    @Override
    public <Query extends ServiceOperation<Result, ?>, Result extends ItemCollectionHolder> Operation<ServiceOperation, Result> filterByCondition(
            Operation<ServiceOperation, Result> operation,
            final QueryEventHandler<? super FailureType, ? super Query> queryEventHandler) {
        // EventBinder binds the operation to the service context and sends FailureType events to
        // the handler.
        return EventBinder.forQuery(serviceContext, operation, queryEventHandler);
    }

    @Override
    public <Result extends ItemCollectionHolder> Operation<ServiceOperation, Result> withCycle(final Operation<ServiceOperation, Result> operation, final Lifecycle2 descriptor) {
        // The descriptor is turned into an OperationCycleTracker by QueryFilters over this
        // context's cycle events.
        return QueryFilters.applyDescriptorFilter(serviceContext.getEvents().getCycleEvents(), descriptor, operation);
    }

    @Override
    public <Result extends ItemCollectionHolder, Query extends ServiceOperation<Result, ?>> Operation<ServiceOperation, Result>
    filterByNetwork(Operation<ServiceOperation, Result> operation, QueryEventHandler<? super NetworkResult, ? super Query> queryEventHandler) {
        // Network error events are kept by the OperationEvents filter.
        // ServiceEvents::registerForNetwork fills the dispatcher that applyWithHandler creates.
        return applyWithHandler(OperationEvents.networkErrors(), queryEventHandler, ServiceEvents::registerForNetwork, operation);
    }

    @Override
    public <Result extends ItemCollectionHolder> Operation<ServiceOperation, Result> mapResult(
            Operation<ServiceOperation, Result> operation,
            ErrorListener<? super FailureType> errorListener) {
        // ConsumerHandler adapts the error listener so that it receives FailureType events through
        // filterByCondition.
        return filterByCondition(operation, new ConsumerHandler<>(errorListener));
    }

    private static void completeTask(final PausableRequestCache cache, final Object o) {
        cache.complete();
    }

    public <Result extends ItemCollectionHolder, E, Q extends ServiceOperation<Result, ?>> Operation<ServiceOperation, Result> applyWithHandler(EventFilter<? super E> filter, final QueryEventHandler<? super E, ? super Q> handler, PairConsumer<? super ServiceEvents, ? super CompositeEventSource<QueryEvent<ServiceOperation, E>>> eventProvider, Operation<? super Q, Result> operation) {
        // Each call creates its own dispatcher. The event provider subscribes it to this context's
        // events, and the raw cast only bridges the generic types.
        final CompositeEventSource dispatcher = new CompositeEventSource<>();
        ((PairConsumer) eventProvider).acceptPair(serviceContext.getEvents(), dispatcher);
        // The filter decides which events from the dispatcher reach the handler while the
        // operation runs.
        return EventQueries.bind(
                filter,
                handler,
                operation,
                dispatcher);
    }

    public <Result extends ItemCollectionHolder>
    Operation<ServiceOperation, Result> findByClass(final Class<Result> itemClass) {
        // Looks the operation up in the context's listeners by result class.
        return serviceContext.getListeners().findByClass(itemClass);
    }

    @Override
    public <Query extends ServiceOperation<Result, ?>, Result extends ItemCollectionHolder> PausableRequestCache<Query, Result> withFallback(Operation<? super Query, Result> operation, BiConditionMatcher<? super Query, ? super Result> matcher) {
        // Each call returns a new cache over the operation, sharing the task runner and lifecycle
        // event stream held by this provider.
        return new PausableRequestCache<>(operation, matcher, taskRunner, lifecycleEvents);
    }
}
