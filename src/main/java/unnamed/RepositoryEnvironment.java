package unnamed;

/**
 * What a window gives the repositories it builds: its repository registry (with the communicator)
 * and its cache manager.
 */
public class RepositoryEnvironment {

	private final RepositoryRegistry registry;
	private final ObjectCacheManager context;

	public RepositoryEnvironment(RepositoryRegistry registry, ObjectCacheManager context) {
		this.registry = registry;
		this.context = context;
	}

	public RepositoryRegistry getRegistry() {
		return registry;
	}

	public ObjectCacheManager getContext() {
		return context;
	}
}
