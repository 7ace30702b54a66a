package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The last object of one class that a repository's requests received (a package), with the
 * listeners told when it changes.
 */
public class ObjectCache<T> {

	private T value;
	private final List<CacheChangeListener> listeners = new ArrayList<CacheChangeListener>();

	public T get() {
		return value;
	}

	public void put(T value) {
		this.value = value;
		for (CacheChangeListener listener : new ArrayList<CacheChangeListener>(listeners)) {
			listener.onCacheChanged(value);
		}
	}

	public void addListener(CacheChangeListener listener) {
		listeners.add(listener);
	}
}
