/*
 * Accepts an event only when the given collection contains it, as decided by that collection's
 * contains method.
 */
package com.dorrebex.android.logic.event;

import java.util.Arrays;
import java.util.Collection;

public class CollectionEventFilter<EVENT> implements EventFilter<EVENT> {

    private Collection<? extends EVENT> items;



    /**
     * Arrays.asList wraps the array without copying it.
     */
    public CollectionEventFilter(@SuppressWarnings("unchecked") EVENT... items) {
        this(Arrays.asList(items));
    }

    public CollectionEventFilter(Collection<? extends EVENT> items) {
        this.items = items;
    }



    @Override
    public boolean accepts(EVENT event) {
        return items.contains(event);
    }
}
