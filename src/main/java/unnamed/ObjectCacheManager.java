package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches of received objects by class. forKey gives the manager of one repository (by its key);
 * the same key always gives the same manager.
 */
public class ObjectCacheManager {

	private final Map<String, ObjectCacheManager> scopes = new HashMap<String, ObjectCacheManager>();
	private final Map<Class, ObjectCache> caches = new HashMap<Class, ObjectCache>();

	public synchronized ObjectCacheManager forKey(String key) {
		ObjectCacheManager scope = scopes.get(key);
		if (scope == null) {
			scope = new ObjectCacheManager();
			scopes.put(key, scope);
		}
		return scope;
	}

	public synchronized ObjectCache getCache(Class cls) {
		ObjectCache cache = caches.get(cls);
		if (cache == null) {
			cache = new ObjectCache();
			caches.put(cls, cache);
		}
		return cache;
	}

	public void addCacheListener(Class cls, CacheChangeListener listener) {
		getCache(cls).addListener(listener);
	}

	public void put(Object value) {
		getCache(value.getClass()).put(value);
	}
}
