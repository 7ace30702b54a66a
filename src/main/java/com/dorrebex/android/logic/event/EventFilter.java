package com.dorrebex.android.logic.event;

/**
 * A filtering predicate that eliminates some events.
 * An event reaches the listeners attached with a filter only if the filter accepts it.
 *
 * @param <E> event type
 */
public interface EventFilter<E> {

    /**
     * Returning false skips only the listener registered with this filter.
     */
    boolean accepts(E event);
}
