package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The package keys a repository has asked for.
 */
public class RequestTracker {

	private final Set<Object> keys = new LinkedHashSet<Object>();

	public synchronized void track(Object key) {
		keys.add(key);
	}

	public synchronized boolean isTracked(Object key) {
		return keys.contains(key);
	}
}
