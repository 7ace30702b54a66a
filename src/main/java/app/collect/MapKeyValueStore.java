/*
 * KeyValueStore backed by a Map it keeps by reference, a new HashMap by default.
 */
package app.collect;

import java.util.HashMap;
import java.util.Map;

public class MapKeyValueStore<K, V> implements KeyValueStore<K, V> {
    private Map<K, V> map;

    public MapKeyValueStore(Map<K, V> map) {
        this.map = map;
    }

    public MapKeyValueStore() {
        this(new HashMap<>());
    }

    /**
     * Returns the live map, so changes made through it show up in get and put.
     */
    public Map<K, V> getMap() {
        return map;
    }

    public V remove(K k) {
        return map.remove(k);
    }

    @Override
    public V get(K k) {
        return map.get(k);
    }

    @Override
    public void put(K k, V v) {
        map.put(k, v);
    }
}
