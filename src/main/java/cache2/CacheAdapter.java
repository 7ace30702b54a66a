/*
 * Adapts a CacheStore to KeyValueStore. Reads load by class and id, and writes store the object
 * under its key with a new VersionCache and the VOLATILE storage policy. Removes go straight
 * through. All three methods synchronize on the adapter instance.
 */
package cache2;

import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache;
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy;

import app.common2.KeyValueStore;
import app.cache2.CacheStore;

public class CacheAdapter implements KeyValueStore {
    private CacheStore storage;

    public CacheAdapter(CacheStore cacheStore) {
        storage = cacheStore;
    }

    @Override
    public synchronized <T> T read(Class<T> clazz, String id) {
        return storage.load(clazz, id);
    }

    @Override
    public synchronized <T> void write(T o, String key) {
        storage.put(o, new VersionCache(), StoragePolicy.VOLATILE, key);
    }

    @Override
    public synchronized void remove(String id) {
        storage.remove(id);
    }
}
