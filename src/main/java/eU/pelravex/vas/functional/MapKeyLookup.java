/*
 * Converter fixed to one key that reads that key from whichever map it is given, the reverse of a
 * map-bound lookup.
 */
package eu.pelravex.vas.functional;

import app.collect.Converter;

import java.util.Map;

public class MapKeyLookup<Key, Value> implements Converter<Map<? super Key, ? extends Value>, Value> {

    private final Key key;

    public MapKeyLookup(Key key) {
        this.key = key;
    }

    public static <Key, Value> Converter<Map<? super Key, ? extends Value>, Value> forKey(Key key) {
        return new MapKeyLookup<Key, Value>(key);
    }

    @Override
    public Value convert(Map<? super Key, ? extends Value> input) {
        // Each call may use a different map while the key stays the same.
        return input.get(key);
    }

}
