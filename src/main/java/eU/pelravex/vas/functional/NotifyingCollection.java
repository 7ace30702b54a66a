package eu.pelravex.vas.functional;

import app.collect.AddableIterable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * Base class keeping a collection of items to which dispatched events are handed one by one.
 *
 * @param <M> type of the items
 * @param <P> type of the dispatched events
 */
public abstract class NotifyingCollection<M, P> implements AddableIterable<M> {

    /**
     * A private copy: later changes to the collection or array given to a constructor do not show
     * here.
     */
    private Collection<M> items = new ArrayList<M>();

    protected NotifyingCollection(Collection<? extends M> collection) {
        this.items.addAll(collection);
    }

    @SafeVarargs
    protected NotifyingCollection(M... items) {
        Collections.addAll(this.items, items);
    }

    @Override
    public void add(M item) {
        this.items.add(item);
    }

    /**
     * Items are handed the event in insertion order. Calling add from handle during dispatch makes
     * the ArrayList iterator throw ConcurrentModificationException.
     */
    protected void dispatch(P event) {
        for (M item : this.items) {
            handle(item, event);
        }
    }

    protected abstract void handle(M item, P event);

    @Override
    public Iterator<M> iterator() {
        // Exposes the live list. Removing through this iterator changes which items get later
        // events.
        return this.items.iterator();
    }
}
