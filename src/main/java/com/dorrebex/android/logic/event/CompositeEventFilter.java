package com.dorrebex.android.logic.event;

import java.util.ArrayList;
import java.util.List;

public class CompositeEventFilter<E> implements EventFilter<E> {

    private List<EventFilter<? super E>> filters;

    private boolean conjunctive;



    protected CompositeEventFilter(boolean conjunctive) {
        filters = new ArrayList<>();
        this.conjunctive = conjunctive;
    }





    public static <E> CompositeEventFilter<E> all() {
        return new CompositeEventFilter<>(true);
    }

    public static <E> CompositeEventFilter<E> any() {
        return new CompositeEventFilter<>(false);
    }

    public void add(EventFilter<? super E> filter) {
        filters.add(filter);
    }





    @Override
    public boolean accepts(E event) {
        // An empty composite accepts every event in both modes.
        if (filters.isEmpty()) {
            return true;
        }
        // With conjunctive set the first rejecting filter decides, otherwise the first accepting one does.
        for (EventFilter<? super E> filter : filters) {
            // Example with filters rejecting then accepting: conjunctive true returns false at the
            // first; false returns true at the second. Later filters are not called.
            if (filter.accepts(event) ^ conjunctive) {
                return !conjunctive;
            }
        }
        // No filter decided the result.
        return conjunctive;
    }
}
