package com.dorrebex.android.logic;

import java.util.HashMap;
import java.util.Map;

/**
 * Cache of values by key, kept in a map that subclasses can read whole (for example to save it).
 */
public class MapCache<Q, T> {

    private final Map<Q, T> map;

    public MapCache(Map<Q, T> map) {
        this.map = map;
    }

    public MapCache() {
        this(new HashMap<Q, T>());
    }

    protected Map<Q, T> getMap() {
        return map;
    }
}
