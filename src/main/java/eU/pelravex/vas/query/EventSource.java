/*
 * Declares how query events tied to a ServiceOperation are produced. It offers two ready sources
 * for success and error events, and register methods that feed a caller's CompositeEventSource
 * with events of several kinds. Some of those events first pass through a caller's converter.
 */
package eu.pelravex.vas.query;

import com.dorrebex.android.logic.event.CompositeEventSource;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.operations.event.QueryEvent;
import eu.pelravex.operations.network.NetworkResult;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.embapp.SelectEmbAppState;
import app.collect.Converter;

/**
 * This interface shares its simple name with the dorrebex EventSource, so that type is written
 * fully qualified inside.
 */
public interface EventSource extends EventSource2<ServiceOperation>,
        NetworkErrorSubscriptions<ServiceOperation> {

    /**
     * Success events carry a FailureType payload.
     */
    com.dorrebex.android.logic.event.EventSource<QueryEvent<ServiceOperation, FailureType>> successEvents();

    /**
     * Error events carry an Object payload.
     */
    com.dorrebex.android.logic.event.EventSource<QueryEvent<ServiceOperation, Object>> errorEvents();

    <E> void registerForEvent(Converter<? super OperationResultEvent<ActionType, SelectEmbAppState, LocationAwareContext, Void>, E> eventMapper,
                              CompositeEventSource<QueryEvent<ServiceOperation, E>> eventSink);

    <E extends StatusProvider> void registerForDerived(Converter<? super StatusProvider, ? extends E> eventMapper,
                                                       CompositeEventSource<QueryEvent<ServiceOperation, E>> eventSink);

    /**
     * Action result events arrive with their parameter, result and error types left as wildcards.
     */
    void registerForActions(CompositeEventSource<QueryEvent<ServiceOperation,
            OperationResultEvent<ActionType, ?, ?, ?>>> eventSink);

    <E> void registerForTyped(Converter<? super OperationResultEvent<ActionType, ChainedActionCreator, Void, Void>, ? extends E> eventMapper,
                              CompositeEventSource<QueryEvent<ServiceOperation, E>> eventSink);

    /**
     * Events are passed on as ContextEvent, with no converter.
     */
    void registerForSpecial(CompositeEventSource<QueryEvent<ServiceOperation, ContextEvent>> eventSink);

    /**
     * Events are passed on as NetworkResult, with no converter.
     */
    void registerForNetwork(CompositeEventSource<QueryEvent<ServiceOperation, NetworkResult>> eventSink);
}
