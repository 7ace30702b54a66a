/*
 * Keeps elements in a list held by reference. It leaves the insertion position to the subclass's
 * insertInto, and add calls it each time. iterator walks that same list, so the iteration order is
 * whatever insertInto built.
 */
package app.collect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ListBackedCollection<E> implements AddableIterable<E> {

    private List<E> items;

    protected abstract void insertInto(E item, List<E> list);

    protected ListBackedCollection(List<E> list) {
        this.items = list;
    }

    protected ListBackedCollection() {
        // Without a list argument, a fresh raw ArrayList backs the collection.
        this(new ArrayList());
    }

    @Override
    public void add(E e) {
        insertInto(e, items);
    }

    @Override
    public Iterator<E> iterator() {
        return items.iterator();
    }
}
