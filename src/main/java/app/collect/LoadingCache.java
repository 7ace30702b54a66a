/*
 * Read-through store over another KeyValueStore. get first asks the inner store and on a null
 * answer calls the subclass's load, then saves the result.
 */
package app.collect;

/**
 * Abstract, not thread-safe read-through cache decorator.
 */
public abstract class LoadingCache<K, V> implements KeyValueStore<K, V> {
    private KeyValueStore<K, V> store;

    protected LoadingCache(KeyValueStore<K, V> store) {
        this.store = store;
    }

    protected abstract V load(K k);

    @Override
    public V get(K k) {
        V r = store.get(k);
        // A stored null counts as a miss, so a key whose load returns null is loaded and put again
        // on every get.
        if (r == null) {
            r = load(k);
            store.put(k, r);
        }
        return r;
    }

    @Override
    public void put(K k, V v) {
        store.put(k, v);
    }
}
