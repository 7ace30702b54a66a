package unnamed;

import eu.pelravex.android.finance.repository.PostRepository;

/**
 * A failed post is reported and its result forgotten, so the same post can be sent again.
 */
public class PostLoadListener implements Repository.LoadListener {

	private final PostRepository repository;

	public PostLoadListener(PostRepository repository) {
		this.repository = repository;
	}

	@Override
	public void onLoadError(QueryRequest query, Exception e) {
		ErrorHandler.handle(e, 9001);
		repository.clearState();
	}
}
