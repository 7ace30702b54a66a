package unnamed;

import eu.pelravex.android.finance.repository.PostRepository;
import eu.pelravex.android.finance.repository.PostRepositoryNoResult;

/**
 * Builds a window's repository for posting forms under a tag: it runs on the window helper's
 * communicator and cache, is registered with the window's repositories, and reports failures to
 * the window's @RepositoryError methods of that tag.
 */
public final class PostRepositoryFactory {

	private PostRepositoryFactory() {
	}

	public static PostRepository create(WindowModel window, String tag) {
		RepositoryEnvironment helper = window.getWindowHelper();
		PostRepositoryNoResult repository = new PostRepositoryNoResult(helper.getRegistry().getExecutor(),
				new RepositoryDescriptor(Object.class, Object.class, tag), helper.getCacheManager());
		helper.getRegistry().register(repository.repositoryKey, repository);
		RepositoryRegistrar.register(window, repository, tag);
		return repository;
	}
}
