/*
 * Delivers each event synchronously as soon as it is propagated; with the default continueOnMatch,
 * every listener whose filter accepts the event receives it.
 */
package com.dorrebex.android.logic.event;

import android.util.Pair;

import app.collect.AddableIterable;
import app.collect.AppendingList;

public class SimpleEventDispatcher<E> extends AbstractEventDispatcher<E> {


    public SimpleEventDispatcher() {
        super(new AppendingList<Pair<EventFilter<? super E>, EventListener<? super E>>>());
    }

    protected SimpleEventDispatcher(AddableIterable<Pair<EventFilter<? super E>, EventListener<? super E>>> order) {
        super(order);
    }



    @Override
    protected void doPropagateEvent(E event) {
        sendEvent(event);
    }
}
