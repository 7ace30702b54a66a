/*
 * Filter that accepts every event; getInstance returns one shared instance for all event types.
 */
package com.dorrebex.android.logic.event;

public class AcceptAllFilter<E> implements EventFilter<E> {

    private final static AcceptAllFilter INSTANCE = new AcceptAllFilter();



    public static <E> AcceptAllFilter<E> getInstance() {
        return INSTANCE;
    }



    @Override
    public boolean accepts(E event) {
        return true;
    }
}
