/*
 * Process-wide store of WeakRequestRegistry objects, looked up by cache name and then by class
 * plus request id. getOrCreate creates the inner map and the registry on first use, and afterwards
 * returns the same registry for the same three keys. The method is synchronized, so concurrent
 * callers get one shared instance.
 */
package eu.pelravex.vas.query;

import eu.pelravex.vas.collections.TwoKeyMap;

import java.util.HashMap;
import java.util.Map;

public final class QueryCache
{
    private static final Map<String, TwoKeyMap<Class<?>, String, WeakRequestRegistry>> cacheByName = new HashMap<String, TwoKeyMap<Class<?>, String, WeakRequestRegistry>>();

    @SuppressWarnings("unchecked")
    public static synchronized <Q> WeakRequestRegistry<Q> getOrCreate(final Class<Q> clazz, final String cacheName, final String requestId)
    {
        TwoKeyMap<Class<?>, String, WeakRequestRegistry> queryByUID = cacheByName.get(cacheName);
        if (null == queryByUID)
        {
            queryByUID = new TwoKeyMap<Class<?>, String, WeakRequestRegistry>();
            cacheByName.put(cacheName, queryByUID);
        }
        WeakRequestRegistry<Q> cache = queryByUID.get(clazz, requestId);
        if (null == cache)
        {
            cache = new WeakRequestRegistry<Q>();
            queryByUID.put(clazz, requestId, cache);
        }
        return cache;
    }
}
