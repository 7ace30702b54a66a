package eu.pelravex.vas.query;

import app.lifecycle5.Lifecycle2;
import app.predicate.BiConditionMatcher;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventListener;
import com.dorrebex.android.logic.event.CompositeEventSource;
import eu.pelravex.operations.event.QueryEvent;
import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.operations.network.NetworkResult;
import eu.pelravex.vas.functional.PairConsumer;
import eu.pelravex.vas.paging.Merger;
import operation.binding.Operation;
import operation.binding.ErrorListener;

/**
 * Builds and decorates Operation pipelines whose results are all ItemCollectionHolder. Most methods
 * take a source request and return a wrapped one, so calls can be chained.
 */
public interface QueryFactory
{
    <Result extends ItemCollectionHolder> Operation<ServiceOperation, Result> fetch(final Class<Result> resultClass);

    <Result extends ItemCollectionHolder> Operation<ServiceOperation, Result> fetchAll(final Class<Result> resultClass);

    <Result extends ItemCollectionHolder, E, Q extends ServiceOperation<Result, ?>> Operation<ServiceOperation, Result> fetchByEvent(final EventFilter<? super E> filter,
            final QueryEventHandler<? super E, Q> handler, final PairConsumer<? super RequestEvents, ? super CompositeEventSource<QueryEvent<ServiceOperation, E>>> dispatcher,
            final Class<Result> resultClass);

    <Query extends ServiceOperation<Result, ?>, Result extends ItemCollectionHolder> PausableRequestCache<Query, Result> subscribe(
            final Operation<? super Query, Result> sourceRequest, final BiConditionMatcher<? super Query, ? super Result> responseMatcher, final Merger<Result> merger);

    <Result extends ItemCollectionHolder, E> Operation<ServiceOperation, Result> fetchOnEvent(final EventFilter<? super E> filter, final EventListener<? super E> listener,
            final PairConsumer<? super RequestEvents, ? super CompositeEventSource<QueryEvent<ServiceOperation, E>>> dispatcher, final Operation<ServiceOperation, Result> sourceRequest);

    <Result extends ItemCollectionHolder> Operation<ServiceOperation, Result> retry(final Operation<ServiceOperation, Result> sourceRequest);

    <Result extends ItemCollectionHolder, Query> Operation<Query, Result> withQuery(final Operation<? super Query, Result> sourceRequest);

    <Query extends ServiceOperation<Result, ?>, Result extends ItemCollectionHolder> Operation<Query, Result> withFallback(final Operation<? super Query, Result> sourceRequest,
            final BiConditionMatcher<? super Query, ? super Result> responseMatcher);

    <Result extends ItemCollectionHolder, Query extends ServiceOperation<Result, ?>> Operation<ServiceOperation, Result> filterByCondition(
            final Operation<ServiceOperation, Result> sourceRequest, final QueryEventHandler<? super FailureType, ? super Query> resultListener);

    <Result extends ItemCollectionHolder> Operation<ServiceOperation, Result> withCycle(final Operation<ServiceOperation, Result> sourceRequest, final Lifecycle2 cycle);

    <Result extends ItemCollectionHolder, Query extends ServiceOperation<Result, ?>> Operation<ServiceOperation, Result> filterByNetwork(
            final Operation<ServiceOperation, Result> sourceRequest, final QueryEventHandler<? super NetworkResult, ? super Query> resultListener);

    <Result extends ItemCollectionHolder> Operation<ServiceOperation, Result> mapResult(final Operation<ServiceOperation, Result> sourceRequest,
            final ErrorListener<? super FailureType> transform);
}
