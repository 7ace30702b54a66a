package unnamed;

/**
 * Told when an object of the class it listens to is put into a repository's cache.
 */
public interface CacheChangeListener {
	void onCacheChanged(Object value);
}
