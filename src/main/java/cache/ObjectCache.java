package cache;

import eu.pelravex.vas.cache.CacheEntry;
import eu.pelravex.vas.cache.CacheStore;
import eu.pelravex.vas.paging.Command;
import eu.pelravex.vas.paging.Request2;

import java.util.HashMap;
import java.util.Map;

/**
 * The process-wide in-memory store of cached requests, one per command. The Retrofit proxies'
 * CachingInvocationHandler reads and fills it; clear empties it when the marketplace context is
 * wiped.
 */
public final class ObjectCache implements CacheStore {
    private static final ObjectCache instance = new ObjectCache();

    private final Map<Command, CacheEntry<Request2<?>>> entries = new HashMap<>();

    private ObjectCache() {
    }

    public static ObjectCache getInstance() {
        return instance;
    }

    @Override
    public synchronized void store(Command command, Request2<?> request) {
        entries.put(command, new CacheEntry<Request2<?>>(request));
    }

    @Override
    public synchronized CacheEntry<Request2<?>> load(Command command) {
        return entries.get(command);
    }

    @Override
    public synchronized void evict(Command command) {
        entries.remove(command);
    }

    public synchronized void clear() {
        entries.clear();
    }
}
