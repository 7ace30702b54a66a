/*
 * Turns a map into a converter that looks up its input as a key; a missing key gives whatever
 * Map.get returns.
 */
package eu.pelravex.vas.functional;

import app.collect.Converter;

import java.util.Map;

public class MapGetter<Key, Value> implements Converter<Key, Value> {

    private Map<? super Key, ? extends Value> map;

    public MapGetter(Map<? super Key, ? extends Value> map) {
        this.map = map;
    }

    @Override
    public Value convert(Key input) {
        return this.map.get(input);
    }

}
