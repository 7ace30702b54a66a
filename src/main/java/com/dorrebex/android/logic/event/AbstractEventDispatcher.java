/*
 * Keeps filter–listener pairs in a caller-supplied collection and delivers each event to the pairs
 * whose filter accepts it, in that collection's iteration order. Subclasses choose when to deliver
 * through doPropagateEvent and when to stop through continueOnMatch. While sendEvent walks the
 * pairs, propagate, register and unregister calls are queued instead of applied, so the collection
 * never changes under the running loop.
 */
package com.dorrebex.android.logic.event;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Pair;

import app.collect.AddableIterable;
import app.collect.AppendingList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.ECLAIR)
public abstract class AbstractEventDispatcher<E> implements EventChannel<E> {


    private List<DeferredAction> awaitingActions = new LinkedList<>();

    private AddableIterable<Pair<EventFilter<? super E>, EventListener<? super E>>> order;

    private boolean isPropagating;



    protected AbstractEventDispatcher(AddableIterable<Pair<EventFilter<? super E>, EventListener<? super E>>> order) {
        this.order = order;
    }

    protected AbstractEventDispatcher() {
        this(new AppendingList<>());
    }



    /**
     * A null filter matches every pair, so unregistering with null removes the listener under any
     * filter it was registered with.
     */
    private boolean sameFilter(EventFilter<? super E> filter, Pair<EventFilter<? super E>, EventListener<? super E>> current) {
        return (filter == null) || (current.first.equals(filter));
    }

    /**
     * Asked after each delivery; returning false stops the event at the listener that just
     * received it.
     */
    protected boolean continueOnMatch(E event) {
        return true;
    }

    protected abstract void doPropagateEvent(E event);



    @Override
    public final void propagateEvent(E event) {
        // A propagation requested by a listener waits, so the current event reaches all its
        // listeners before the next event starts.
        if (isPropagating) {
            awaitingActions.add(new PropagateEventAction(event));
        } else {
            doPropagateEvent(event);
        }
    }

    @Override
    public void registerListener(EventFilter<? super E> filter, EventListener<? super E> listener) {
        // Queued, so a listener added during delivery does not receive the event currently being
        // delivered.
        if (isPropagating) {
            awaitingActions.add(new RegisterAction(new Pair<>(filter, listener)));
        } else {
            order.add(Pair.create(filter, listener));
        }
    }

    /**
     * Delivers the event to matching listeners and returns whether any listener received it.
     */
    protected boolean sendEvent(E event) {
        boolean result = false;
        isPropagating = true;
        for (Pair<EventFilter<? super E>, EventListener<? super E>> current : order) {
            if (current.first.accepts(event)) {
                current.second.onEvent(event);
                result = true;
                if (!continueOnMatch(event)) {
                    break;
                }
            }
        }
        // The flag is cleared before replay, so each deferred call runs directly instead of being
        // queued again.
        isPropagating = false;
        if (!awaitingActions.isEmpty()) {
            // Copy and clear first, because a replayed propagation runs sendEvent again, which may
            // queue and replay actions of its own.
            Iterable<DeferredAction> iterated = new ArrayList<>(awaitingActions);
            awaitingActions.clear();
            for (DeferredAction action : iterated) {
                action.run();
            }
        }
        return result;
    }

    @Override
    public void unregisterListener(EventFilter<? super E> filter, EventListener<? super E> listener) {
        if (isPropagating) {
            awaitingActions.add(new UnregisterAction(new Pair<>(filter, listener)));
        } else {
            // An explicit iterator allows removal in place; every pair with an equal listener and
            // a matching filter is removed, not just the first.
            for (Iterator<Pair<EventFilter<? super E>, EventListener<? super E>>> i = order.iterator(); i.hasNext();) {
                Pair<EventFilter<? super E>, EventListener<? super E>> current = i.next();
                if (sameFilter(filter, current) && (current.second.equals(listener))) {
                    i.remove();
                }
            }
        }
    }





    private interface DeferredAction {

        void run();
        
    }

    private abstract class DeferredListenerAction implements DeferredAction {

        private Pair<EventFilter<? super E>, EventListener<? super E>> pair;



        protected DeferredListenerAction(Pair<EventFilter<? super E>, EventListener<? super E>> pair) {
            this.pair = pair;
        }



        @Override
        public void run() {
            // A null pair is skipped; otherwise the pair goes back through the public register or
            // unregister call.
            if (pair != null) {
                dispatch(pair);
            }
        }

        protected abstract void dispatch(Pair<EventFilter<? super E>, EventListener<? super E>> pair);
        
    }

    private class PropagateEventAction implements DeferredAction {

        private E event;



        private PropagateEventAction(E event) {
            this.event = event;
        }



        @Override
        public void run() {
            // Goes through the public entry point, which delivers at once because the flag is
            // already cleared when deferred actions run.
            propagateEvent(event);
        }
        
    }

    private class RegisterAction extends DeferredListenerAction {

        public RegisterAction(Pair<EventFilter<? super E>, EventListener<? super E>> pair) {
            super(pair);
        }



        @Override
        protected void dispatch(Pair<EventFilter<? super E>, EventListener<? super E>> pair) {
            registerListener(pair.first, pair.second);
        }
    }

    private class UnregisterAction extends DeferredListenerAction {

        public UnregisterAction(Pair<EventFilter<? super E>, EventListener<? super E>> pair) {
            super(pair);
        }



        @Override
        protected void dispatch(Pair<EventFilter<? super E>, EventListener<? super E>> pair) {
            unregisterListener(pair.first, pair.second);
        }
    }
}
