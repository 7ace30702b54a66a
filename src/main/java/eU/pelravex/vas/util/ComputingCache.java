package eu.pelravex.vas.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Generyczny cache, którego zawartość jest dynamicznie budowana na bazie
 * kluczy. Dla niestniejącego wpisu, zawartość
 * tworzona i dodawana jest do cache.
 *
 */
public abstract class ComputingCache<K, V, I> implements Iterable<Map.Entry<K, V>> {
	private Map<K, V> cache;

	public ComputingCache() {
		// A plain HashMap with no synchronization.
		this(new HashMap<K, V>());
	}

	/**
	 * @param map
	 *            mapa implementującą cache
	 */
	public ComputingCache(Map<K, V> map) {
		cache = map;
	}

	/**
	 * Metoda zwracająca instancję wartości reprezentowaną przez klucz
	 * 
	 * @param key
	 *            klucz z cache
	 * @return instancja wartości
	 */
	public V getOrCreate(K key, I initialState) {
		V value = cache.get(key);
		// Null values are never kept, so a key whose create returns null, or that was put with
		// null, is computed again on every call.
		if (value == null) {
			// initialState is only used on a miss; it is ignored for keys already cached.
			value = create(key, initialState);
			cache.put(key, value);
		}
		return value;
	}

	protected abstract V create(K key, I initialState);

	public void put(K key, V value) {
           cache.put(key, value);
        }

	@Override
	public Iterator<Map.Entry<K, V>> iterator() {
		// Iterates the live map, so removing through the iterator removes cache entries.
		return cache.entrySet().iterator();
	}
}
