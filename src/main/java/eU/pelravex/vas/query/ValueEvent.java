/*
 * The event given to the constructor goes to KeyFilter, and keyOf reads each query event's
 * getEvent value, so filtering works on event values rather than on queries.
 */
package eu.pelravex.vas.query;

import com.dorrebex.android.logic.event.KeyFilter;
import eu.pelravex.operations.event.QueryEvent;

/**
 * Filters query events by their event.
 */
public class ValueEvent<Q, E> extends KeyFilter<QueryEvent<Q, E>> {

    public ValueEvent(E event) {
        super(event);
    }

    @Override
    protected Object keyOf(QueryEvent<Q, E> event) {
        return event.getEvent();
    }
    
}
