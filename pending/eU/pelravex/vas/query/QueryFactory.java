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
import eu.pelravex.vas.paging.Request2;
import operation.binding.ResultTransformer;

/**
 * Builds and decorates Request2 pipelines whose results are all ItemCollectionHolder. Most methods
 * take a source request and return a wrapped one, so calls can be chained.
 */
public interface QueryFactory
{
    <Result extends ItemCollectionHolder> Request2<ServiceOperation, Result> fetch(final Class<Result> resultClass);

    <Result extends ItemCollectionHolder> Request2<ServiceOperation, Result> fetchAll(final Class<Result> resultClass);

    <Result extends ItemCollectionHolder, E, Q extends ServiceOperation<Result, ?>> Request2<ServiceOperation, Result> fetchByEvent(final EventFilter<? super E> filter,
            final QueryEventHandler<? super E, Q> handler, final PairConsumer<? super EventRouter, ? super CompositeEventSource<QueryEvent<ServiceOperation, E>>> dispatcher,
            final Class<Result> resultClass);

    <Query extends ServiceOperation<Result, ?>, Result extends ItemCollectionHolder> PausableRequestCache<Query, Result> subscribe(
            final Request2<? super Query, Result> sourceRequest, final BiConditionMatcher<? super Query, ? super Result> responseMatcher, final Merger<Result> merger);

    <Result extends ItemCollectionHolder, E> Request2<ServiceOperation, Result> fetchOnEvent(final EventFilter<? super E> filter, final EventListener<? super E> listener,
            final PairConsumer<? super EventRouter, ? super CompositeEventSource<QueryEvent<ServiceOperation, E>>> dispatcher, final Request2<ServiceOperation, Result> sourceRequest);

    <Result extends ItemCollectionHolder> Request2<ServiceOperation, Result> retry(final Request2<ServiceOperation, Result> sourceRequest);

    <Result extends ItemCollectionHolder, Query> Request2<Query, Result> withQuery(final Request2<? super Query, Result> sourceRequest);

    <Query extends ServiceOperation<Result, ?>, Result extends ItemCollectionHolder> Request2<Query, Result> withFallback(final Request2<? super Query, Result> sourceRequest,
            final BiConditionMatcher<? super Query, ? super Result> responseMatcher);

    <Result extends ItemCollectionHolder, Query extends ServiceOperation<Result, ?>> Request2<ServiceOperation, Result> filterByCondition(
            final Request2<ServiceOperation, Result> sourceRequest, final QueryEventHandler<? super FailureType, ? super Query> resultListener);

    <Result extends ItemCollectionHolder> Request2<ServiceOperation, Result> withCycle(final Request2<ServiceOperation, Result> sourceRequest, final Lifecycle2 cycle);

    <Result extends ItemCollectionHolder, Query extends ServiceOperation<Result, ?>> Request2<ServiceOperation, Result> filterByNetwork(
            final Request2<ServiceOperation, Result> sourceRequest, final QueryEventHandler<? super NetworkResult, ? super Query> resultListener);

    <Result extends ItemCollectionHolder> Request2<ServiceOperation, Result> mapResult(final Request2<ServiceOperation, Result> sourceRequest,
            final ResultTransformer<? super FailureType> transform);
}
