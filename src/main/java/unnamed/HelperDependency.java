package unnamed;

import com.google.inject.Inject;

/**
 * What every window helper shares with the application: the communicator that runs requests and
 * the cache manager that keeps their results.
 */
public class HelperDependency {

	private final Communicator communicator;
	private final ObjectCacheManager cacheManager;

	@Inject
	public HelperDependency(Communicator communicator, ObjectCacheManager cacheManager) {
		this.communicator = communicator;
		this.cacheManager = cacheManager;
	}

	public Communicator getCommunicator() {
		return communicator;
	}

	public ObjectCacheManager getCacheManager() {
		return cacheManager;
	}
}
