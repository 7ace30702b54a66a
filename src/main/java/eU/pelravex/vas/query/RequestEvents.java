package eu.pelravex.vas.query;

import app.collect.Converter;

import com.dorrebex.android.logic.event.CompositeEventSource;
import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.event.QueryEvent;

/**
 * The event streams of a request context (declared nowhere; written from its readers:
 * RequestContext.getEvents, EventBinder and RequestBuilder, which subscribe to the failure events of
 * the context's queries, and embapp2.AppContextLoadActionCreator, which feeds the context's status and
 * cycle events, mapped to its own event type, into an event source of its own).
 */
public interface RequestEvents {

    /** Failure events of the context's queries, as EventBinder binds them to a query's handler. */
    EventSource<QueryEvent<ServiceOperation, FailureType>> getSource();

    /** The events RequestBuilder hands to a request it builds. */
    EventSource<QueryEvent<ServiceOperation, FailureType>> successEvents();

    /** Adds the context's status events, each mapped by mapper, to target. */
    <E> void addFlow(Converter<? super StatusProvider, ? extends E> mapper, CompositeEventSource<QueryEvent<ServiceOperation, E>> target);

    /** Adds the context's operation-cycle events, each made into an event by factory, to target. */
    <E> void addFactoryFlow(Converter<? super OperationCycle, ? extends E> factory, CompositeEventSource<QueryEvent<ServiceOperation, E>> target);
}
