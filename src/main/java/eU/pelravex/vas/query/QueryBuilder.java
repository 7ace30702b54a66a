/*
 * Fluent builder for a query. The configuring methods return a QueryBuilder so calls can chain,
 * and execute finishes with a ParamExecutable that takes the parameter. The nested ResultBuilder
 * and EventBuilder set up result and event wiring and hand back the main builder when done.
 */
package eu.pelravex.vas.query;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.CompositeEventSource;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventListener;
import eu.pelravex.operations.event.QueryEvent;
import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.operations.network.NetworkResult;
import eu.pelravex.vas.functional.PairConsumer;
import app.collect.Converter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import operation.binding.ErrorListener;
import operation.binding.ParamExecutable;
import operation.binding.ResultListener;
import app.lifecycle5.Lifecycle2;

public interface QueryBuilder<Param, Query> {
    QueryBuilder<Param, Query> reset();

    /**
     * Both methods take the FailureType result: one as a Kotlin function returning Unit, the other
     * as a ValueAction.
     */
    QueryBuilder<Param, Query> withSuccessCallback(Function1<? super FailureType, Unit> resultHandler);
    QueryBuilder<Param, Query> withResultCallback(ValueAction<? super FailureType> resultHandler);
    QueryBuilder<Param, Query> clearCallbacks();

    /**
     * The handler also receives the Query along with the FailureType.
     */
    QueryBuilder<Param, Query> withEventListener(QueryEventHandler<? super FailureType, ? super Query> resultHandler);
    QueryBuilder<Param, Query> clearTracker();
    QueryBuilder<Param, Query> withTracker(Lifecycle2 tracker);

    QueryBuilder<Param, Query> withFilter(ErrorListener<? super FailureType> resultHandler);
    /**
     * The handler gets the NetworkResult together with the Query.
     */
    QueryBuilder<Param, Query> withErrorListener(QueryEventHandler<? super NetworkResult, ? super Query> handler);

    /**
     * Ends configuration, and the returned ParamExecutable receives the Param.
     */
    ParamExecutable<Param> execute();

    <E> EventBuilder<E, Param, Query> withEvent(PairConsumer<? super EventSource, ? super CompositeEventSource<QueryEvent<ServiceOperation, E>>> eventConsumer);

    /**
     * Returned by QueryFactory2 methods such as fromEvent. Each of its methods sets up result
     * handling and returns the main builder.
     */
    interface ResultBuilder<Param, Result, Query> {
        QueryBuilder<Param, Query> onResult(ValueAction<? super Result> resultHandler);

        QueryBuilder<Param, Query> withResultListener(QueryEventHandler<? super Result, ? super Query> handler);

        QueryBuilder<Param, Query> withResultFilter(ResultListener<? super Result> resultListener);

        <Nested> QueryBuilder<Param, Query> mapTo(ResultListener<? super Nested> resultListener, Converter<? super Result, ? extends Nested> resultMapper);
    }

    /**
     * withEventFilter returns the same EventBuilder, so more calls can chain before onEvent
     * returns to the QueryBuilder.
     */
    interface EventBuilder<Event, Param, Query> {
        QueryBuilder<Param, Query> onEvent(EventListener<? super Event> eventListener);

        EventBuilder<Event, Param, Query> withEventFilter(EventFilter<? super Event> eventListener);
    }
}
