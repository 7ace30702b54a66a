/*
 * Dispatcher that stops delivering an event after the first accepting listener unless its own
 * filter also accepts that event.
 */
package com.dorrebex.android.logic.event;

import android.util.Pair;

import app.collect.AddableIterable;
import app.collect.PrependingList;

public class StoppableEventDispatcher<E> extends SimpleEventDispatcher<E> {

    private static final EventFilter<Object> REJECT_ALL = new EventFilter<Object>() {

        /**
         * @see com.dorrebex.android.logic.event.EventFilter#accepts(java.lang.Object)
         */
        @Override
        public boolean accepts(Object event) {
            return false;
        }

    };

    private EventFilter<? super E> filter;

    public StoppableEventDispatcher(AddableIterable<Pair<EventFilter<? super E>, EventListener<? super E>>> order, EventFilter<? super E> filter) {
        super(order);
        this.filter = filter;
    }


    /**
     * With REJECT_ALL as the stop filter, each event reaches only the first listener, in the
     * PrependingList's iteration order, whose filter accepts it.
     */
    public static <E> StoppableEventDispatcher<E> create() {
        return new StoppableEventDispatcher<E>(new PrependingList<Pair<EventFilter<? super E>, EventListener<? super E>>>(), REJECT_ALL);
    }

    @Override
    protected boolean continueOnMatch(E event) {
        return this.filter.accepts(event);
    }
}
