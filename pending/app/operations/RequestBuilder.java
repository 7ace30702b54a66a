/*
 * Builds a query executable from a chain of configuration calls. Each call folds one step into the
 * state Operation through the QueryFactory and returns the same builder. FinalizedBuilder starts a
 * chain: each of its listener methods adapts the caller's listener together with transform, then
 * creates a RequestBuilder seeded with the context's listener operation for resultType. Event
 * wiring goes through ResultHandlerBuilder, which writes into the outer builder's state and hands
 * that builder back. execute belongs at the end of the chain, because it passes state as it stands
 * at that moment, with listener and mapper, to session.getErrors(), and the async flag picks the
 * async or plain variant.
 */
package app.operations;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.collect.Converter;
import app.events.filter.Predicates;
import app.lifecycle5.Lifecycle2;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.CompositeEventSource;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventListener;

import eu.pelravex.operations.event.QueryEvent;
import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.operations.network.NetworkResult;
import eu.pelravex.vas.functional.PairConsumer;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.EventSource;
import eu.pelravex.vas.query.FailureType;
import eu.pelravex.vas.query.ItemCollectionHolder;
import eu.pelravex.vas.query.NestedEventAdapter;
import eu.pelravex.vas.query.QueryBuilder;
import eu.pelravex.vas.query.QueryFactory;
import eu.pelravex.vas.query.RequestContext;
import eu.pelravex.vas.query.ServiceOperation;

import operation.binding.ErrorListener;
import operation.binding.ListenerAdapter;
import operation.binding.Operation;
import operation.binding.ParamExecutable;
import operation.binding.ResultListener;

class RequestBuilder<
        Param,
        Result extends ItemCollectionHolder,
        Query extends ServiceOperation<Result, ?>
        > implements QueryBuilder<Param, Query> {

    private QueryEventHandler<? super Result, ? super Query> listener;

    private QueryFactory tracker;

    private Converter<? super Param, ? extends Query> mapper;

    private RequestContext session;

    /**
     * Each builder call replaces this with what QueryFactory returns for the old value, so every
     * step builds on the ones before it.
     */
    private Operation<ServiceOperation, Result> state;

    /**
     * Only clearCallbacks sets this. Once it is true, execute builds the async executable, and
     * nothing here sets it back to false.
     */
    private boolean async;

    private RequestBuilder(QueryEventHandler<? super Result, ? super Query> listener,
                           RequestContext session, Operation<ServiceOperation, Result> state,
                           Converter<? super Param, ? extends Query> mapper, QueryFactory tracker) {
        this.listener = listener;
        this.session = session;
        this.state = state;
        this.mapper = mapper;
        this.tracker = tracker;
    }

    @Override
    public QueryBuilder<Param, Query> reset() {
        this.state = tracker.withQuery(state);
        return this;
    }

    /**
     * Adapts the Kotlin Function1 to an ErrorListener with a lambda, then folds it in exactly as
     * withFilter does.
     */
    @Override
    public QueryBuilder<Param, Query> withSuccessCallback(Function1<? super FailureType, Unit> callback) {
        return withFilter(val -> callback.invoke(val));
    }

    @Override
    public QueryBuilder<Param, Query> withResultCallback(ValueAction<? super FailureType> callback) {
        return withFilter(ActionAdapters.fromExecutableConsumer(callback));
    }

    /**
     * Leaves state untouched and only switches execute over to createAsyncExecutable.
     */
    @Override
    public QueryBuilder<Param, Query> clearCallbacks() {
        this.async = true;
        return this;
    }

    @Override
    public QueryBuilder<Param, Query> withEventListener(QueryEventHandler<? super FailureType, ? super Query> listener) {
        this.state = tracker.filterByCondition(state, listener);
        return this;
    }

    @Override
    public QueryBuilder<Param, Query> clearTracker() {
        this.state = tracker.retry(state);
        return this;
    }

    @Override
    public QueryBuilder<Param, Query> withTracker(Lifecycle2 lifecycle) {
        this.state = tracker.withCycle(state, lifecycle);
        return this;
    }

    @Override
    public QueryBuilder<Param, Query> withFilter(ErrorListener<? super FailureType> func) {
        this.state = tracker.mapResult(state, func);
        return this;
    }

    @Override
    public QueryBuilder<Param, Query> withErrorListener(QueryEventHandler<? super NetworkResult,
            ? super Query> handler) {
        this.state = tracker.filterByNetwork(state, handler);
        return this;
    }

    @Override
    public ParamExecutable<Param> execute() {
        // Both branches receive the same state, listener and mapper; they differ only in which
        // factory method on session.getErrors() is called.
        return async ? session.getErrors().createAsyncExecutable(state, listener, mapper)
                     : session.getErrors().createExecutable(state, listener, mapper);
    }

    @Override
    public <E> QueryBuilder.EventBuilder<E, Param, Query> withEvent(
                                   PairConsumer<? super EventSource,
                                   ? super CompositeEventSource<QueryEvent<ServiceOperation, E>>>
                                                                                     consumer) {
        // Each call gets a fresh event builder whose filter starts as Predicates.anything().
        // Nothing reaches state until that builder's onEvent runs.
        return new ResultHandlerBuilder<>(consumer);
    }

    private final class ResultHandlerBuilder<E> implements QueryBuilder.EventBuilder<E, Param, Query> {

        /**
         * The filter handed to fetchOnEvent. It stays Predicates.anything() unless withEventFilter
         * replaces it.
         */
        private EventFilter<? super E> Consumer = Predicates.anything();

        private PairConsumer<? super EventSource, ? super CompositeEventSource<QueryEvent<ServiceOperation,E>>
                                                                                                          > consumer;

        private ResultHandlerBuilder(PairConsumer<? super EventSource, ? super CompositeEventSource<QueryEvent<ServiceOperation, E>>> consumer) {
            this.consumer = consumer;
        }

        @Override
        public QueryBuilder<Param, Query> onEvent(EventListener<? super E> listener) {
            // Writes the outer builder's state field, combining the filter, the listener and the
            // PairConsumer given to withEvent. withEventFilter must be called before this for its
            // filter to take effect.
            state = tracker.fetchOnEvent(Consumer, listener, consumer, state);
            // Returns the enclosing builder, not this event builder, which ends the event
            // sub-chain.
            return RequestBuilder.this;
        }

        @Override
        public QueryBuilder.EventBuilder<E, Param, Query> withEventFilter(EventFilter<? super E> Consumer) {
            this.Consumer = Consumer;
            return this;
        }
    }

    /**
     * Starts a chain and keeps what each RequestBuilder it creates needs. Every listener call
     * creates a new RequestBuilder rather than reusing an earlier one.
     */
    static class FinalizedBuilder<Param,
            Result extends ItemCollectionHolder,
            FinalResult,
            Query extends ServiceOperation<Result, ?>>
            implements
            QueryBuilder.ResultBuilder<Param, FinalResult, Query> {

        private Class<Result> resultType;
        private RequestContext context;
        private Converter<? super Param, ? extends Query> mapper;
        private QueryFactory tracker;
        /**
         * Judging by its types, converts the operation's Result into the FinalResult that the
         * caller's listeners receive.
         */
        private Converter<? super Result, ? extends FinalResult> transform;

        FinalizedBuilder(Class<Result> resultType,
                         RequestContext context,
                         Converter<? super Param, ? extends Query> mapper,
                         QueryFactory tracker,
                         Converter<? super Result, ? extends FinalResult> transform) {

            this.resultType = resultType;
            this.context = context;
            this.mapper = mapper;
            this.tracker = tracker;
            this.transform = transform;
        }

        private QueryBuilder<Param, Query> createRequest(QueryEventHandler<? super Result, ? super Query> listener) {
            // Seeds state with context.getListeners().forResultType(resultType), the operation
            // that every later with* call builds on.
            return new RequestBuilder<>(listener,
                                        context,
                                        context.getListeners().forResultType(resultType),
                                        mapper,
                                        tracker
            );
        }

        @Override
        public QueryBuilder<Param, Query> onResult(ValueAction<? super FinalResult> listener) {
            return withResultFilter(ActionAdapters.fromExecutable(listener));
        }

        @Override
        public QueryBuilder<Param, Query> withResultListener(QueryEventHandler<? super FinalResult,
                ? super Query> listener) {
            return createRequest(new NestedEventAdapter<>(listener, transform));
        }

        @Override
        public QueryBuilder<Param, Query> withResultFilter(ResultListener<? super FinalResult> listener) {
            return createRequest(new ListenerAdapter<>(ActionAdapters.wrap(listener, transform)));
        }

        @Override
        public <Nested> QueryBuilder<Param, Query> mapTo(ResultListener<? super Nested> filter,
                                                         Converter<? super FinalResult, ? extends Nested> converter) {
            // By its types, wrapping filter with converter yields a listener of FinalResult.
            // withResultFilter then wraps that with transform, so a value passes from Result
            // through transform and converter before reaching filter.
            return withResultFilter(ActionAdapters.wrap(filter, converter));
        }
    }
}
