/*
 * Implements the shared core of a multimap as a Map from each key to a Collection of its values,
 * kept so that a key is present only while its collection holds a value. put creates a collection
 * with createEmptyCollection on a key's first value. Removal paths in remove, WrappedCollection,
 * KeyValueIterator and AsMap delete the key once its collection becomes empty. Callers mostly see
 * live per-key views built by the subclass through wrapCollection, and these re-read the key's
 * collection on each call. The map field is transient; writeEntries and readEntries define a
 * stream format for subclasses to use.
 */
package app.multimap;

import app.collections.EmptyCollections;
import app.collections.Iterators;
import app.collections.Multimap;

import app.iterators.ForwardingIterator;

import app.entries.ImmutableEntry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class AbstractMultimap<K, V> implements Multimap<K, V> {
    /**
     * Lazily built view returned by asMap; transient like map.
     */
    private transient AsMap asMap;
    /**
     * Holds each key with its collection; set by the map constructor or setMap, and null after the
     * no-argument constructor until setMap is called.
     */
    private transient Map<K, Collection<V>> map;

    protected AbstractMultimap() {
        super();
    }

    protected AbstractMultimap(Map<K, ? extends Collection<V>> map) {
        // Rejects null at once, since every method dereferences the map.
        if (map == null) {
            throw new NullPointerException("Map must not be null.");
        }
        this.map = (Map) map;
    }

    @Override
    public Map<K, Collection<V>> asMap() {
        // Built on the first call over the map held at that moment, then reused for later calls.
        AsMap asMap = this.asMap;
        if (asMap == null) {
            asMap = new AsMap(this.map);
            this.asMap = asMap;
        }
        return asMap;
    }

    @Override
    public boolean remove(Object key, Object value) {
        // Returns false for an absent key; otherwise removes one occurrence through the
        // collection's own remove and drops the key if that leaves the collection empty.
        Collection collection = (Collection) getMap().get(key);
        if (collection == null) {
            return false;
        }
        boolean changed = collection.remove(value);
        if (collection.isEmpty()) {
            getMap().remove(key);
        }
        return changed;
    }

    /**
     * Removes every key; AsMap.clear and EntrySet.clear both route through here.
     */
    public void clearMap() {
        getMap().clear();
    }

    /**
     * Must return a new, empty, mutable collection on each call, because put, WrappedCollection
     * and AsMap.remove store or fill the result directly.
     */
    protected abstract Collection<V> createEmptyCollection();

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Any Multimap is compared through its asMap view; AsMap.equals in turn compares this
        // multimap's raw map with the other view.
        if (object instanceof Multimap) {
            Multimap that = (Multimap) object;
            return asMap().equals(that.asMap());
        }
        return false;
    }

    /**
     * Reads the layout writeEntries produces: a key count, then for each key the key object, a
     * value count and that many values. Values are added through the view createCollection
     * returns; in AbstractListMultimap that is a KeyList, which stores the key's collection on its
     * first add.
     */
    protected void readEntries(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        int distinctKeys = stream.readInt();
        for (int i = 0; i < distinctKeys; i++) {
            K key = (K) stream.readObject();
            Collection<V> collection = createCollection(key);
            int valueCount = stream.readInt();
            for (int j = 0; j < valueCount; j++) {
                V value = (V) stream.readObject();
                collection.add(value);
            }
        }
    }

    /**
     * Writes the raw map field, not getMap(). Example: a multimap holding a mapped to [1, 2] is
     * written as the int 1, the key a, the int 2, then the values 1 and 2.
     */
    protected void writeEntries(ObjectOutputStream stream) throws IOException {
        stream.writeInt(map.size());
        for (Map.Entry<K, Collection<V>> entry : map.entrySet()) {
            stream.writeObject(entry.getKey());
            stream.writeInt(entry.getValue().size());
            for (V value : entry.getValue()) {
                stream.writeObject(value);
            }
        }
    }

    /**
     * Returns the live per-key view used by AsMap.get and by the entry iterator.
     */
    abstract Collection<V> wrapCollection(K key);

    public abstract Collection<V> createCollection(K key);

    @Override
    public int hashCode() {
        return getMap().hashCode();
    }

    /**
     * Overridable accessor; several methods read through it, while put, writeEntries, asMap and
     * WrappedCollection.add and addAll use the map field directly.
     */
    protected Map<K, ? extends Collection<V>> getMap() {
        return map;
    }

    /**
     * Returns the map's live key set, so removing a key from it removes that key's whole
     * collection.
     */
    public Set<K> keys() {
        return getMap().keySet();
    }

    /**
     * Implementations remove the key and return its values; views call this once a key's
     * collection becomes empty.
     */
    public abstract Collection<V> removeCollection(Object key);

    protected void setMap(Map<K, ? extends Collection<V>> map) {
        this.map = (Map) map;
    }

    @Override
    public boolean put(K key, V value) {
        // On a key's first value, the new collection is stored only if it accepted the value, so
        // put never leaves a key mapped to an empty collection; the result reports whether the
        // multimap changed.
        Collection<V> collection = (Collection) getMap().get(key);
        if (collection == null) {
            Collection<V> created = createEmptyCollection();
            if (created.add(value)) {
                map.put(key, created);
                return true;
            }
            return false;
        }
        return collection.add(value);
    }

    @Override
    public String toString() {
        return getMap().toString();
    }

    /**
     * Map view whose values are live per-key wrappers, while size, containsKey, equality and
     * hashing go straight to the underlying map.
     */
    private class AsMap extends AbstractMap<K, Collection<V>> {
        final transient Map<K, Collection<V>> map;

        AsMap(Map<K, Collection<V>> map) {
            this.map = map;
        }

        public Collection<V> get(Object key) {
            Collection<V> collection = map.get(key);
            // Absent keys give null, as Map.get requires; present keys give a wrapCollection view
            // rather than the stored collection.
            if (collection == null) {
                return null;
            }
            @SuppressWarnings("unchecked")
            K k = (K) key;
            return wrapCollection(k);
        }

        public Collection<V> remove(Object key) {
            Collection<V> collection = map.remove(key);
            if (collection == null) {
                return null;
            }
            // Returns a detached copy of the removed values and then empties the stored
            // collection, so any code still holding that collection sees it empty.
            Collection<V> output = createEmptyCollection();
            output.addAll(collection);
            collection.clear();
            return output;
        }

        public void clear() {
            clearMap();
        }

        public boolean containsKey(Object key) {
            return map.containsKey(key);
        }

        /**
         * Builds a new EntrySet on each call; the set keeps no state of its own.
         */
        @Override
        public Set<Entry<K, Collection<V>>> entrySet() {
            return new EntrySet();
        }

        public boolean equals(Object object) {
            return this == object || map.equals(object);
        }

        public int hashCode() {
            return map.hashCode();
        }

        public Set<K> keySet() {
            return keys();
        }

        public int size() {
            return map.size();
        }

        public String toString() {
            return map.toString();
        }

        class WrappedEntryIterator extends ForwardingIterator<Entry<K, Collection<V>>> {
            WrappedEntryIterator(Iterator<Entry<K, Collection<V>>> delegate) {
                super(delegate);
            }

            /**
             * Each raw entry is replaced by an immutable entry whose value is the key's live view,
             * so callers never get the stored collection itself.
             */
            @Override
            public Entry<K, Collection<V>> next() {
                Entry<K, Collection<V>> entry = super.next();
                K key = entry.getKey();
                return new ImmutableEntry<K, Collection<V>>(key, wrapCollection(key));
            }
        }

        class EntrySet extends AbstractSet<Entry<K, Collection<V>>> {
            @Override
            public void clear() {
                AsMap.this.clear();
            }

            /**
             * Checks against the raw entries, so a match needs an entry equal to the key paired
             * with its stored collection.
             */
            public boolean contains(Object obj) {
                return map.entrySet().contains(obj);
            }

            @Override
            public Iterator<Entry<K, Collection<V>>> iterator() {
                return new WrappedEntryIterator(map.entrySet().iterator());
            }

            /**
             * After confirming the entry is present, the whole key is removed through
             * removeCollection.
             */
            public boolean remove(Object object) {
                if (!contains(object)) {
                    return false;
                }
                Entry<?, ?> entry = (Entry<?, ?>) object;
                removeCollection(entry.getKey());
                return true;
            }

            public int size() {
                return AsMap.this.size();
            }
        }
    }

    /**
     * Iterator over one key's stored collection that drops the key when its last value is removed.
     * The constructor expects the key to be present; WrappedCollection.iterator checks that before
     * creating one.
     */
    private class KeyValueIterator implements Iterator<V> {
        private final Object key;
        private final Collection<V> collection;
        private final Iterator<V> iterator;

        public KeyValueIterator(Object key) {
            this.key = key;
            this.collection = getMap().get(key);
            this.iterator = collection.iterator();
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public V next() {
            return iterator.next();
        }

        @Override
        public void remove() {
            iterator.remove();
            if (collection.isEmpty()) {
                removeCollection(key);
            }
        }
    }

    /**
     * Collection view of the values stored under one key; removes the key
     * from the multimap once the values are emptied.
     */
    class WrappedCollection implements Collection<V> {
        /**
         * Key whose collection every call looks up again through getCollection.
         */
        protected final K key;

        public WrappedCollection(K key) {
            this.key = key;
        }

        /**
         * Subclasses must override this to return the stored collection or null; the base version
         * throws.
         */
        protected Collection<V> getCollection() {
            throw new NullPointerException();
        }

        /**
         * When the key is absent, a new collection is stored under it before the value is added.
         */
        public boolean add(V value) {
            Collection<V> collection = getCollection();
            if (collection == null) {
                collection = createEmptyCollection();
                map.put(key, collection);
            }
            return collection.add(value);
        }

        public boolean addAll(Collection<? extends V> collection) {
            Collection<V> current = getCollection();
            if (current == null) {
                current = createEmptyCollection();
                map.put(key, current);
            }
            return current.addAll(collection);
        }

        /**
         * Clears the values and detaches the key; an absent key is left as it is.
         */
        public void clear() {
            Collection<V> collection = getCollection();
            if (collection != null) {
                collection.clear();
                removeCollection(key);
            }
        }

        /**
         * An absent key reads as empty here and in the queries below: contains and containsAll
         * return false, isEmpty returns true and size returns 0.
         */
        public boolean contains(Object o) {
            Collection<V> collection = getCollection();
            return (collection == null) ? false : collection.contains(o);
        }

        public boolean containsAll(Collection<?> collection) {
            Collection<V> current = getCollection();
            return (current == null) ? false : current.containsAll(collection);
        }

        public boolean isEmpty() {
            Collection<V> collection = getCollection();
            return (collection == null) ? true : collection.isEmpty();
        }

        /**
         * Transparently iterates the collection stored under the key, and removes
         * the key from the multimap if the collection is ever emptied.
         */
        public Iterator<V> iterator() {
            // An absent key gets Iterators.EMPTY_ITERATOR, since KeyValueIterator needs a stored
            // collection.
            Collection<V> collection = getCollection();
            if (collection == null) {
                return Iterators.EMPTY_ITERATOR;
            }
            return new KeyValueIterator(key);
        }

        /**
         * Each removal method returns false for an absent key and removes the key through
         * removeCollection when its collection ends up empty.
         */
        public boolean remove(Object o) {
            Collection<V> collection = getCollection();
            if (collection == null) {
                return false;
            }
            boolean removed = collection.remove(o);
            if (collection.isEmpty()) {
                removeCollection(key);
            }
            return removed;
        }

        public boolean removeAll(Collection<?> collection) {
            Collection<V> current = getCollection();
            if (current == null) {
                return false;
            }
            boolean removed = current.removeAll(collection);
            if (current.isEmpty()) {
                removeCollection(key);
            }
            return removed;
        }

        public boolean retainAll(Collection<?> collection) {
            Collection<V> current = getCollection();
            if (current == null) {
                return false;
            }
            boolean removed = current.retainAll(collection);
            if (current.isEmpty()) {
                removeCollection(key);
            }
            return removed;
        }

        public int size() {
            Collection<V> collection = getCollection();
            return (collection == null) ? 0 : collection.size();
        }

        /**
         * For an absent key the array and string forms come from
         * EmptyCollections.EMPTY_COLLECTION.
         */
        public Object[] toArray() {
            Collection<V> collection = getCollection();
            return (collection == null)
                    ? EmptyCollections.EMPTY_COLLECTION.toArray()
                    : collection.toArray();
        }

        public <T> T[] toArray(T[] array) {
            Collection<V> collection = getCollection();
            return (collection == null)
                    ? EmptyCollections.EMPTY_COLLECTION.toArray(array)
                    : collection.toArray(array);
        }

        @Override
        public String toString() {
            Collection<V> collection = getCollection();
            return (collection == null)
                    ? EmptyCollections.EMPTY_COLLECTION.toString()
                    : collection.toString();
        }
    }
}
