package eu.pelravex.vas.query;

import app.collect.Converter;
import com.dorrebex.android.logic.event.CompositeEventSource;
import com.dorrebex.android.logic.event.EventSource;
import eu.pelravex.operations.event.CycleAware;
import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.event.QueryEvent;

/**
 * Represents source of events to react to.
 *
 * @param <Q> Type of query the events refer to.
 */
public interface EventSource2<Q> {
    /**
     * Subscribes a target for events whose payload is converted from the operation cycle.
     *
     * @param featureProvider   converts the operation cycle into the event payload.
     * @param eventCombiner receives the query events with the converted payload.
     * @param <E>           type of the payload.
     */
    <E extends CycleAware>
    void subscribe(final Converter<? super OperationCycle, ? extends E> featureProvider,
                   final CompositeEventSource<QueryEvent<Q, E>> eventCombiner);

    /**
     * Unconverted stream: each query event carries the OperationCycle itself, whereas subscribe
     * delivers featureProvider's output instead.
     */
    EventSource<QueryEvent<Q, OperationCycle>> events();
}
