/*
 * Map-backed store whose getAs casts without a check, so a wrong type fails only where the caller
 * uses the value.
 */
package eu.pelravex.vas.cache;

import app.collect.MapKeyValueStore;

public class TypedCache extends MapKeyValueStore<Object, Object> {

    @SuppressWarnings("unchecked")
    public <T> T getAs(Object key) {
        return (T) get(key);
    }

}
