package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The repositories of one window, by their descriptor, and the communicator that sends their
 * requests.
 */
public class RepositoryRegistry {

	private final Communicator executor;
	private final Map<RepositoryDescriptor, Repository> repositories = new LinkedHashMap<RepositoryDescriptor, Repository>();

	public RepositoryRegistry(Communicator executor) {
		this.executor = executor;
	}

	public Communicator getExecutor() {
		return executor;
	}

	public void register(RepositoryDescriptor key, Repository repository) {
		repositories.put(key, repository);
	}
}
