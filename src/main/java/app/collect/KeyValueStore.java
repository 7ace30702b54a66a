/*
 * Minimal store with get and put by key.
 */
package app.collect;

public interface KeyValueStore<K, V> {
    V get(K k);
    void put(K k, V v);
}
