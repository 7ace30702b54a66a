/*
 * Builds list-valued multimaps on top of AbstractMultimap, storing one List per key in the
 * inherited map and handing out live KeyList views instead of the stored lists. Each view looks up
 * its key's list again on every call, so it stays usable after that list is removed and later
 * re-created. Writes through a view or through its KeyListIterator create the list with createList
 * on the first positional or iterator insertion. They drop the key once removal empties its list,
 * which keeps every key mapped to a non-empty list.
 */
package app.multimap;

import app.collections.ListMultimap;
import app.collections.Lists;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public abstract class AbstractListMultimap<K, V> extends AbstractMultimap<K, V> implements ListMultimap<K, V> {
    protected AbstractListMultimap() {
    }

    protected AbstractListMultimap(Map<K, ? extends List<V>> map) {
        super(map);
    }

    /**
     * Returns a new KeyList view for the key rather than a new list, so values added through it
     * land in the map under that key; readEntries relies on this when it rebuilds contents from a
     * stream.
     */
    @Override
    public List<V> createCollection(K key) {
        return wrapCollection(key);
    }

    /**
     * Unchecked cast: the methods here treat every stored value as a List, so anything placed in
     * the map must be one.
     */
    @Override
    protected Map<K, List<V>> getMap() {
        return (Map<K, List<V>>) super.getMap();
    }

    /**
     * Supplies the empty list that KeyList and KeyListIterator store under a key when a value is
     * inserted at a position or through the iterator and the key has no list yet.
     */
    protected abstract List<V> createList();

    /**
     * Removes the key's list from the map and returns it, passing a missing entry through
     * Lists.orEmpty instead of returning null.
     */
    @Override
    public List<V> removeCollection(Object key) {
        return Lists.orEmpty(getMap().remove(key));
    }

    @Override
    List<V> wrapCollection(K key) {
        return new KeyList(key);
    }

    /**
     * ListIterator over one key's stored list that keeps the map in step. It can create and store
     * the list on insertion, and it removes the key when a removal empties the list. The list is
     * captured at construction and replaced only by add, so the iterator walks the list that was
     * stored at that time.
     */
    private class KeyListIterator implements ListIterator<V> {
        private final K key;
        private List<V> list;
        private ListIterator<V> iterator;

        public KeyListIterator(K key) {
            this.key = key;
            this.list = Lists.orEmpty(getMap().get(key));
            this.iterator = list.listIterator();
        }

        public KeyListIterator(K key, int index) {
            this.key = key;
            this.list = Lists.orEmpty(getMap().get(key));
            this.iterator = list.listIterator(index);
        }

        public void add(V value) {
            // With no stored list, the iterator was built over the Lists.orEmpty fallback, so a
            // new list is created and stored and the iterator restarted on it; the value then goes
            // into a list the map actually holds.
            if (getMap().get(key) == null) {
                list = createList();
                getMap().put(key, list);
                iterator = list.listIterator();
            }
            iterator.add(value);
        }

        public boolean hasNext() {
            return iterator.hasNext();
        }

        public boolean hasPrevious() {
            return iterator.hasPrevious();
        }

        public V next() {
            return iterator.next();
        }

        public int nextIndex() {
            return iterator.nextIndex();
        }

        public V previous() {
            return iterator.previous();
        }

        public int previousIndex() {
            return iterator.previousIndex();
        }

        public void remove() {
            iterator.remove();
            // An emptied list takes the key out of the map, as AbstractMultimap.remove does.
            if (list.isEmpty()) {
                getMap().remove(key);
            }
        }

        public void set(V value) {
            iterator.set(value);
        }
    }

    /**
     * List view of the values for key; reads such as get, indexOf, set and subList go through
     * Lists.orEmpty, so an absent key behaves as an empty list.
     */
    private class KeyList extends AbstractMultimap<K, V>.WrappedCollection implements List<V> {
        public KeyList(K key) {
            super(key);
        }

        public void add(int index, V value) {
            List<V> list = getCollection();
            if (list == null) {
                list = createList();
                getMap().put(key, list);
            }
            list.add(index, value);
        }

        public boolean addAll(int index, Collection<? extends V> c) {
            List<V> list = getCollection();
            // With no stored list, the new list is put into the map only if addAll changed it, so
            // adding an empty collection leaves the key absent.
            if (list == null) {
                list = createList();
                boolean changed = list.addAll(index, c);
                if (changed) {
                    getMap().put(key, list);
                }
                return changed;
            }
            return list.addAll(index, c);
        }

        @Override
        protected List<V> getCollection() {
            return getMap().get(key);
        }

        public boolean equals(Object object) {
            List<V> collection = getCollection();
            // An absent key compares equal to any empty List, the same as an empty stored list
            // would.
            if (collection == null) {
                return Collections.emptyList().equals(object);
            }
            if (!(object instanceof List)) {
                return false;
            }
            List<?> that = (List<?>) object;
            return Lists.equalsList(collection, that);
        }

        public V get(int index) {
            return Lists.orEmpty(getCollection()).get(index);
        }

        public int hashCode() {
            return Lists.hashCodeOf(getCollection());
        }

        public int indexOf(Object o) {
            return Lists.orEmpty(getCollection()).indexOf(o);
        }

        public int lastIndexOf(Object o) {
            return Lists.orEmpty(getCollection()).lastIndexOf(o);
        }

        public ListIterator<V> listIterator() {
            return new KeyListIterator(key);
        }

        public ListIterator<V> listIterator(int index) {
            return new KeyListIterator(key, index);
        }

        public V remove(int index) {
            List<V> list = Lists.orEmpty(getCollection());
            V element = list.remove(index);
            // Emptying the list by positional removal detaches the key through removeCollection.
            if (list.isEmpty()) {
                removeCollection(key);
            }
            return element;
        }

        public V set(int index, V element) {
            return Lists.orEmpty(getCollection()).set(index, element);
        }

        public List<V> subList(int fromIndex, int toIndex) {
            return Lists.orEmpty(getCollection()).subList(fromIndex, toIndex);
        }
    }

}
